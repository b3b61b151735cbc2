package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetReservationUtilizationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetReservationUtilizationOperationSerializer : HttpSerialize<GetReservationUtilizationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetReservationUtilizationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
            // The whole body is serialized up front into a byte array.
            body = ByteArrayContent(serializeGetReservationUtilizationOperationBody(context, input))
            // setMissing leaves any Content-Type already set untouched. Otherwise the JSON 1.1
            // media type is used.
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}
