/*
 * Turns a GetAnomalies HTTP response into a GetAnomaliesResponse, or throws. On a success status,
 * the whole body is read and decoded as one JSON object, filling the builder's anomalies list and
 * nextPageToken. On any other status, throwGetAnomaliesError reads the body, takes the error code
 * from it and throws either a modeled exception or a plain CostExplorerException, with error
 * metadata attached.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.Anomaly
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetAnomaliesResponse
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

internal class GetAnomaliesOperationDeserializer : HttpDeserialize<GetAnomaliesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAnomaliesResponse {
        // The error function returns Nothing, so a failed status never reaches the builder. The
        // success path never sees the body that the error path reads.
        if (!response.status.isSuccess()) throwGetAnomaliesError(context, response)

        val builder = GetAnomaliesResponse.Builder()
        // readAll's result is nullable; with no body, nothing is decoded and build() returns a
        // response whose fields are unset.
        response.body.readAll()?.let { deserializeGetAnomaliesOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeGetAnomaliesOperationBody(builder: GetAnomaliesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches on these descriptors' indexes, so each descriptor handled there must
    // also be registered in OBJ_DESCRIPTOR.
    val ANOMALIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Anomalies"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALIES_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has ended. Keys with no descriptor are skipped, so
            // extra fields in the reply don't stop the parse.
            when (findNextFieldIndex()) {
                ANOMALIES_DESCRIPTOR.index -> builder.anomalies =
                    deserializer.deserializeList(ANOMALIES_DESCRIPTOR) {
                        // For a JSON list [a, null, b], this builds a two-element list holding a
                        // and b.
                        val col0 = mutableListOf<Anomaly>()
                        while (hasNextElement()) {
                            // null elements are consumed but not added
                            if (nextHasValue()) {
                                // Reads one Anomaly object from the same shared deserializer,
                                // leaving it positioned at the next element.
                                val el0 = deserializeAnomalyDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // The token is stored as sent; the request serializer writes a nextPageToken back
                // out.
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetAnomaliesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read here, so later readers take it from the wrapped response.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes an UnknownServiceErrorException that keeps the parse
        // failure as its cause.
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Codes other than the two listed throw a bare CostExplorerException.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    // The modeled deserializer gets the wrapped response because the original body is already
    // consumed.
    val ex = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
