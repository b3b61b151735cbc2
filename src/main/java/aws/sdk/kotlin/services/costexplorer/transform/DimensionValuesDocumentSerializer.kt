/*
 * Writes DimensionValues as a JSON object, sending Key as its value string and both lists as
 * arrays of strings, mirroring deserializeDimensionValuesDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DimensionValues
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeDimensionValuesDocument(serializer: Serializer, input: DimensionValues) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val MATCHOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MatchOptions"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(MATCHOPTIONS_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.key?.let { field(KEY_DESCRIPTOR, it.value) }
        // A null list is left out while an empty list is written as an empty array; each option is
        // sent as its value string.
        if (input.matchOptions != null) {
            listField(MATCHOPTIONS_DESCRIPTOR) {
                for (e in input.matchOptions) serializeString(e.value)
            }
        }
        if (input.values != null) {
            listField(VALUES_DESCRIPTOR) {
                for (e in input.values) serializeString(e)
            }
        }
    }
}
