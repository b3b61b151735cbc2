/*
 * Reads one time slice of Savings Plans utilization: a TimePeriod object decoded by the date
 * interval deserializer and a Utilization object decoded by the utilization deserializer. Both
 * read from the same deserializer, so the stream stays in step. Either member may be missing, and
 * then its builder member keeps its default.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansUtilizationByTime
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansUtilizationByTimeDocument(deserializer: Deserializer): SavingsPlansUtilizationByTime {
    val builder = SavingsPlansUtilizationByTime.Builder()
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val UTILIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Utilization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMEPERIOD_DESCRIPTOR)
        field(UTILIZATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeDateIntervalDocument(deserializer)
                UTILIZATION_DESCRIPTOR.index -> builder.utilization = deserializeSavingsPlansUtilizationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
