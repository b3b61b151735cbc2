/*
 * Reads one JSON object into a ReservationUtilizationGroup. "Attributes" becomes a
 * string-to-string map, and "Key" and "Value" are plain strings. "Utilization" is a nested object
 * passed to deserializeReservationAggregatesDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ReservationUtilizationGroup
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeReservationUtilizationGroupDocument(deserializer: Deserializer): ReservationUtilizationGroup {
    val builder = ReservationUtilizationGroup.Builder()
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val UTILIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Utilization"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
        field(UTILIZATION_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The map is built entry by entry from the JSON object. An empty object gives an
                // empty map, while an absent key leaves attributes unset.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // Entries whose value is null are consumed and left out, so an object with
                        // "a" set to "1" and "b" set to null yields a map holding only a=1. A
                        // repeated key keeps the later value.
                        val v0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                // The nested parser must consume the whole Utilization object before the loop
                // reads the next key.
                UTILIZATION_DESCRIPTOR.index -> builder.utilization = deserializeReservationAggregatesDocument(deserializer)
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
