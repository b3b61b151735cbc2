/*
 * Reads one JSON object into a ReservationCoverageGroup. An Attributes object becomes a
 * string-to-string map, a Coverage object goes to deserializeCoverageDocument, and any other key
 * is skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ReservationCoverageGroup
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeReservationCoverageGroupDocument(deserializer: Deserializer): ReservationCoverageGroup {
    val builder = ReservationCoverageGroup.Builder()
    
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    
    val COVERAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Coverage"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
        field(ATTRIBUTES_DESCRIPTOR)
        field(COVERAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Entries are read as a key, then a value, and a repeated key keeps its last
                // value. An empty Attributes object still assigns an empty map.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes =
                    deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // entries with a null value are consumed and left out of the map
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                
                // The nested object is read through the same deserializer, so it must be fully
                // consumed before the loop asks for the next field.
                COVERAGE_DESCRIPTOR.index -> builder.coverage = deserializeCoverageDocument(deserializer)
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is built once, after the object closes.
    return builder.build()
}
