/*
 * Maps an HTTP error response body onto an UnknownMonitorException, which the test expects when
 * asking for monitors by an ARN the service does not know. deserialize reads the body and, if
 * there is one, lets the builder extension parse it as JSON and set message from the Message
 * member.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.UnknownMonitorException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class UnknownMonitorExceptionDeserializer : HttpDeserialize<UnknownMonitorException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnknownMonitorException {
        val builder = UnknownMonitorException.Builder()
        response.body.readAll()?.let { payload ->
            builder.deserializeUnknownMonitorExceptionError(payload)
        }
        return builder.build()
    }
}

internal fun UnknownMonitorException.Builder.deserializeUnknownMonitorExceptionError(payload: ByteArray) {
    // A new JsonDeserializer is made over the full payload, so the error object must be the
    // top-level JSON value.
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
