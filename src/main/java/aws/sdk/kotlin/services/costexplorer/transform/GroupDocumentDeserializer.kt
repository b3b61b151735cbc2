/*
 * Reads one Group from a JSON struct, filling a Group.Builder field by field and building it at
 * the end. The loop asks for the next known field index. It routes Keys into a list of strings and
 * Metrics into a map whose values are read by deserializeMetricValueDocument on the same
 * deserializer, and it skips any other field.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Group
import aws.sdk.kotlin.services.costexplorer.model.MetricValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeGroupDocument(deserializer: Deserializer): Group {
    val builder = Group.Builder()
    val KEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Keys"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metrics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEYS_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the struct; fields may come in
        // any order, and a repeated field overwrites the earlier value.
        loop@while(true) {
            when(findNextFieldIndex()) {
                KEYS_DESCRIPTOR.index -> builder.keys = deserializer.deserializeList(KEYS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    // An empty array yields an empty list, not null.
                    col0
                }
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializer.deserializeMap(METRICS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, MetricValue>()
                    while(hasNextEntry()) {
                        val k0 = key()
                        // null values are consumed and dropped
                        val v0 = if (nextHasValue()) deserializeMetricValueDocument(deserializer) else { deserializeNull(); continue }
                        // A repeated key replaces the earlier entry: key A followed by A again
                        // leaves only the second value.
                        map0[k0] = v0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the input stay at the builder defaults.
    return builder.build()
}
