package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansUtilizationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class GetSavingsPlansUtilizationOperationSerializer : HttpSerialize<GetSavingsPlansUtilizationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSavingsPlansUtilizationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
            // The whole input is serialized into memory as one byte array before the request is
            // sent.
            body = ByteArrayContent(serializeGetSavingsPlansUtilizationOperationBody(context, input))
            // setMissing keeps any Content-Type already present; the awsJson1_1 media type applies
            // only when none was set.
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}
