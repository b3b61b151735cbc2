package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.UpdateCostCategoryDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class UpdateCostCategoryDefinitionOperationSerializer : HttpSerialize<UpdateCostCategoryDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateCostCategoryDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path, so the request body carries all of the input.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeUpdateCostCategoryDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already present and adds the JSON 1.1 type only when
        // none is set.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
