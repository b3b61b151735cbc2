package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostAndUsageWithResourcesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class GetCostAndUsageWithResourcesOperationSerializer : HttpSerialize<GetCostAndUsageWithResourcesRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: GetCostAndUsageWithResourcesRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST

        url {
            // Every call is a POST to the root path, and all request fields travel in the JSON
            // body.
            path = "/"
        }

        val payload = serializeGetCostAndUsageWithResourcesOperationBody(context, input)
        body = ByteArrayContent(payload)

        // setMissing keeps any Content-Type already set on the builder.
        headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
