/*
 * Turns the HTTP response of a delete-anomaly-subscription call into either an empty response
 * object or a thrown exception. On a non-success status, throwDeleteAnomalySubscriptionError reads
 * the whole body and attaches the bytes to a wrapped response. It then parses the error code from
 * the headers and payload and lets that code pick a modeled exception deserializer. On success the
 * body is never read, because the response object is built with no fields.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.DeleteAnomalySubscriptionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Declared as returning Nothing, so the call at the start of deserialize never falls through to
 * building a response.
 */
private suspend fun throwDeleteAnomalySubscriptionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The modeled deserializers and the metadata calls below read `wrapped`, which carries the
    // bytes already read here.
    val wrapped = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex).also {
            setAseErrorMetadata(it, wrapped, null)
        }
    }
    // For example, code "UnknownSubscriptionException" selects
    // UnknownSubscriptionExceptionDeserializer, while any code not listed throws a plain
    // CostExplorerException with the parsed message.
    val exception: CostExplorerException = when (errorDetails.code) {
        "LimitExceededException" -> {
            LimitExceededExceptionDeserializer().deserialize(context, wrapped)
        }
        "UnknownSubscriptionException" -> {
            UnknownSubscriptionExceptionDeserializer().deserialize(context, wrapped)
        }
        else -> throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrapped, errorDetails) }
    }
    // Unlike the parse-failure path, which passes null, this attaches the parsed error details.
    setAseErrorMetadata(exception, wrapped, errorDetails)
    throw exception
}

class DeleteAnomalySubscriptionOperationDeserializer : HttpDeserialize<DeleteAnomalySubscriptionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAnomalySubscriptionResponse {
        if (!response.status.isSuccess()) throwDeleteAnomalySubscriptionError(context, response)
        return DeleteAnomalySubscriptionResponse.Builder().build()
    }
}
