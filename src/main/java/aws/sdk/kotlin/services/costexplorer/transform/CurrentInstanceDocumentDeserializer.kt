/*
 * Reads one JSON object from a shared deserializer into a CurrentInstance, copying MonthlyCost and
 * ResourceId as strings and skipping any other key.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CurrentInstance
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCurrentInstanceDocument(deserializer: Deserializer): CurrentInstance {
    val builder = CurrentInstance.Builder()
    val MONTHLYCOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonthlyCost"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MONTHLYCOST_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // MonthlyCost stays a string and is not converted to a number here; a key that appears
            // twice keeps its last value.
            when (findNextFieldIndex()) {
                MONTHLYCOST_DESCRIPTOR.index -> builder.monthlyCost = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
