/*
 * Writes a filter expression as JSON, mirroring deserializeExpressionDocument: And and Or become
 * arrays of nested objects and Not a single nested object, each written by calling this function
 * again.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Expression
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeExpressionDocument(serializer: Serializer, input: Expression) {
    val AND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("And"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Dimensions"))
    val NOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Not"))
    val OR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Or"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AND_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(NOT_DESCRIPTOR)
        field(OR_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.and != null) {
            listField(AND_DESCRIPTOR) {
                // asSdkSerializable pairs each element with this function so the list writer can
                // emit it as a nested object.
                for (e in input.and) serializeSdkSerializable(asSdkSerializable(e, ::serializeExpressionDocument))
            }
        }
        // Null parts are left out, so an expression with nothing set is written as an object with
        // no fields.
        input.dimensions?.let { field(DIMENSIONS_DESCRIPTOR, it, ::serializeDimensionValuesDocument) }
        input.not?.let { field(NOT_DESCRIPTOR, it, ::serializeExpressionDocument) }
        if (input.or != null) {
            listField(OR_DESCRIPTOR) {
                for (e in input.or) serializeSdkSerializable(asSdkSerializable(e, ::serializeExpressionDocument))
            }
        }
    }
}
