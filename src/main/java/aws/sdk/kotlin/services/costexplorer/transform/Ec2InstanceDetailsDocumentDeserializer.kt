/*
 * Reads a JSON object into Ec2InstanceDetails, copying Family, InstanceType and Region as strings
 * and skipping keys that have no descriptor, with the same field loop as the other document
 * readers in this package.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Ec2InstanceDetails
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeEc2InstanceDetailsDocument(deserializer: Deserializer): Ec2InstanceDetails {
    val builder = Ec2InstanceDetails.Builder()
    val FAMILY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Family"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAMILY_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the matching descriptor, or null when the
            // object has no more keys, which ends the loop.
            when (findNextFieldIndex()) {
                FAMILY_DESCRIPTOR.index -> builder.family = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
