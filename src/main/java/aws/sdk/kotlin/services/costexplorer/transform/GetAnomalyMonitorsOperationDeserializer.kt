package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomalyMonitorsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetAnomalyMonitorsOperationDeserializer : HttpDeserialize<GetAnomalyMonitorsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAnomalyMonitorsResponse {
        if (!response.status.isSuccess()) throwGetAnomalyMonitorsError(context, response)

        val builder = GetAnomalyMonitorsResponse.Builder()
        response.body.readAll()?.let { deserializeGetAnomalyMonitorsOperationBody(builder, it) }
        return builder.build()
    }
}
