/*
 * Turns a GetUsageForecast HTTP response into a response object or a thrown exception. deserialize
 * routes non-success statuses to throwGetUsageForecastError, which always throws. Otherwise it
 * reads the whole body into deserializeGetUsageForecastOperationBody, which fills the builder.
 * That function fills a list of forecast results through deserializeForecastResultDocument and a
 * total through deserializeMetricValueDocument, all on one shared deserializer. Errors are matched
 * by code to one of two modeled exception deserializers.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.ForecastResult
import aws.sdk.kotlin.services.costexplorer.model.GetUsageForecastResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal class GetUsageForecastOperationDeserializer : HttpDeserialize<GetUsageForecastResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetUsageForecastResponse {
        // Because the error function never returns, parsing below happens only for success
        // statuses.
        if (!response.status.isSuccess()) throwGetUsageForecastError(context, response)

        val builder = GetUsageForecastResponse.Builder()
        // With a null body the builder stays empty, and the response has no results and no total.
        response.body.readAll()?.let { deserializeGetUsageForecastOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeGetUsageForecastOperationBody(builder: GetUsageForecastResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FORECASTRESULTSBYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ForecastResultsByTime"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Total"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORECASTRESULTSBYTIME_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }

    // The loop reads keys in whatever order they arrive until findNextFieldIndex returns null at
    // the end of the object. Keys that match no descriptor are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FORECASTRESULTSBYTIME_DESCRIPTOR.index -> builder.forecastResultsByTime =
                    deserializer.deserializeList(FORECASTRESULTSBYTIME_DESCRIPTOR) {
                        val col0 = mutableListOf<ForecastResult>()
                        while (hasNextElement()) {
                            // Null array entries are read and discarded, not added, so an array of
                            // one result followed by null gives a one-element list.
                            if (nextHasValue()) {
                                val el0 = deserializeForecastResultDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // Total is a single nested object, parsed in place by the shared deserializer.
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeMetricValueDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetUsageForecastError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body can be read only once, so the bytes are kept and the response is re-wrapped with
    // them for the steps below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // A payload that cannot be parsed as an error envelope becomes an UnknownServiceErrorException
    // with the cause attached and null error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Only DataUnavailableException and LimitExceededException map to modeled exceptions here. Any
    // other code throws a plain CostExplorerException with the parsed message and metadata.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    // The chosen deserializer parses the wrapped response. The exception then gets metadata and
    // error details before it is thrown.
    val ex = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
