/*
 * Builds the HTTP request for the reservation purchase recommendation call. It is always a POST to
 * path "/", and its JSON body holds only the request's next page token and service fields. The
 * serializer class sets the method, path and Content-Type, and the body bytes come from
 * serializeGetReservationPurchaseRecommendationOperationBody.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetReservationPurchaseRecommendationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class GetReservationPurchaseRecommendationOperationSerializer : HttpSerialize<GetReservationPurchaseRecommendationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetReservationPurchaseRecommendationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
            builder.url {
                this.path = "/"
            }
        // The body is fully serialized into a byte array before the headers are set.
        builder.body = ByteArrayContent(serializeGetReservationPurchaseRecommendationOperationBody(context, input))
        // setMissing leaves any Content-Type that is already on the builder unchanged.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeGetReservationPurchaseRecommendationOperationBody(context: ExecutionContext, input: GetReservationPurchaseRecommendationRequest): ByteArray {
    val serializer = JsonSerializer()
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the JSON entirely rather than written as null; with only
        // service set, the body is an object with just the Service key.
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        input.service?.let { field(SERVICE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
