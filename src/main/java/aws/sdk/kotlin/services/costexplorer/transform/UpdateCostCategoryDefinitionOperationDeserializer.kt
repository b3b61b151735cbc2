package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.UpdateCostCategoryDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateCostCategoryDefinitionOperationDeserializer : HttpDeserialize<UpdateCostCategoryDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateCostCategoryDefinitionResponse {
        // Any non-success status goes to the error path, which returns Nothing, so the code below
        // runs only for successful responses.
        if (!response.status.isSuccess()) throwUpdateCostCategoryDefinitionError(context, response)

        val builder = UpdateCostCategoryDefinitionResponse.Builder()

        val payload = response.body.readAll()
        // A null body leaves the builder empty, so the response is built with no fields set.
        if (payload != null) {
            deserializeUpdateCostCategoryDefinitionOperationBody(builder, payload)
        }

        return builder.build()
    }
}
