/*
 * Reads a JSON object into DimensionValues: Key becomes a Dimension value, MatchOptions becomes a
 * list of MatchOption values, and Values becomes a list of strings. Each list is filled by reading
 * elements until hasNextElement is false.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Dimension
import aws.sdk.kotlin.services.costexplorer.model.DimensionValues
import aws.sdk.kotlin.services.costexplorer.model.MatchOption
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeDimensionValuesDocument(deserializer: Deserializer): DimensionValues {
    val builder = DimensionValues.Builder()
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val MATCHOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MatchOptions"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(MATCHOPTIONS_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // fromValue maps the wire string onto the Dimension type; what happens to an
                // unrecognized string is decided by that type.
                KEY_DESCRIPTOR.index -> builder.key = Dimension.fromValue(deserializeString())
                MATCHOPTIONS_DESCRIPTOR.index -> builder.matchOptions = deserializer.deserializeList(MATCHOPTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<MatchOption>()
                    while(hasNextElement()) {
                        // A JSON null element is consumed and the loop continues, so nulls are
                        // dropped: an array of two strings with a null between them yields a
                        // two-element list.
                        val el0 = if (nextHasValue()) MatchOption.fromValue(deserializeString()) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // An empty array gives an empty list, while a missing Values key leaves values
                // unset.
                VALUES_DESCRIPTOR.index -> builder.values = deserializer.deserializeList(VALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
