/*
 * Turns a GetSavingsPlansUtilization HTTP response into either a built response object or a thrown
 * exception. The deserializer class checks the status first, and any non-success status goes to
 * the error function. That function reads the body, parses an error code from it and throws either
 * a modeled exception or a plain CostExplorerException. On success the whole body is read and
 * handed to the body function, which walks the JSON object's fields into the builder. If no
 * payload is read, a builder with no fields set is built.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansUtilizationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansUtilizationByTime
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetSavingsPlansUtilizationOperationDeserializer : HttpDeserialize<GetSavingsPlansUtilizationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSavingsPlansUtilizationResponse {
        // The status check comes before any body read, because the error path reads the body
        // itself.
        if (!response.status.isSuccess()) {
            throwGetSavingsPlansUtilizationError(context, response)
        }

        val builder = GetSavingsPlansUtilizationResponse.Builder()
        val payload = response.body.readAll()
        // With a null payload, no fields are filled and build() runs on an empty builder.
        if (payload != null) {
            deserializeGetSavingsPlansUtilizationOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * The return type is Nothing because every path ends in a throw. The body is read once here, and
 * later steps use wrappedResponse, which is built with those same bytes.
 */
internal suspend fun throwGetSavingsPlansUtilizationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error document cannot be parsed, an UnknownServiceErrorException carrying the parse
    // failure as its cause is thrown. Its metadata is set with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Only the codes listed here map to modeled exceptions; any other code becomes a plain
    // CostExplorerException.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
    // The modeled deserializer builds the exception from the wrapped response. Error metadata is
    // attached before it is thrown.
    val ex = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetSavingsPlansUtilizationOperationBody(builder: GetSavingsPlansUtilizationResponse.Builder, payload: ByteArray) {
    // Each JSON key is matched to a descriptor through its serial name. findNextFieldIndex then
    // yields that descriptor's index.
    val deserializer = JsonDeserializer(payload)
    val SAVINGSPLANSUTILIZATIONSBYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SavingsPlansUtilizationsByTime"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Total"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SAVINGSPLANSUTILIZATIONSBYTIME_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. Keys with
        // no descriptor here are skipped, so they do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SAVINGSPLANSUTILIZATIONSBYTIME_DESCRIPTOR.index -> builder.savingsPlansUtilizationsByTime =
                    deserializer.deserializeList(SAVINGSPLANSUTILIZATIONSBYTIME_DESCRIPTOR) {
                        // Null entries are dropped, so [a, null, b] yields a list of two elements.
                        val col0 = mutableListOf<SavingsPlansUtilizationByTime>()
                        while (hasNextElement()) {
                            // null list entries are consumed and dropped
                            if (nextHasValue()) {
                                val el0 = deserializeSavingsPlansUtilizationByTimeDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // Total is read as a nested object by its own document deserializer.
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeSavingsPlansUtilizationAggregatesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
