/*
 * Turns the HTTP response of the rightsizing-recommendation call into either a filled
 * GetRightsizingRecommendationResponse or a thrown exception. The deserializer class checks the
 * status first. On failure it hands off to the error function, which parses an error envelope,
 * picks a modeled exception deserializer by error code, attaches metadata and throws. On success
 * the body bytes go to the body function, which walks the JSON object and writes each known field
 * into the shared builder.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetRightsizingRecommendationResponse
import aws.sdk.kotlin.services.costexplorer.model.RightsizingRecommendation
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

/**
 * Never returns normally, since every path ends in a throw. The body is read once here, and the
 * wrapped response carries those bytes so the chosen exception deserializer can parse the same
 * payload again.
 */
internal suspend fun throwGetRightsizingRecommendationError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // deserialize an error envelope to determine the actual error type
    val errorDetails = try {
        // If the envelope cannot be parsed, the caller gets an UnknownServiceErrorException whose
        // metadata has no error details (null), because no code or message could be extracted.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (e: Exception) {
        // Failed to parse error information due to a malformed payload
        val baseEx = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", e)
        baseEx.setAseErrorMetadata(wrappedResponse, null)
        throw baseEx
    }

    // dispatch to a specific deserialized error payload based on the error code
    val modeledExceptionDeserializer = when (errorDetails.code) {
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    // Only InvalidNextTokenException and LimitExceededException reach this point; any other code
    // has already been thrown as a plain CostExplorerException carrying the envelope's message.
    val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Metadata is attached after the modeled exception is built, so it carries both the response
    // and the parsed error details.
    modeledException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw modeledException
}

/**
 * The descriptors are rebuilt on every call; they are local and are not shared between calls.
 */
internal fun deserializeGetRightsizingRecommendationOperationBody(builder: GetRightsizingRecommendationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val RIGHTSIZINGRECOMMENDATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RightsizingRecommendations"))
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Summary"))

    // Registering each field here gives it the index that findNextFieldIndex returns when the
    // matching JSON key is read.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(RIGHTSIZINGRECOMMENDATIONS_DESCRIPTOR)
        field(SUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object; unrecognised
        // keys are consumed by skipValue, so extra server fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested structures are delegated to document deserializers that advance the same
                // deserializer, so they must consume exactly their own value.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeRightsizingRecommendationConfigurationDocument(deserializer)
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeRightsizingRecommendationMetadataDocument(deserializer)
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                RIGHTSIZINGRECOMMENDATIONS_DESCRIPTOR.index -> builder.rightsizingRecommendations =
                    deserializer.deserializeList(RIGHTSIZINGRECOMMENDATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<RightsizingRecommendation>()
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped: an array of three
                            // entries whose middle one is null yields a list of two
                            // recommendations.
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }

                            val el0 = deserializeRightsizingRecommendationDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeRightsizingRecommendationSummaryDocument(deserializer)
                null -> break@loop 
                else -> skipValue()
            }
        }
    }
}

internal class GetRightsizingRecommendationOperationDeserializer : HttpDeserialize<GetRightsizingRecommendationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetRightsizingRecommendationResponse {
        // The error function always throws, so the code below runs only for successful statuses.
        if (!response.status.isSuccess()) throwGetRightsizingRecommendationError(context, response)
        val builder = GetRightsizingRecommendationResponse.Builder()
        // A null body skips parsing, and the built response then has every field unset.
        response.body.readAll()?.let { deserializeGetRightsizingRecommendationOperationBody(builder, it) }
        return builder.build()
    }
}
