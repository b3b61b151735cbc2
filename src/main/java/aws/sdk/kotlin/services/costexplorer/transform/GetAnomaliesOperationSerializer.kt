package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomaliesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetAnomaliesOperationSerializer : HttpSerialize<GetAnomaliesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAnomaliesRequest): HttpRequestBuilder =
        HttpRequestBuilder()
            .apply {
                method = HttpMethod.POST
                url {
                    path = "/"
                }
                // The whole body is serialized into a byte array before the request is built.
                body = ByteArrayContent(serializeGetAnomaliesOperationBody(context, input))
                // setMissing leaves any Content-Type already present in place, so this value
                // applies only when none was set.
                headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
}
