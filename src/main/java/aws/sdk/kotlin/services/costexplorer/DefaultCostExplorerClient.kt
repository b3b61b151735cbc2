/*
 * Implements every CostExplorerClient operation by routing it through one private call helper,
 * passing the operation name and a matching serializer and deserializer. call lets the serializer
 * build a Smithy HTTP request and stamps the X-Amz-Target header. It then rebuilds the request for
 * the JDK HttpClient, sends it, and wraps the raw reply in a Smithy HttpResponse for the
 * deserializer. The only state is the config passed in and one HttpClient reused by all calls.
 * Each call gets a fresh ExecutionContext, shared only between its own serializer and
 * deserializer.
 */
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

/**
 * Instances are created by CostExplorerClient.invoke; of the config, only endpointUrl is read
 * here, as the base of every request URI.
 */
internal class DefaultCostExplorerClient(override val config: CostExplorerClient.Config) : CostExplorerClient {
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    /**
     * Each operation passes its wire name, which becomes the suffix of X-Amz-Target, along with
     * fresh serializer and deserializer instances. Adding an operation needs a method here, the
     * interface method and a matching serializer pair.
     */
    override suspend fun createAnomalyMonitor(input: CreateAnomalyMonitorRequest) =
        call("CreateAnomalyMonitor", input, CreateAnomalyMonitorOperationSerializer(), CreateAnomalyMonitorOperationDeserializer())

    override suspend fun createCostCategoryDefinition(input: CreateCostCategoryDefinitionRequest) =
        call("CreateCostCategoryDefinition", input, CreateCostCategoryDefinitionOperationSerializer(), CreateCostCategoryDefinitionOperationDeserializer())

    override suspend fun deleteAnomalySubscription(input: DeleteAnomalySubscriptionRequest) =
        call("DeleteAnomalySubscription", input, DeleteAnomalySubscriptionOperationSerializer(), DeleteAnomalySubscriptionOperationDeserializer())

    override suspend fun deleteCostCategoryDefinition(input: DeleteCostCategoryDefinitionRequest) =
        call("DeleteCostCategoryDefinition", input, DeleteCostCategoryDefinitionOperationSerializer(), DeleteCostCategoryDefinitionOperationDeserializer())

    override suspend fun describeCostCategoryDefinition(input: DescribeCostCategoryDefinitionRequest) =
        call("DescribeCostCategoryDefinition", input, DescribeCostCategoryDefinitionOperationSerializer(), DescribeCostCategoryDefinitionOperationDeserializer())

    override suspend fun getAnomalies(input: GetAnomaliesRequest) =
        call("GetAnomalies", input, GetAnomaliesOperationSerializer(), GetAnomaliesOperationDeserializer())

    override suspend fun getAnomalyMonitors(input: GetAnomalyMonitorsRequest) =
        call("GetAnomalyMonitors", input, GetAnomalyMonitorsOperationSerializer(), GetAnomalyMonitorsOperationDeserializer())

    override suspend fun getAnomalySubscriptions(input: GetAnomalySubscriptionsRequest) =
        call("GetAnomalySubscriptions", input, GetAnomalySubscriptionsOperationSerializer(), GetAnomalySubscriptionsOperationDeserializer())

    override suspend fun getCostAndUsageWithResources(input: GetCostAndUsageWithResourcesRequest) =
        call("GetCostAndUsageWithResources", input, GetCostAndUsageWithResourcesOperationSerializer(), GetCostAndUsageWithResourcesOperationDeserializer())

    override suspend fun getCostCategories(input: GetCostCategoriesRequest) =
        call("GetCostCategories", input, GetCostCategoriesOperationSerializer(), GetCostCategoriesOperationDeserializer())

    override suspend fun getCostForecast(input: GetCostForecastRequest) =
        call("GetCostForecast", input, GetCostForecastOperationSerializer(), GetCostForecastOperationDeserializer())

    override suspend fun getReservationPurchaseRecommendation(input: GetReservationPurchaseRecommendationRequest) =
        call("GetReservationPurchaseRecommendation", input, GetReservationPurchaseRecommendationOperationSerializer(), GetReservationPurchaseRecommendationOperationDeserializer())

    override suspend fun getReservationUtilization(input: GetReservationUtilizationRequest) =
        call("GetReservationUtilization", input, GetReservationUtilizationOperationSerializer(), GetReservationUtilizationOperationDeserializer())

    override suspend fun getRightsizingRecommendation(input: GetRightsizingRecommendationRequest) =
        call("GetRightsizingRecommendation", input, GetRightsizingRecommendationOperationSerializer(), GetRightsizingRecommendationOperationDeserializer())

    override suspend fun getSavingsPlansPurchaseRecommendation(input: GetSavingsPlansPurchaseRecommendationRequest) =
        call("GetSavingsPlansPurchaseRecommendation", input, GetSavingsPlansPurchaseRecommendationOperationSerializer(), GetSavingsPlansPurchaseRecommendationOperationDeserializer())

    override suspend fun getSavingsPlansUtilization(input: GetSavingsPlansUtilizationRequest) =
        call("GetSavingsPlansUtilization", input, GetSavingsPlansUtilizationOperationSerializer(), GetSavingsPlansUtilizationOperationDeserializer())

    override suspend fun getSavingsPlansUtilizationDetails(input: GetSavingsPlansUtilizationDetailsRequest) =
        call("GetSavingsPlansUtilizationDetails", input, GetSavingsPlansUtilizationDetailsOperationSerializer(), GetSavingsPlansUtilizationDetailsOperationDeserializer())

    override suspend fun getUsageForecast(input: GetUsageForecastRequest) =
        call("GetUsageForecast", input, GetUsageForecastOperationSerializer(), GetUsageForecastOperationDeserializer())

    override suspend fun updateAnomalySubscription(input: UpdateAnomalySubscriptionRequest) =
        call("UpdateAnomalySubscription", input, UpdateAnomalySubscriptionOperationSerializer(), UpdateAnomalySubscriptionOperationDeserializer())

    override suspend fun updateCostCategoryDefinition(input: UpdateCostCategoryDefinitionRequest) =
        call("UpdateCostCategoryDefinition", input, UpdateCostCategoryDefinitionOperationSerializer(), UpdateCostCategoryDefinitionOperationDeserializer())

    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // A new context per call keeps attributes of one request out of another; the same instance
        // goes to both serialize and deserialize.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // For example, getCostForecast sends AWSInsightsIndexService.GetCostForecast.
        request.headers["X-Amz-Target"] = "AWSInsightsIndexService.$operation"
        val uri = URI.create((config.endpointUrl ?: "https://ce.us-east-1.amazonaws.com") + request.url.path)
        // readAll suspends to collect the body; a null result becomes a zero-length array, so
        // bodyless requests still send an empty body.
        val body = HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0))
        val httpRequest = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> httpRequest.header(name, value) }
        // sendAsync returns a CompletableFuture; await suspends the coroutine instead of blocking
        // a thread, and rethrows the failure of a failed future here.
        val answer = httpClient.sendAsync(httpRequest.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // Only the first value of each response header is kept, so a header sent twice reaches the
        // deserializer with just its first value.
        answer.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        // The body is already fully read into a byte array, so the deserializer gets in-memory
        // content along with the numeric status wrapped as HttpStatusCode.
        return deserializer.deserialize(context, HttpResponse(HttpStatusCode(answer.statusCode()), headers, ByteArrayContent(answer.body())))
    }
}
