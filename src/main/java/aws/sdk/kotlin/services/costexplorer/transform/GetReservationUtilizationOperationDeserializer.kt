/*
 * Turns the HTTP response of the reservation-utilization call into either a built
 * GetReservationUtilizationResponse or a thrown exception. The operation deserializer checks the
 * status first. A non-success status goes to throwGetReservationUtilizationError, which never
 * returns. A success status has its body read and passed, with a fresh builder, to
 * deserializeGetReservationUtilizationOperationBody. The body function sets only the builder
 * fields whose JSON keys appear, and the error function picks an exception type from the parsed
 * error code.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetReservationUtilizationResponse
import aws.sdk.kotlin.services.costexplorer.model.UtilizationByTime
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

internal fun deserializeGetReservationUtilizationOperationBody(
    builder: GetReservationUtilizationResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex reports each field by the index of the descriptor registered in
    // OBJ_DESCRIPTOR, which the when below matches against.
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Total"))
    val UTILIZATIONSBYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UtilizationsByTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
        field(UTILIZATIONSBYTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the JSON gives them until findNextFieldIndex returns
        // null at the end of the object. Keys with no descriptor go to skipValue and are dropped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeReservationAggregatesDocument(deserializer)
                UTILIZATIONSBYTIME_DESCRIPTOR.index -> builder.utilizationsByTime = deserializer.deserializeList(UTILIZATIONSBYTIME_DESCRIPTOR) {
                    val col0 = mutableListOf<UtilizationByTime>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed and not added, so [a, null, b] yields a
                        // list of two elements.
                        if (nextHasValue()) {
                            val el0 = deserializeUtilizationByTimeDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetReservationUtilizationError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The body is read once and wrapped back into the response so that both the error-code parser
    // and the modeled exception deserializer can read the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val ue = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        ue.setAseErrorMetadata(wrappedResponse, null)
        throw ue
    }

    // A null result here means the code has no modeled exception.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException>? = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        else -> null
    }
    if (modeledExceptionDeserializer != null) {
        val modeledException = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
        modeledException.setAseErrorMetadata(wrappedResponse, errorDetails)
        throw modeledException
    }
    // Codes not listed above fall back to the base exception.
    throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal class GetReservationUtilizationOperationDeserializer : HttpDeserialize<GetReservationUtilizationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetReservationUtilizationResponse {
        // Because the error function returns Nothing, the lines below run only for success
        // statuses.
        if (!response.status.isSuccess()) throwGetReservationUtilizationError(context, response)
        val builder = GetReservationUtilizationResponse.Builder()
        // If readAll gives null, nothing is set from the body and build runs on the empty builder.
        response.body.readAll()?.let { deserializeGetReservationUtilizationOperationBody(builder, it) }
        return builder.build()
    }
}
