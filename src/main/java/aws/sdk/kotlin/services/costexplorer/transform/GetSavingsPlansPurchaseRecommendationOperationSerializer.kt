/*
 * Builds the HTTP request for the savings-plans purchase recommendation call. serialize makes a
 * POST to the root path, and its body comes from the body function, which writes the set input
 * fields as one JSON object. The Content-Type header is set only when no earlier step has already
 * set it.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansPurchaseRecommendationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class GetSavingsPlansPurchaseRecommendationOperationSerializer: HttpSerialize<GetSavingsPlansPurchaseRecommendationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSavingsPlansPurchaseRecommendationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeGetSavingsPlansPurchaseRecommendationOperationBody(context, input))
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeGetSavingsPlansPurchaseRecommendationOperationBody(context: ExecutionContext, input: GetSavingsPlansPurchaseRecommendationRequest): ByteArray {
    val serializer = JsonSerializer()
    val LOOKBACKPERIODINDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LookbackPeriodInDays"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val PAYMENTOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PaymentOption"))
    val SAVINGSPLANSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SavingsPlansType"))
    val TERMINYEARS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TermInYears"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOOKBACKPERIODINDAYS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(PAYMENTOPTION_DESCRIPTOR)
        field(SAVINGSPLANSTYPE_DESCRIPTOR)
        field(TERMINYEARS_DESCRIPTOR)
    }
    // Each field is written only when its input property is non-null, so an unset property is left
    // out of the JSON instead of being sent as null. An input with nothing set produces an object
    // with no fields.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Wrapped properties such as this one are written through their value, while nextPageToken
        // below is passed to field directly.
        input.lookbackPeriodInDays?.let { field(LOOKBACKPERIODINDAYS_DESCRIPTOR, it.value) }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        input.paymentOption?.let { field(PAYMENTOPTION_DESCRIPTOR, it.value) }
        input.savingsPlansType?.let { field(SAVINGSPLANSTYPE_DESCRIPTOR, it.value) }
        input.termInYears?.let { field(TERMINYEARS_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
