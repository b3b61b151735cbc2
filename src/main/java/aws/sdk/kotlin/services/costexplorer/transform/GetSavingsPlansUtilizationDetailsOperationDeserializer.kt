/*
 * Turns a GetSavingsPlansUtilizationDetails HTTP response into either a filled response object or
 * a thrown exception. deserialize sends any non-success status to
 * throwGetSavingsPlansUtilizationDetailsError, which never returns. Otherwise it reads the whole
 * body and hands it to deserializeGetSavingsPlansUtilizationDetailsOperationBody, which fills the
 * builder field by field. Nested structs and list elements are parsed by document deserializers
 * that share the same JsonDeserializer, so each must consume exactly its own value. Error
 * responses are matched by error code to one of three modeled exception deserializers.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansUtilizationDetailsResponse
import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansUtilizationDetail
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal class GetSavingsPlansUtilizationDetailsOperationDeserializer : HttpDeserialize<GetSavingsPlansUtilizationDetailsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSavingsPlansUtilizationDetailsResponse {
        // The error function returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwGetSavingsPlansUtilizationDetailsError(context, response)

        val builder = GetSavingsPlansUtilizationDetailsResponse.Builder()
        // A null body skips parsing, so build() yields a response with every field unset.
        response.body.readAll()?.let { deserializeGetSavingsPlansUtilizationDetailsOperationBody(builder, it) }
        return builder.build()
    }
}

internal fun deserializeGetSavingsPlansUtilizationDetailsOperationBody(builder: GetSavingsPlansUtilizationDetailsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SAVINGSPLANSUTILIZATIONDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SavingsPlansUtilizationDetails"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Total"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SAVINGSPLANSUTILIZATIONDETAILS_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
    }
    // findNextFieldIndex gives the index of the next known key, or null at the end of the object;
    // the loop ends only on null. Keys may arrive in any order, and keys that match no descriptor
    // go to skipValue so they are ignored.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SAVINGSPLANSUTILIZATIONDETAILS_DESCRIPTOR.index -> builder.savingsPlansUtilizationDetails = deserializer.deserializeList(SAVINGSPLANSUTILIZATIONDETAILS_DESCRIPTOR) {
                    val col0 = mutableListOf<SavingsPlansUtilizationDetail>()
                    while (hasNextElement()) {
                        // Null entries in the JSON array are consumed and dropped, so an array of
                        // a detail, a null and another detail yields a list of two.
                        if (nextHasValue()) col0.add(deserializeSavingsPlansUtilizationDetailDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeDateIntervalDocument(deserializer)
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeSavingsPlansUtilizationAggregatesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetSavingsPlansUtilizationDetailsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // readAll consumes the body, so the response is re-wrapped with the bytes already read. Both
    // the modeled deserializer and the error metadata then work from this wrapped copy.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error envelope cannot be parsed, an UnknownServiceErrorException is thrown instead.
    // It wraps the cause and has no error details attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Only these three codes get a modeled exception. Any other code throws a plain
    // CostExplorerException that carries the parsed message and the response metadata.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    // The modeled exception is parsed from the wrapped response. It then gets the response
    // metadata and parsed error details before it is thrown.
    val ex = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
