package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DeleteCostCategoryDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteCostCategoryDefinitionOperationDeserializer : HttpDeserialize<DeleteCostCategoryDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteCostCategoryDefinitionResponse {
        // Non-success statuses go to the error handler before any response is built.
        if (!response.status.isSuccess()) throwDeleteCostCategoryDefinitionError(context, response)

        val builder = DeleteCostCategoryDefinitionResponse.Builder()
        // A null body skips field parsing, so every field keeps its builder default.
        response.body.readAll()?.let { deserializeDeleteCostCategoryDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}
