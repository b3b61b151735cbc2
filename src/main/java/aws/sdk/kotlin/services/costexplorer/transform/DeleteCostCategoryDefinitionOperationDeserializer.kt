/*
 * Turns the delete-cost-category-definition response into a response object or an exception. On
 * success, deserialize reads the body and, if it is non-null, parses the JSON fields
 * CostCategoryArn and EffectiveEnd into the builder. On failure,
 * throwDeleteCostCategoryDefinitionError parses the error code and throws either a modeled
 * exception or a plain CostExplorerException. Every path through the error function ends in a
 * throw.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.DeleteCostCategoryDefinitionResponse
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

class DeleteCostCategoryDefinitionOperationDeserializer : HttpDeserialize<DeleteCostCategoryDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteCostCategoryDefinitionResponse {
        // Every path in the error function throws, so the builder code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwDeleteCostCategoryDefinitionError(context, response)

        val builder = DeleteCostCategoryDefinitionResponse.Builder()
        // If readAll yields null, parsing is skipped and the response is built with both fields
        // unset.
        response.body.readAll()?.let { deserializeDeleteCostCategoryDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}

private fun deserializeDeleteCostCategoryDefinitionOperationBody(builder: DeleteCostCategoryDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COSTCATEGORYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryArn"))
    val EFFECTIVEEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveEnd"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYARN_DESCRIPTOR)
        field(EFFECTIVEEND_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // For example, with {"CostCategoryArn":"a","Foo":1} the loop sets costCategoryArn to "a"
        // and skips Foo via skipValue. When findNextFieldIndex then returns null, the loop stops
        // and effectiveEnd stays unset.
        loop@while(true) {
            when (findNextFieldIndex()) {
                COSTCATEGORYARN_DESCRIPTOR.index -> builder.costCategoryArn = deserializeString()
                EFFECTIVEEND_DESCRIPTOR.index -> builder.effectiveEnd = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private suspend fun throwDeleteCostCategoryDefinitionError(context: ExecutionContext, response: HttpResponse) {
    val payload = response.body.readAll()
    // The payload is attached to the response so the modeled deserializer and the metadata calls
    // can read the bytes already read above.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the exception carries the cause and metadata with
        // null error details.
        val wrapped = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        setAseErrorMetadata(wrapped, wrappedResponse, null)
        throw wrapped
    }

    // Only these two codes map to modeled exceptions. Any other code becomes a plain
    // CostExplorerException.
    val deserializer = when {
        errorDetails.code == "LimitExceededException" -> LimitExceededExceptionDeserializer()
        errorDetails.code == "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()

        else -> throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }

    // The chosen deserializer reads the wrapped response, which holds the payload read at the top
    // of this function.
    val modeledException = deserializer.deserialize(context, wrappedResponse)
    // The parsed error details are attached to the modeled exception only after it has been built.
    setAseErrorMetadata(modeledException, wrappedResponse, errorDetails)
    throw modeledException
}
