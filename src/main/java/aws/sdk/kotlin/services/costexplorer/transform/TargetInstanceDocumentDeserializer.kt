/*
 * Reads a target instance object: whether it is the default target, as a JSON boolean, and its
 * estimated monthly savings, kept as a string.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.TargetInstance
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeTargetInstanceDocument(deserializer: Deserializer): TargetInstance {
    val builder = TargetInstance.Builder()
    val DEFAULTTARGETINSTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DefaultTargetInstance"))
    val ESTIMATEDMONTHLYSAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EstimatedMonthlySavings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTTARGETINSTANCE_DESCRIPTOR)
        field(ESTIMATEDMONTHLYSAVINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeBoolean matches the Boolean descriptor kind. The test expects one
                // target with true and 70.08 and another with false and 52.56, in the order
                // received.
                DEFAULTTARGETINSTANCE_DESCRIPTOR.index -> builder.defaultTargetInstance = deserializeBoolean()
                ESTIMATEDMONTHLYSAVINGS_DESCRIPTOR.index -> builder.estimatedMonthlySavings = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
