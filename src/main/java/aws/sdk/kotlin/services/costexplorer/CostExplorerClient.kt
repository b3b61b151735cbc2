/*
 * Declares the Cost Explorer operations as suspend functions, each taking one request model and
 * returning its response model, plus the immutable Config they share. Callers build a client
 * through the companion. invoke runs a configuration block on a fresh Config.Builder, freezes it
 * with build and hands the Config to DefaultCostExplorerClient. fromEnvironment fills the same
 * builder from load options and environment variables instead. Config carries only an endpoint URL
 * and a region, both nullable.
 */
package aws.sdk.kotlin.services.costexplorer

import aws.sdk.kotlin.runtime.config.AwsClientConfigLoadOptions
import aws.sdk.kotlin.services.costexplorer.model.*

interface CostExplorerClient {
    // This is a read-only snapshot taken when the client is constructed; later changes to the
    // Builder that produced it do not reach it.
    val config: Config

    suspend fun createAnomalyMonitor(input: CreateAnomalyMonitorRequest): CreateAnomalyMonitorResponse
    suspend fun createCostCategoryDefinition(input: CreateCostCategoryDefinitionRequest): CreateCostCategoryDefinitionResponse
    suspend fun deleteAnomalySubscription(input: DeleteAnomalySubscriptionRequest): DeleteAnomalySubscriptionResponse
    suspend fun deleteCostCategoryDefinition(input: DeleteCostCategoryDefinitionRequest): DeleteCostCategoryDefinitionResponse
    suspend fun describeCostCategoryDefinition(input: DescribeCostCategoryDefinitionRequest): DescribeCostCategoryDefinitionResponse
    suspend fun getAnomalies(input: GetAnomaliesRequest): GetAnomaliesResponse
    suspend fun getAnomalyMonitors(input: GetAnomalyMonitorsRequest): GetAnomalyMonitorsResponse
    suspend fun getAnomalySubscriptions(input: GetAnomalySubscriptionsRequest): GetAnomalySubscriptionsResponse
    suspend fun getCostAndUsageWithResources(input: GetCostAndUsageWithResourcesRequest): GetCostAndUsageWithResourcesResponse
    suspend fun getCostCategories(input: GetCostCategoriesRequest): GetCostCategoriesResponse
    suspend fun getCostForecast(input: GetCostForecastRequest): GetCostForecastResponse
    suspend fun getReservationPurchaseRecommendation(input: GetReservationPurchaseRecommendationRequest): GetReservationPurchaseRecommendationResponse
    suspend fun getReservationUtilization(input: GetReservationUtilizationRequest): GetReservationUtilizationResponse
    suspend fun getRightsizingRecommendation(input: GetRightsizingRecommendationRequest): GetRightsizingRecommendationResponse
    suspend fun getSavingsPlansPurchaseRecommendation(input: GetSavingsPlansPurchaseRecommendationRequest): GetSavingsPlansPurchaseRecommendationResponse
    suspend fun getSavingsPlansUtilization(input: GetSavingsPlansUtilizationRequest): GetSavingsPlansUtilizationResponse
    suspend fun getSavingsPlansUtilizationDetails(input: GetSavingsPlansUtilizationDetailsRequest): GetSavingsPlansUtilizationDetailsResponse
    suspend fun getUsageForecast(input: GetUsageForecastRequest): GetUsageForecastResponse
    suspend fun updateAnomalySubscription(input: UpdateAnomalySubscriptionRequest): UpdateAnomalySubscriptionResponse
    suspend fun updateCostCategoryDefinition(input: UpdateCostCategoryDefinitionRequest): UpdateCostCategoryDefinitionResponse

    companion object {
        /**
         * A new Builder is made on each call, so two clients never share mutable configuration.
         */
        operator fun invoke(block: Config.Builder.() -> Unit = CostExplorerClientCompanionInvokeClosure): CostExplorerClient =
            DefaultCostExplorerClient(Config.Builder().apply(block).build())

        /**
         * The block configures AwsClientConfigLoadOptions, but only its region is used, falling
         * back to the AWS_REGION variable when that is null. endpointUrl always comes from
         * AWS_ENDPOINT_URL, so when that variable is unset it stays null and requests go to the
         * default host.
         */
        suspend fun fromEnvironment(block: AwsClientConfigLoadOptions.() -> Unit = CostExplorerClientCompanionFromEnvironmentClosure): CostExplorerClient {
            val options = AwsClientConfigLoadOptions().apply(block)
            return invoke {
                region = options.region ?: System.getenv("AWS_REGION")
                endpointUrl = System.getenv("AWS_ENDPOINT_URL")
            }
        }
    }

    // The constructor is private and Builder.build is internal, so code outside the module gets a
    // Config only through the companion invoke.
    class Config private constructor(builder: Builder) {
        val endpointUrl: String? = builder.endpointUrl
        val region: String? = builder.region

        /**
         * This is a mutable holder filled inside the configuration block; a field left null means
         * not set.
         */
        class Builder {
            var endpointUrl: String? = null
            var region: String? = null

            internal fun build(): Config = Config(this)
        }
    }
}
