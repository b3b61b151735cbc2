package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomalyMonitorsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class GetAnomalyMonitorsOperationSerializer : HttpSerialize<GetAnomalyMonitorsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAnomalyMonitorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request posts to the root path, and only the JSON body differs.
            path = "/"
        }

        val payload = serializeGetAnomalyMonitorsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type that is already set instead of overwriting it.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}
