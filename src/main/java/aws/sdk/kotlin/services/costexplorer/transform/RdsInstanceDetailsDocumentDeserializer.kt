/*
 * Reads one JSON object into RdsInstanceDetails by copying the "DatabaseEngine", "InstanceType"
 * and "Region" strings into a builder. The object is consumed fully from the caller's
 * deserializer, and the built value is returned.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.RdsInstanceDetails
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeRdsInstanceDetailsDocument(deserializer: Deserializer): RdsInstanceDetails {
    val builder = RdsInstanceDetails.Builder()
    val DATABASEENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseEngine"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATABASEENGINE_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }
    // Keys may come in any order, and unknown keys go to skipValue. The loop stops only when
    // findNextFieldIndex returns null at the end of the object, and any key never seen stays
    // unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATABASEENGINE_DESCRIPTOR.index -> builder.databaseEngine = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
