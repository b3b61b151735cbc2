package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostForecastRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetCostForecastOperationSerializer: HttpSerialize<GetCostForecastRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetCostForecastRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // Every operation posts to the root path; the request body determines what is done.
            path = "/"
        }
        val payload = serializeGetCostForecastOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Sets the JSON 1.1 content type only when no Content-Type header is already present, so
        // an earlier value is kept.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}
