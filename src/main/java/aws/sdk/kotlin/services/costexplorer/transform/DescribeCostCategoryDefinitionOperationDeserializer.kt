package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DescribeCostCategoryDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeCostCategoryDefinitionOperationDeserializer : HttpDeserialize<DescribeCostCategoryDefinitionResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeCostCategoryDefinitionResponse {
        // Non-success statuses go to the error path before the body is read.
        if (!response.status.isSuccess()) throwDescribeCostCategoryDefinitionError(context, response)

        val builder = DescribeCostCategoryDefinitionResponse.Builder()
        val payload = response.body.readAll()
        // A null body gives a response with every field unset instead of an error.
        if (payload != null) {
            deserializeDescribeCostCategoryDefinitionOperationBody(builder, payload)
        }

        return builder.build()
    }
}
