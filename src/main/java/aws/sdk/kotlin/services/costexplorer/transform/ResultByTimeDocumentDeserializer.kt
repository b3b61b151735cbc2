/*
 * Reads one JSON object into a ResultByTime. "Groups" becomes a list parsed by
 * deserializeGroupDocument, and "TimePeriod" is parsed by deserializeDateIntervalDocument. "Total"
 * becomes a map from string keys to MetricValue, parsed by deserializeMetricValueDocument. All
 * nested parsers share the caller's deserializer.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Group
import aws.sdk.kotlin.services.costexplorer.model.MetricValue
import aws.sdk.kotlin.services.costexplorer.model.ResultByTime
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeResultByTimeDocument(deserializer: Deserializer): ResultByTime {
    val builder = ResultByTime.Builder()
    val GROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Total"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPS_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                GROUPS_DESCRIPTOR.index -> builder.groups = deserializer.deserializeList(GROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<Group>()
                    while(hasNextElement()) {
                        // A null group entry is consumed and skipped, so only non-null groups are
                        // added.
                        val el0 = if (nextHasValue()) deserializeGroupDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeDateIntervalDocument(deserializer)
                // Each map entry's value is a nested metric object. The key is read first, then
                // the value, which must be consumed fully before the next entry.
                TOTAL_DESCRIPTOR.index -> builder.total = deserializer.deserializeMap(TOTAL_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, MetricValue>()
                    while(hasNextEntry()) {
                        val k0 = key()
                        // Null values drop their entry, so a total holding a metric under "x" and
                        // null under "y" gives a map with only x. A repeated key keeps the later
                        // value.
                        val v0 = if (nextHasValue()) deserializeMetricValueDocument(deserializer) else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
