/*
 * Turns an HTTP error response into an InvalidNextTokenException. The class reads the whole body
 * and, when readAll yields bytes, passes them to the builder extension, which parses them as JSON
 * and sets only the message. The exception is built either way, so a missing body gives one with
 * no message.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.InvalidNextTokenException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidNextTokenExceptionDeserializer : HttpDeserialize<InvalidNextTokenException> {
  override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidNextTokenException {
    val builder = InvalidNextTokenException.Builder()
    // The body is read fully into memory because the JSON deserializer is built from a byte array.
    response.body.readAll()?.let { payload ->
        builder.deserializeInvalidNextTokenExceptionError(payload)
        
    }
    return builder.build()
  }
}

internal fun InvalidNextTokenException.Builder.deserializeInvalidNextTokenExceptionError(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Only Message is kept; every other field in the error body is skipped.
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
