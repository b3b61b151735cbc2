/*
 * Turns the HTTP response of the UpdateCostCategoryDefinition call into either a response object
 * or a thrown exception. deserialize checks the status first and sends any non-success response to
 * throwUpdateCostCategoryDefinitionError, which never returns. On success, the whole body is read
 * and passed to deserializeUpdateCostCategoryDefinitionOperationBody, which fills only
 * CostCategoryArn and EffectiveStart on a shared builder. On the error path, the parsed error code
 * picks a specific exception deserializer, and any other code falls back to CostExplorerException.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.UpdateCostCategoryDefinitionResponse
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

internal class UpdateCostCategoryDefinitionOperationDeserializer : HttpDeserialize<UpdateCostCategoryDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateCostCategoryDefinitionResponse {
        // The throw function returns Nothing, so every line below runs only for success statuses.
        if (!response.status.isSuccess()) throwUpdateCostCategoryDefinitionError(context, response)

        val builder = UpdateCostCategoryDefinitionResponse.Builder()

        val payload = response.body.readAll()
        // A null body leaves the builder empty, so both response fields stay unset.
        if (payload != null) {
            deserializeUpdateCostCategoryDefinitionOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal fun deserializeUpdateCostCategoryDefinitionOperationBody(builder: UpdateCostCategoryDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COSTCATEGORYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryArn"))
    val EFFECTIVESTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveStart"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYARN_DESCRIPTOR)
        field(EFFECTIVESTART_DESCRIPTOR)
    }

    // findNextFieldIndex gives the index of the descriptor whose JSON name matches the next key,
    // or null at the end of the object. Any other key is skipped, so extra fields in the reply do
    // not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COSTCATEGORYARN_DESCRIPTOR.index -> builder.costCategoryArn = deserializeString()
                EFFECTIVESTART_DESCRIPTOR.index -> builder.effectiveStart = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwUpdateCostCategoryDefinitionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here and attached to wrappedResponse, so the chosen error deserializer
    // reads these same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, errorDetails = null)
        throw err
    }
    // Codes are matched as exact strings. For example, "ResourceNotFoundException" selects
    // ResourceNotFoundExceptionDeserializer.
    val errorDeserializer = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    if (errorDeserializer != null) {
        // It is given wrappedResponse, not response, because that object holds the payload already
        // read above.
        val err = errorDeserializer.deserialize(context, wrappedResponse)
        err.setAseErrorMetadata(wrappedResponse, errorDetails)
        throw err
    }

    // Unrecognised codes fall back to a generic exception.
    throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
