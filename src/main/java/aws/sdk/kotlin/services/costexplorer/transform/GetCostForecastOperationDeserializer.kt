/*
 * Turns a GetCostForecast HTTP response into a GetCostForecastResponse or a thrown exception. A
 * non-success status goes to throwGetCostForecastError, which picks an exception by error code. A
 * success status sends the body bytes to deserializeGetCostForecastOperationBody, which fills a
 * fresh builder by matching JSON keys to field descriptors.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.ForecastResult
import aws.sdk.kotlin.services.costexplorer.model.GetCostForecastResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGetCostForecastOperationBody(builder: GetCostForecastResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches findNextFieldIndex results against these descriptors' indexes, so
    // each must be registered in OBJ_DESCRIPTOR.
    val FORECASTRESULTSBYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ForecastResultsByTime"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Total"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORECASTRESULTSBYTIME_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys can come in any order; findNextFieldIndex returns null at the object's end, and
        // unrecognised keys reach else and are skipped.
        loop@ while (true) {
            when(findNextFieldIndex()) {
                FORECASTRESULTSBYTIME_DESCRIPTOR.index -> builder.forecastResultsByTime =
                    deserializer.deserializeList(FORECASTRESULTSBYTIME_DESCRIPTOR) {
                        // For [a, null, b] this list holds two results; an empty JSON array gives
                        // an empty list, not null.
                        val col0 = mutableListOf<ForecastResult>()
                        while (hasNextElement()) {
                            // null entries are consumed and left out of the list
                            val el0 = if (nextHasValue()) { deserializeForecastResultDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // Total is a nested object read from the same deserializer position.
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeMetricValueDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}

/**
 * Reads the error body once and wraps the response with those bytes so the typed deserializers
 * below can read them again.
 */
internal suspend fun throwGetCostForecastError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // An unparsable error body becomes UnknownServiceErrorException with the parse failure as
    // cause and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Only the two modeled codes get typed exceptions; any other code throws a plain
    // CostExplorerException.
    val modeledException = when (errorDetails.code) {
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }.deserialize(context, wrappedResponse)

    // Metadata is set after the typed exception is built, so it carries both the response and the
    // parsed code and message.
    modeledException.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw modeledException
}

internal class GetCostForecastOperationDeserializer : HttpDeserialize<GetCostForecastResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetCostForecastResponse {
        // throwGetCostForecastError returns Nothing, so an error response never reaches the
        // builder.
        if (!response.status.isSuccess()) throwGetCostForecastError(context, response)

        val builder = GetCostForecastResponse.Builder()
        // A null body leaves every field unset in the built response.
        response.body.readAll()?.let { deserializeGetCostForecastOperationBody(builder, it) }
        return builder.build()
    }
}
