/*
 * Reads a JSON object into a UtilizationByTime by walking its fields with a struct deserializer
 * and filling a builder. The field descriptors are registered on an object descriptor so
 * findNextFieldIndex can match the Groups, TimePeriod and Total keys. Their nested values are
 * passed to other document deserializers, and any other key is skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ReservationUtilizationGroup
import aws.sdk.kotlin.services.costexplorer.model.UtilizationByTime
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeUtilizationByTimeDocument(deserializer: Deserializer): UtilizationByTime {
    val builder = UtilizationByTime.Builder()
    val GROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Total"))
    // Only fields registered here can be matched by index in the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPS_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, meaning no fields remain.
        while (true) {
            when (findNextFieldIndex()) {
                GROUPS_DESCRIPTOR.index -> builder.groups = deserializer.deserializeList(GROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReservationUtilizationGroup>()
                    // For input [g1, null, g2] the result holds two groups, because the null is
                    // read and discarded.
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeReservationUtilizationGroupDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeDateIntervalDocument(deserializer)
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeReservationAggregatesDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
    // Fields absent from the input stay unset on the builder.
    return builder.build()
}
