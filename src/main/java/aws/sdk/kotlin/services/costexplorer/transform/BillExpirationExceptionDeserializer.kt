/*
 * Turns an error HTTP response into a BillExpirationException. deserialize reads the whole body
 * and, when bytes are present, hands them to the Builder extension, which parses a JSON object and
 * copies its Message member. The exception is built even when the body is missing, and then
 * message stays null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.BillExpirationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class BillExpirationExceptionDeserializer : HttpDeserialize<BillExpirationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BillExpirationException {
        val builder = BillExpirationException.Builder()
        response.body.readAll()?.let { payload ->
            builder.deserializeBillExpirationExceptionError(payload)
        }
        return builder.build()
    }
}

internal fun BillExpirationException.Builder.deserializeBillExpirationExceptionError(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Only Message is kept; every other member of the error body is skipped, and a repeated
        // Message keeps the last value.
        loop@while(true) {
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
