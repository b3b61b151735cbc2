package aws.sdk.kotlin.services.costexplorer

import aws.sdk.kotlin.services.costexplorer.model.*
import aws.sdk.kotlin.services.costexplorer.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

internal class DefaultCostExplorerClient(override val config: CostExplorerClient.Config) : CostExplorerClient {
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    override suspend fun createAnomalyMonitor(input: CreateAnomalyMonitorRequest): CreateAnomalyMonitorResponse =
        call("CreateAnomalyMonitor", input, CreateAnomalyMonitorOperationSerializer(), CreateAnomalyMonitorOperationDeserializer())

    override suspend fun createCostCategoryDefinition(input: CreateCostCategoryDefinitionRequest): CreateCostCategoryDefinitionResponse =
        call("CreateCostCategoryDefinition", input, CreateCostCategoryDefinitionOperationSerializer(), CreateCostCategoryDefinitionOperationDeserializer())

    override suspend fun deleteAnomalySubscription(input: DeleteAnomalySubscriptionRequest): DeleteAnomalySubscriptionResponse =
        call("DeleteAnomalySubscription", input, DeleteAnomalySubscriptionOperationSerializer(), DeleteAnomalySubscriptionOperationDeserializer())

    override suspend fun deleteCostCategoryDefinition(input: DeleteCostCategoryDefinitionRequest): DeleteCostCategoryDefinitionResponse =
        call("DeleteCostCategoryDefinition", input, DeleteCostCategoryDefinitionOperationSerializer(), DeleteCostCategoryDefinitionOperationDeserializer())

    override suspend fun describeCostCategoryDefinition(input: DescribeCostCategoryDefinitionRequest): DescribeCostCategoryDefinitionResponse =
        call("DescribeCostCategoryDefinition", input, DescribeCostCategoryDefinitionOperationSerializer(), DescribeCostCategoryDefinitionOperationDeserializer())

    override suspend fun getAnomalies(input: GetAnomaliesRequest): GetAnomaliesResponse =
        call("GetAnomalies", input, GetAnomaliesOperationSerializer(), GetAnomaliesOperationDeserializer())

    override suspend fun getAnomalyMonitors(input: GetAnomalyMonitorsRequest): GetAnomalyMonitorsResponse =
        call("GetAnomalyMonitors", input, GetAnomalyMonitorsOperationSerializer(), GetAnomalyMonitorsOperationDeserializer())

    override suspend fun getAnomalySubscriptions(input: GetAnomalySubscriptionsRequest): GetAnomalySubscriptionsResponse =
        call("GetAnomalySubscriptions", input, GetAnomalySubscriptionsOperationSerializer(), GetAnomalySubscriptionsOperationDeserializer())

    override suspend fun getCostAndUsageWithResources(input: GetCostAndUsageWithResourcesRequest): GetCostAndUsageWithResourcesResponse =
        call("GetCostAndUsageWithResources", input, GetCostAndUsageWithResourcesOperationSerializer(), GetCostAndUsageWithResourcesOperationDeserializer())

    override suspend fun getCostCategories(input: GetCostCategoriesRequest): GetCostCategoriesResponse =
        call("GetCostCategories", input, GetCostCategoriesOperationSerializer(), GetCostCategoriesOperationDeserializer())

    override suspend fun getCostForecast(input: GetCostForecastRequest): GetCostForecastResponse =
        call("GetCostForecast", input, GetCostForecastOperationSerializer(), GetCostForecastOperationDeserializer())

    override suspend fun getReservationPurchaseRecommendation(input: GetReservationPurchaseRecommendationRequest): GetReservationPurchaseRecommendationResponse =
        call("GetReservationPurchaseRecommendation", input, GetReservationPurchaseRecommendationOperationSerializer(), GetReservationPurchaseRecommendationOperationDeserializer())

    override suspend fun getReservationUtilization(input: GetReservationUtilizationRequest): GetReservationUtilizationResponse =
        call("GetReservationUtilization", input, GetReservationUtilizationOperationSerializer(), GetReservationUtilizationOperationDeserializer())

    override suspend fun getRightsizingRecommendation(input: GetRightsizingRecommendationRequest): GetRightsizingRecommendationResponse =
        call("GetRightsizingRecommendation", input, GetRightsizingRecommendationOperationSerializer(), GetRightsizingRecommendationOperationDeserializer())

    override suspend fun getSavingsPlansPurchaseRecommendation(input: GetSavingsPlansPurchaseRecommendationRequest): GetSavingsPlansPurchaseRecommendationResponse =
        call("GetSavingsPlansPurchaseRecommendation", input, GetSavingsPlansPurchaseRecommendationOperationSerializer(), GetSavingsPlansPurchaseRecommendationOperationDeserializer())

    override suspend fun getSavingsPlansUtilization(input: GetSavingsPlansUtilizationRequest): GetSavingsPlansUtilizationResponse =
        call("GetSavingsPlansUtilization", input, GetSavingsPlansUtilizationOperationSerializer(), GetSavingsPlansUtilizationOperationDeserializer())

    override suspend fun getSavingsPlansUtilizationDetails(input: GetSavingsPlansUtilizationDetailsRequest): GetSavingsPlansUtilizationDetailsResponse =
        call("GetSavingsPlansUtilizationDetails", input, GetSavingsPlansUtilizationDetailsOperationSerializer(), GetSavingsPlansUtilizationDetailsOperationDeserializer())

    override suspend fun getUsageForecast(input: GetUsageForecastRequest): GetUsageForecastResponse =
        call("GetUsageForecast", input, GetUsageForecastOperationSerializer(), GetUsageForecastOperationDeserializer())

    override suspend fun updateAnomalySubscription(input: UpdateAnomalySubscriptionRequest): UpdateAnomalySubscriptionResponse =
        call("UpdateAnomalySubscription", input, UpdateAnomalySubscriptionOperationSerializer(), UpdateAnomalySubscriptionOperationDeserializer())

    override suspend fun updateCostCategoryDefinition(input: UpdateCostCategoryDefinitionRequest): UpdateCostCategoryDefinitionResponse =
        call("UpdateCostCategoryDefinition", input, UpdateCostCategoryDefinitionOperationSerializer(), UpdateCostCategoryDefinitionOperationDeserializer())

    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        request.headers["X-Amz-Target"] = "AWSInsightsIndexService.$operation"
        val uri = URI.create((config.endpointUrl ?: "https://ce.us-east-1.amazonaws.com") + request.url.path)
        val body = HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0))
        val httpRequest = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> httpRequest.header(name, value) }
        val answer = httpClient.sendAsync(httpRequest.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        answer.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        return deserializer.deserialize(context, HttpResponse(HttpStatusCode(answer.statusCode()), headers, ByteArrayContent(answer.body())))
    }
}
