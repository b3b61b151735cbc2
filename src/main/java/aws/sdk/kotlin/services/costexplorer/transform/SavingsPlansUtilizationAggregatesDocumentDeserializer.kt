/*
 * Reads a Savings Plans utilization aggregates object whose only known member, Utilization, is a
 * nested object decoded by the utilization document deserializer on the same stream. If that key
 * is absent, the builder's utilization stays unset; other keys are skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansUtilizationAggregates
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansUtilizationAggregatesDocument(deserializer: Deserializer): SavingsPlansUtilizationAggregates {
    val builder = SavingsPlansUtilizationAggregates.Builder()
    val UTILIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Utilization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UTILIZATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                UTILIZATION_DESCRIPTOR.index -> builder.utilization = deserializeSavingsPlansUtilizationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
