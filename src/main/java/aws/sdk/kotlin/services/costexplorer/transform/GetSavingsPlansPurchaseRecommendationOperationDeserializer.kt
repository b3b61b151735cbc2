/*
 * Turns the HTTP response of the savings-plans purchase recommendation call into either a response
 * object or a thrown exception. The class checks the status first. A non-success status goes to
 * throwGetSavingsPlansPurchaseRecommendationError, which never returns. Otherwise the whole body
 * is read and passed to the body function, which fills a builder one field at a time. On the error
 * path the body is read once into a byte array, and the response is rebuilt around those bytes
 * before the error deserializers see it.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansPurchaseRecommendationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGetSavingsPlansPurchaseRecommendationOperationBody(builder: GetSavingsPlansPurchaseRecommendationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val SAVINGSPLANSPURCHASERECOMMENDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SavingsPlansPurchaseRecommendation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATA_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(SAVINGSPLANSPURCHASERECOMMENDATION_DESCRIPTOR)
    }
    // Fields are matched by descriptor index, so key order in the JSON does not matter. Keys
    // outside the three descriptors are skipped, and a field absent from the payload leaves its
    // builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeSavingsPlansPurchaseRecommendationMetadataDocument(deserializer)
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                SAVINGSPLANSPURCHASERECOMMENDATION_DESCRIPTOR.index -> builder.savingsPlansPurchaseRecommendation = deserializeSavingsPlansPurchaseRecommendationDocument(deserializer)
                // A null index means the object has no more fields; without this break the loop
                // would never end.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetSavingsPlansPurchaseRecommendationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the modeled deserializers and the error
    // metadata are given a response built on those bytes instead of the original.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error headers or body cannot be parsed, there is no code to dispatch on, so an
        // unknown-service error that wraps the cause is thrown with null error details.
        val exception = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    // Only these two codes get a modeled deserializer. Any other code throws a plain
    // CostExplorerException.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Error metadata is attached after the modeled exception is built, using the same wrapped
    // response and parsed details as the fallback branch.
    modeledException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw modeledException
}

internal class GetSavingsPlansPurchaseRecommendationOperationDeserializer : HttpDeserialize<GetSavingsPlansPurchaseRecommendationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSavingsPlansPurchaseRecommendationResponse {
        if (!response.status.isSuccess()) throwGetSavingsPlansPurchaseRecommendationError(context, response)

        val builder = GetSavingsPlansPurchaseRecommendationResponse.Builder()
        // A null body skips the body function, so the response is built with every field unset.
        response.body.readAll()?.let { deserializeGetSavingsPlansPurchaseRecommendationOperationBody(builder, it) }
        return builder.build()
    }
}
