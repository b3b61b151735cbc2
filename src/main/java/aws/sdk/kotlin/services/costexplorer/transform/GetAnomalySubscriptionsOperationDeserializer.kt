/*
 * Turns a Cost Explorer HTTP response into a GetAnomalySubscriptionsResponse, or throws a service
 * exception. deserialize checks the status first. On success it reads the body and fills a
 * response builder from the JSON object's AnomalySubscriptions list and NextPageToken string. On
 * failure, throwGetAnomalySubscriptionsError reads the body and parses an error code. It then
 * picks a matching exception deserializer, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.AnomalySubscription
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetAnomalySubscriptionsResponse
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

class GetAnomalySubscriptionsOperationDeserializer : HttpDeserialize<GetAnomalySubscriptionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAnomalySubscriptionsResponse {
        // The error helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetAnomalySubscriptionsError(context, response)

        val builder = GetAnomalySubscriptionsResponse.Builder()
        // If readAll yields null, no field is set and build() returns a response with empty
        // properties.
        response.body.readAll()?.let { deserializeGetAnomalySubscriptionsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwGetAnomalySubscriptionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // Carries the bytes already read as the payload, so the error deserializer below can parse the
    // body again.
    val wrappedResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // A body whose error shape cannot be parsed becomes an unknown-error exception. It keeps
        // the parse failure as its cause, and null error details are attached.
        val exception = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }

    // The error code selects the exception type. For example, "InvalidNextTokenException" maps to
    // its own deserializer, while any code not listed here maps to null.
    val errorDeserializer: HttpDeserialize<CostExplorerException>? = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        "UnknownSubscriptionException" -> UnknownSubscriptionExceptionDeserializer()
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        else -> null
    }

    when (errorDeserializer) {
        // Codes without a dedicated deserializer get a plain CostExplorerException.
        null -> throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }

        else -> {
            // The exception is built first and only then decorated with metadata, so it carries
            // both the response and the parsed code and message.
            val exception = errorDeserializer.deserialize(context, wrappedResponse)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
}

private fun deserializeGetAnomalySubscriptionsOperationBody(builder: GetAnomalySubscriptionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call; the object descriptor assigns each field the index
    // that findNextFieldIndex reports.
    val ANOMALYSUBSCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AnomalySubscriptions"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALYSUBSCRIPTIONS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may appear in any order. Each one is handled as it arrives, and the loop ends only
        // when no field remains.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ANOMALYSUBSCRIPTIONS_DESCRIPTOR.index -> {
                    builder.anomalySubscriptions = deserializer.deserializeList(ANOMALYSUBSCRIPTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<AnomalySubscription>()
                        // A JSON null element is consumed and skipped, so [x, null, y] yields a
                        // two-element list.
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) {
                                deserializeAnomalySubscriptionDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                }

                // If a key repeats, the later value overwrites the earlier one in the builder.
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
