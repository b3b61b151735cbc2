package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomalySubscriptionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class GetAnomalySubscriptionsOperationSerializer : HttpSerialize<GetAnomalySubscriptionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAnomalySubscriptionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always "/"; nothing from the request goes into the URL.
            path = "/"
        }

        val payload = serializeGetAnomalySubscriptionsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set on the builder instead of overwriting it.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}
