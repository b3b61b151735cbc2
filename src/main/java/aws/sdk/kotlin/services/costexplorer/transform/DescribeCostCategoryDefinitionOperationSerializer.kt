package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DescribeCostCategoryDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class DescribeCostCategoryDefinitionOperationSerializer : HttpSerialize<DescribeCostCategoryDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeCostCategoryDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        var requestBuilder = builder
        requestBuilder.method = HttpMethod.POST
        requestBuilder.url {
            // The path is always "/", so no input value ends up in the URL.
            this.path = "/"
        }
        val payload = serializeDescribeCostCategoryDefinitionOperationBody(context, input)
        requestBuilder.body = ByteArrayContent(payload)
        // setMissing leaves a Content-Type that is already present untouched.
        requestBuilder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
