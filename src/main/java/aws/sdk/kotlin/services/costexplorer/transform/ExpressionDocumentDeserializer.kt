/*
 * Reads a recursive filter expression: And and Or are lists of nested expressions, Not is one
 * nested expression, and Dimensions is a DimensionValues object. Nested values are read by calling
 * this same function on the shared deserializer, so the call depth follows the nesting depth of
 * the JSON.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Expression
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeExpressionDocument(deserializer: Deserializer): Expression {
    val builder = Expression.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Each list element calls back into deserializeExpressionDocument, and null
                // elements are consumed and dropped: one object followed by a null gives a
                // one-element list.
                AND_DESCRIPTOR.index -> builder.and = deserializer.deserializeList(AND_DESCRIPTOR) {
                    val col0 = mutableListOf<Expression>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeExpressionDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // Dimensions is handed to the DimensionValues reader on the same deserializer.
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializeDimensionValuesDocument(deserializer)
                // Not holds a single nested expression read in place; this function sets no limit
                // on how deep the nesting goes.
                NOT_DESCRIPTOR.index -> builder.not = deserializeExpressionDocument(deserializer)
                OR_DESCRIPTOR.index -> builder.or = deserializer.deserializeList(OR_DESCRIPTOR) {
                    val col0 = mutableListOf<Expression>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeExpressionDocument(deserializer) else { deserializeNull(); continue }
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
