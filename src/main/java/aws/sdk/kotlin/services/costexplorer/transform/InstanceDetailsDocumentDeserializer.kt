/*
 * Reads one InstanceDetails from a JSON struct whose five fields each hold a nested object,
 * handing each to its own document reader on the same deserializer. Any subset of the five may be
 * present; absent ones stay unset, unknown fields are skipped, and the builder is built once
 * findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.InstanceDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInstanceDetailsDocument(deserializer: Deserializer): InstanceDetails {
    val builder = InstanceDetails.Builder()
    val EC2INSTANCEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EC2InstanceDetails"))
    val ESINSTANCEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ESInstanceDetails"))
    val ELASTICACHEINSTANCEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ElastiCacheInstanceDetails"))
    val RDSINSTANCEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RDSInstanceDetails"))
    val REDSHIFTINSTANCEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RedshiftInstanceDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2INSTANCEDETAILS_DESCRIPTOR)
        field(ESINSTANCEDETAILS_DESCRIPTOR)
        field(ELASTICACHEINSTANCEDETAILS_DESCRIPTOR)
        field(RDSINSTANCEDETAILS_DESCRIPTOR)
        field(REDSHIFTINSTANCEDETAILS_DESCRIPTOR)
    }
    // Each nested reader shares this deserializer, so it must leave the stream just past its own
    // object for the next findNextFieldIndex here to see the following field of this struct.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Adding a field takes three matching steps: a descriptor, its registration in
            // OBJ_DESCRIPTOR, and a branch here.
            when(findNextFieldIndex()) {
                EC2INSTANCEDETAILS_DESCRIPTOR.index -> builder.ec2InstanceDetails = deserializeEc2InstanceDetailsDocument(deserializer)
                ESINSTANCEDETAILS_DESCRIPTOR.index -> builder.esInstanceDetails = deserializeEsInstanceDetailsDocument(deserializer)
                ELASTICACHEINSTANCEDETAILS_DESCRIPTOR.index -> builder.elastiCacheInstanceDetails = deserializeElastiCacheInstanceDetailsDocument(deserializer)
                RDSINSTANCEDETAILS_DESCRIPTOR.index -> builder.rdsInstanceDetails = deserializeRdsInstanceDetailsDocument(deserializer)
                REDSHIFTINSTANCEDETAILS_DESCRIPTOR.index -> builder.redshiftInstanceDetails = deserializeRedshiftInstanceDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Only the nested objects actually met in the input are set before building.
    return builder.build()
}
