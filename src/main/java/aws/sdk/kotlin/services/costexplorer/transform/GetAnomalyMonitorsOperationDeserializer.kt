/*
 * Turns a GetAnomalyMonitors HTTP response into a response object or a thrown exception. On
 * success the body is parsed for the AnomalyMonitors list, whose elements are read by
 * deserializeAnomalyMonitorDocument, and for the NextPageToken string. On failure the body is read
 * once, its error code is mapped to one of three modeled exceptions, and any other code ends in a
 * generic CostExplorerException; metadata is attached on every path before throwing.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.AnomalyMonitor
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetAnomalyMonitorsResponse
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

class GetAnomalyMonitorsOperationDeserializer : HttpDeserialize<GetAnomalyMonitorsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAnomalyMonitorsResponse {
        // throwGetAnomalyMonitorsError returns Nothing, so a failed status never reaches the
        // builder.
        if (!response.status.isSuccess()) throwGetAnomalyMonitorsError(context, response)

        val builder = GetAnomalyMonitorsResponse.Builder()
        response.body.readAll()?.let { deserializeGetAnomalyMonitorsOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeGetAnomalyMonitorsOperationBody(builder: GetAnomalyMonitorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ANOMALYMONITORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AnomalyMonitors"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALYMONITORS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The elements are collected into col0 and assigned only after the list is read;
                // an empty array still sets an empty list.
                ANOMALYMONITORS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<AnomalyMonitor>()
                    deserializer.deserializeList(ANOMALYMONITORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeAnomalyMonitorDocument(deserializer)
                                col0.add(el0)
                            } else {
                                // null list elements are consumed and dropped
                                deserializeNull()
                            }
                        }
                    }
                    // Assigning after the loop means a second AnomalyMonitors key replaces the
                    // first list instead of adding to it.
                    builder.anomalyMonitors = col0
                }
                // A missing NextPageToken leaves it unset on the builder.
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetAnomalyMonitorsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // The body is read once and attached again, so the error parser and the modeled exception
    // deserializers work from the same bytes.
    val wrappedResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // If the error cannot be parsed, the original exception is kept as the cause and metadata
        // is set with no error details.
        throw UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Declared without a value so each when branch assigns it exactly once; null means no modeled
    // type matched the code.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException>?

    when (errorDetails.code) {
        "LimitExceededException" -> modeledExceptionDeserializer = LimitExceededExceptionDeserializer()
        "UnknownMonitorException" -> modeledExceptionDeserializer = UnknownMonitorExceptionDeserializer()
        "InvalidNextTokenException" -> modeledExceptionDeserializer = InvalidNextTokenExceptionDeserializer()
        // A missing code and an unrecognized code both leave no modeled deserializer, which leads
        // to the generic exception below.
        null -> modeledExceptionDeserializer = null
        else -> modeledExceptionDeserializer = null
    }

    // The ?. call skips deserialization when no modeled type matched.
    val modeledException = modeledExceptionDeserializer?.deserialize(context, wrappedResponse)

    if (modeledException != null) {
        modeledException.setAseErrorMetadata(wrappedResponse, errorDetails)
        throw modeledException
    }

    // Reached only when the code was null or unrecognized; the generic exception carries the
    // parsed message and the same error metadata.
    throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
