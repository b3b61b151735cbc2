/*
 * Writes a DateInterval as a JSON object with End and Start string fields, the inverse of
 * deserializeDateIntervalDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DateInterval
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeDateIntervalDocument(serializer: Serializer, input: DateInterval) {
    val END_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("End"))
    val START_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Start"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(END_DESCRIPTOR)
        field(START_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out instead of being written as JSON null, so an interval with
        // both unset becomes an object with no fields.
        input.end?.let { field(END_DESCRIPTOR, it) }
        input.start?.let { field(START_DESCRIPTOR, it) }
    }
}
