package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomaliesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetAnomaliesOperationDeserializer : HttpDeserialize<GetAnomaliesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAnomaliesResponse {
        // Non-2xx statuses never reach the builder, because the error path always throws.
        if (!response.status.isSuccess()) throwGetAnomaliesError(context, response)

        val builder = GetAnomaliesResponse.Builder()
        // A null body skips parsing, so the response is built with its fields left unset.
        response.body.readAll()?.let { deserializeGetAnomaliesOperationBody(builder, it) }
        return builder.build()
    }
}
