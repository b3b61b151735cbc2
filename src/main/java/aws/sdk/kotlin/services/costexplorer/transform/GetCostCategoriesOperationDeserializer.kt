package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostCategoriesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetCostCategoriesOperationDeserializer : HttpDeserialize<GetCostCategoriesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetCostCategoriesResponse {
        // Non-success statuses are handed to throwGetCostCategoriesError before any body is read.
        if (!response.status.isSuccess()) {
            throwGetCostCategoriesError(context, response)
        }
        val builder = GetCostCategoriesResponse.Builder()
        val payload = response.body.readAll()
        // With no body, nothing is parsed and build() returns a response with every field unset.
        if (payload != null) {
            deserializeGetCostCategoriesOperationBody(builder, payload)
        }
        return builder.build()
    }
}
