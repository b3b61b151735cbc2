package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansUtilizationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetSavingsPlansUtilizationOperationDeserializer : HttpDeserialize<GetSavingsPlansUtilizationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSavingsPlansUtilizationResponse {
        // Error statuses go to the error handler before the body is read, so error payloads are
        // never parsed as a success response.
        if (!response.status.isSuccess()) {
            throwGetSavingsPlansUtilizationError(context, response)
        }

        val builder = GetSavingsPlansUtilizationResponse.Builder()
        val payload = response.body.readAll()
        // Without a body, a response with every field unset is still returned.
        if (payload != null) {
            deserializeGetSavingsPlansUtilizationOperationBody(builder, payload)
        }

        return builder.build()
    }
}
