/*
 * Turns a CreateCostCategoryDefinition HTTP response into a response object or a thrown exception.
 * A non-success status is routed to throwCreateCostCategoryDefinitionError before any body
 * parsing; otherwise the body is read and its CostCategoryArn and EffectiveStart strings are
 * copied onto a builder. The error path reads the body once, parses the error code from headers
 * and payload, and picks a modeled exception for LimitExceededException or
 * ServiceQuotaExceededException, falling back to a generic CostExplorerException. Every exception
 * thrown on this path gets error metadata from the wrapped response before it leaves.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.CreateCostCategoryDefinitionResponse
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

class CreateCostCategoryDefinitionOperationDeserializer : HttpDeserialize<CreateCostCategoryDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateCostCategoryDefinitionResponse {
        if (!response.status.isSuccess()) throwCreateCostCategoryDefinitionError(context, response)
        val builder = CreateCostCategoryDefinitionResponse.Builder()
        // A null body leaves both fields unset instead of failing.
        response.body.readAll()?.let { deserializeCreateCostCategoryDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeCreateCostCategoryDefinitionOperationBody(builder: CreateCostCategoryDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COSTCATEGORYARN_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("CostCategoryArn")
    )
    val EFFECTIVESTART_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        JsonSerialName("EffectiveStart")
    )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYARN_DESCRIPTOR)
        field(EFFECTIVESTART_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order; each index match writes one builder property, a
            // repeated key overwrites the earlier value, and unknown keys are skipped.
            when (findNextFieldIndex()) {
                COSTCATEGORYARN_DESCRIPTOR.index -> builder.costCategoryArn = deserializeString()
                EFFECTIVESTART_DESCRIPTOR.index -> builder.effectiveStart = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwCreateCostCategoryDefinitionError(context: ExecutionContext, response: HttpResponse) : Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (err: Exception) {
        // no parsable error information, toss what we have as an unknown exception
        val e = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", err)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Each modeled branch builds its exception at once, while the else branch throws straight out
    // of the when, so ex is always a modeled exception when the code below runs.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    // Metadata is set on the already-built exception so it carries the raw response and the parsed
    // details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
