/*
 * Turns the HTTP response of the reservation purchase recommendation call into either a filled
 * response object or a thrown exception. The deserializer class checks the status first: a
 * non-success status goes to throwGetReservationPurchaseRecommendationError, which reads the body,
 * parses the error code and throws a matching exception with error metadata attached. On success
 * the body bytes go to the body function, which fills the response builder one JSON field at a
 * time, and the response is built only after that.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetReservationPurchaseRecommendationResponse
import aws.sdk.kotlin.services.costexplorer.model.ReservationPurchaseRecommendation
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGetReservationPurchaseRecommendationOperationBody(builder: GetReservationPurchaseRecommendationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call; each one's index is what findNextFieldIndex
    // returns for its JSON key, and the when below matches on it.
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val RECOMMENDATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Recommendations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATA_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(RECOMMENDATIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields in whatever order the JSON gives them and ends only when
        // findNextFieldIndex returns null at the end of the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeReservationPurchaseRecommendationMetadataDocument(deserializer)
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                // Each non-null list element is parsed as one recommendation, so a JSON array such
                // as [a, null, b] yields a two-element list.
                RECOMMENDATIONS_DESCRIPTOR.index -> builder.recommendations = deserializer.deserializeList(RECOMMENDATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReservationPurchaseRecommendation>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeReservationPurchaseRecommendationDocument(deserializer)
                        } else {
                            // null elements are consumed and left out of the list
                            deserializeNull(); continue
                        }
                        col0.add(el0)
                    }

                    col0
                }
                // Any key not in OBJ_DESCRIPTOR falls to the else branch and is skipped, so extra
                // fields in the response do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetReservationPurchaseRecommendationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read into a byte array once, and wrappedResponse carries those bytes so the
    // modeled exception deserializer below can read the body too.
    val payload = response.body.readAll()
    val wrappedResponse: HttpResponse = response.withPayload(payload)
    // If the error body cannot be parsed, an UnknownServiceErrorException is thrown, with metadata
    // set but no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes other than these three become a plain CostExplorerException.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    // The chosen deserializer builds the exception from the wrapped response, and the error
    // metadata is attached afterwards.
    val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    setAseErrorMetadata(modeledException, wrappedResponse, errorDetails)

    throw modeledException
}

internal class GetReservationPurchaseRecommendationOperationDeserializer : HttpDeserialize<GetReservationPurchaseRecommendationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetReservationPurchaseRecommendationResponse {
        // The error function returns Nothing, so on a non-success status execution never reaches
        // the builder.
        if (!response.status.isSuccess()) throwGetReservationPurchaseRecommendationError(context, response)
        val builder = GetReservationPurchaseRecommendationResponse.Builder()
        // A null body skips parsing, leaving every builder field at its default before build.
        response.body.readAll()?.let { deserializeGetReservationPurchaseRecommendationOperationBody(builder, it) }
        return builder.build()
    }
}
