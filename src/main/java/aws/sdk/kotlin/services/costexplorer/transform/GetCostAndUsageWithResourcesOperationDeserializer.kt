/*
 * Turns the HTTP response of the GetCostAndUsageWithResources call into either a response object
 * or a thrown exception. The operation deserializer checks the status first. A success body goes
 * to the body function, which fills a builder field by field. A failure goes to the error
 * function, which reads the payload once and wraps it back into the response. It then picks a
 * modeled exception deserializer by error code, or falls back to a generic exception. Either way,
 * the exception is tagged with error metadata.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.DimensionValuesWithAttributes
import aws.sdk.kotlin.services.costexplorer.model.GetCostAndUsageWithResourcesResponse
import aws.sdk.kotlin.services.costexplorer.model.GroupDefinition
import aws.sdk.kotlin.services.costexplorer.model.ResultByTime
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
 * Fills only the builder fields whose JSON keys appear in the payload, so absent keys leave those
 * fields unset rather than empty.
 */
internal fun deserializeGetCostAndUsageWithResourcesOperationBody(builder: GetCostAndUsageWithResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DIMENSIONVALUEATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DimensionValueAttributes"))
    val GROUPDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GroupDefinitions"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val RESULTSBYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ResultsByTime"))
    // Field indices come from the order of registration here, and the when branches below match on
    // those indices, so every descriptor used in a branch must be registered.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIMENSIONVALUEATTRIBUTES_DESCRIPTOR)
        field(GROUPDEFINITIONS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(RESULTSBYTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass reads one key of the top-level object; a returned null means the object
            // has ended.
            when (findNextFieldIndex()) {
                DIMENSIONVALUEATTRIBUTES_DESCRIPTOR.index -> builder.dimensionValueAttributes =
                    deserializer.deserializeList(DIMENSIONVALUEATTRIBUTES_DESCRIPTOR) {
                        // Each list is built fresh, so if the same key appears twice the later
                        // list replaces the earlier one instead of being appended to it.
                        val col0 = ArrayList<DimensionValuesWithAttributes>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            // The element reader is given the same deserializer, so it advances
                            // the shared cursor past one whole nested object before the next
                            // hasNextElement check.
                            val el0 = deserializeDimensionValuesWithAttributesDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                GROUPDEFINITIONS_DESCRIPTOR.index -> builder.groupDefinitions =
                    deserializer.deserializeList(GROUPDEFINITIONS_DESCRIPTOR) {
                        val col0 = ArrayList<GroupDefinition>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            val el0 = deserializeGroupDefinitionDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // A missing token leaves nextPageToken null, which is how a caller can tell there
                // are no further pages.
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                RESULTSBYTIME_DESCRIPTOR.index -> builder.resultsByTime =
                    deserializer.deserializeList(RESULTSBYTIME_DESCRIPTOR) {
                        val col0 = ArrayList<ResultByTime>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) {
                                deserializeNull()
                                continue
                            }
                            val el0 = deserializeResultByTimeDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Declared as Nothing: every path ends in a throw, which lets the caller use it as a guard without
 * a return.
 */
internal suspend fun throwGetCostAndUsageWithResourcesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read here, and the wrapped response carries those bytes so the modeled
    // deserializers below can read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, no error details exist, so the metadata is set with
        // null and the parse failure is kept as the cause.
        val unknown = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        unknown.setAseErrorMetadata(wrappedResponse, null)
        throw unknown
    }

    // A null code skips the lookup entirely and goes straight to the generic exception below.
    errorDetails.code?.let { code ->
        val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException>? = when (code) {
            "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
            "BillExpirationException" -> BillExpirationExceptionDeserializer()
            "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
            "RequestChangedException" -> RequestChangedExceptionDeserializer()
            "LimitExceededException" -> LimitExceededExceptionDeserializer()
            else -> null
        }
        // An unrecognised code gives null here and also falls through to the generic exception.
        if (modeledExceptionDeserializer != null) {
            val exception = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
            exception.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw exception
        }
    }

    // The generic exception still carries the parsed message and metadata, so callers can inspect
    // the raw error code.
    throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal class GetCostAndUsageWithResourcesOperationDeserializer : HttpDeserialize<GetCostAndUsageWithResourcesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetCostAndUsageWithResourcesResponse {
        // Any non-success status leaves through the throwing call, so the builder code below runs
        // only for success responses.
        if (!response.status.isSuccess()) throwGetCostAndUsageWithResourcesError(context, response)

        val builder = GetCostAndUsageWithResourcesResponse.Builder()
        // If readAll yields null, the body function is never called and an empty response with all
        // fields unset is returned.
        response.body.readAll()?.let { deserializeGetCostAndUsageWithResourcesOperationBody(builder, it) }
        return builder.build()
    }
}
