/*
 * Turns the HTTP response of the CreateAnomalyMonitor call into either a response object or a
 * thrown exception. deserialize checks the status first, and a non-success status goes to
 * throwCreateAnomalyMonitorError, so the body parser only runs for a successful reply. On success
 * the whole body is read and its JSON object is scanned for the MonitorArn string, which is copied
 * onto a builder. On failure the body is read once, re-attached to the response, parsed for an
 * error code, and mapped to a modeled or generic exception that carries error metadata.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.CreateAnomalyMonitorResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class CreateAnomalyMonitorOperationDeserializer : HttpDeserialize<CreateAnomalyMonitorResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateAnomalyMonitorResponse {
        // throwCreateAnomalyMonitorError returns Nothing, so control never reaches the builder for
        // a failed status.
        if (!response.status.isSuccess()) throwCreateAnomalyMonitorError(context, response)

        val builder = CreateAnomalyMonitorResponse.Builder()
        // If readAll yields null, parsing is skipped and the response is built with monitorArn
        // left unset.
        response.body.readAll()?.let { deserializeCreateAnomalyMonitorOperationBody(builder, it) }
        return builder.build()
    }
}

private fun deserializeCreateAnomalyMonitorOperationBody(builder: CreateAnomalyMonitorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MONITORARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more keys and ends the loop; keys with no
            // descriptor are consumed by skipValue so extra fields in the reply don't stop
            // parsing.
            when (findNextFieldIndex()) {
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private suspend fun throwCreateAnomalyMonitorError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body bytes already read are attached to the response again, so the modeled exception
    // deserializer below can read the same payload.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error cannot be parsed, an unknown-service error keeps the parse failure as its
        // cause and gets metadata with no error details.
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Only LimitExceededException has a modeled deserializer here; any other code, including a
    // null one, throws a plain CostExplorerException with the parsed message.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    val ex = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Metadata is attached after deserializing, so the modeled exception carries the response and
    // parsed error details as well as its own fields.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
