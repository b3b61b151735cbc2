/*
 * Turns the HTTP response to a describe-cost-category call into either a response object or a
 * thrown exception. deserialize checks the status first. Any non-success status goes to the error
 * function, which never returns. On success the whole body is read and, when present, handed to
 * the body helper. That helper fills the builder's costCategory from the JSON field CostCategory.
 * On the error path the function parses an error code and message, then picks a modeled exception
 * deserializer by that code.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.DescribeCostCategoryDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeCostCategoryDefinitionOperationDeserializer : HttpDeserialize<DescribeCostCategoryDefinitionResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeCostCategoryDefinitionResponse {
        // The error function returns Nothing, so nothing after this line runs for a failed status.
        if (!response.status.isSuccess()) throwDescribeCostCategoryDefinitionError(context, response)

        val builder = DescribeCostCategoryDefinitionResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the built response simply leaves costCategory unset.
        if (payload != null) {
            deserializeDescribeCostCategoryDefinitionOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal fun deserializeDescribeCostCategoryDefinitionOperationBody(builder: DescribeCostCategoryDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val costCategoryDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostCategory"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(costCategoryDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Fields are read in whatever order they arrive, until findNextFieldIndex reports null at
        // the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested CostCategory object is parsed by a separate document function that
                // reads from the same deserializer.
                costCategoryDescriptor.index -> builder.costCategory = deserializeCostCategoryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
/**
 * Always throws. The exception is a parse failure, a modeled exception for known codes, or a plain
 * CostExplorerException for any other code.
 */
internal suspend fun throwDescribeCostCategoryDefinitionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed here, so the wrapped response carries these bytes for the
    // later deserializers and the metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the exception still gets the response metadata but
        // no error details.
        throw UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Only these codes map to modeled exceptions. Any other code becomes a plain
    // CostExplorerException.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Metadata is attached only after the modeled exception is built, because deserialization
    // creates a new object.
    setAseErrorMetadata(modeledException, wrappedResponse, errorDetails)
    throw modeledException
}
