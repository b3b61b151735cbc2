package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CreateCostCategoryDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateCostCategoryDefinitionOperationDeserializer : HttpDeserialize<CreateCostCategoryDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateCostCategoryDefinitionResponse {
        if (!response.status.isSuccess()) throwCreateCostCategoryDefinitionError(context, response)
        val builder = CreateCostCategoryDefinitionResponse.Builder()
        response.body.readAll()?.let { deserializeCreateCostCategoryDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}
