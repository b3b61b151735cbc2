/*
 * Turns the HTTP response of the GetCostCategories operation into either a
 * GetCostCategoriesResponse or a thrown exception. On a success status, the whole body is read and
 * its JSON fields are copied into a response builder. On any other status, the body is parsed for
 * an error code that picks a modeled exception deserializer, with a generic CostExplorerException
 * for unknown codes. Error metadata from the rewrapped response is set on each exception this code
 * throws.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.GetCostCategoriesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class GetCostCategoriesOperationDeserializer : HttpDeserialize<GetCostCategoriesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetCostCategoriesResponse {
        // throwGetCostCategoriesError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwGetCostCategoriesError(context, response)
        }
        val builder = GetCostCategoriesResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves every builder field unset, so build() gives a response with no names,
        // values or page token.
        if (payload != null) {
            deserializeGetCostCategoriesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeGetCostCategoriesOperationBody(builder: GetCostCategoriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches findNextFieldIndex against the indexes these descriptors get when
    // registered in OBJ_DESCRIPTOR.
    val COSTCATEGORYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CostCategoryNames"))
    val COSTCATEGORYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CostCategoryValues"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYNAMES_DESCRIPTOR)
        field(COSTCATEGORYVALUES_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; unknown
        // keys fall to skipValue, so extra fields in the body do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                COSTCATEGORYNAMES_DESCRIPTOR.index -> builder.costCategoryNames = deserializer.deserializeList(COSTCATEGORYNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped, so ["a", null, "b"] becomes
                        // the two-element list ["a", "b"].
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                COSTCATEGORYVALUES_DESCRIPTOR.index -> builder.costCategoryValues = deserializer.deserializeList(COSTCATEGORYVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Same null handling as the names list: null entries are read past and not
                        // added.
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                NEXTPAGETOKEN_DESCRIPTOR.index -> builder.nextPageToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwGetCostCategoriesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and the response is rewrapped with those bytes, so the modeled
    // deserializers below get the same payload.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed becomes an UnknownServiceErrorException with the
        // parse failure as its cause and no error details.
        val err = UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The parsed error code picks the deserializer; any other code throws a plain
    // CostExplorerException with the parsed message.
    val modeledExceptionDeserializer: HttpDeserialize<CostExplorerException> = when (errorDetails.code) {
        "BillExpirationException" -> BillExpirationExceptionDeserializer()
        "DataUnavailableException" -> DataUnavailableExceptionDeserializer()
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer()
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        "RequestChangedException" -> RequestChangedExceptionDeserializer()
        else -> throw CostExplorerException(errorDetails.message).also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }

    val ex = modeledExceptionDeserializer.deserialize(context, wrappedResponse)
    // Metadata is set after the modeled exception is built, using the same wrapped response and
    // parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
