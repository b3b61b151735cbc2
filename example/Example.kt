/*
 * Starts CostExplorerStandIn over the stubs/data directory and points a CostExplorerClient at the
 * port that start returns. It then makes a short series of calls: create a cost category, describe
 * it by the returned ARN, list its values for a one-month interval, print each anomaly
 * subscription, and read a monthly cost forecast and Savings Plans utilization. The describe must
 * follow the create, because it reads the ARN from the create response. The finally block stops
 * the service whether or not a call throws.
 */
import aws.sdk.kotlin.services.costexplorer.CostExplorerClient
import aws.sdk.kotlin.services.costexplorer.model.*
import kotlinx.coroutines.runBlocking
import standin.CostExplorerStandIn
import java.nio.file.Path

fun main() = runBlocking {
    val service = CostExplorerStandIn(Path.of("stubs/data"))
    val port = service.start()
    try {
        val client = CostExplorerClient {
            region = "us-east-1"
            // Every request goes to this local address instead of the fixed default host in
            // DefaultCostExplorerClient.
            endpointUrl = "http://127.0.0.1:$port"
        }
        val created = client.createCostCategoryDefinition(CreateCostCategoryDefinitionRequest {
            name = "Teams"
            ruleVersion = CostCategoryRuleVersion.CostCategoryExpressionV1
            rules = listOf(CostCategoryRule {
                value = "Storage"
                rule = Expression { dimensions = DimensionValues { key = Dimension.Service; values = listOf("Amazon S3") } }
            })
        })
        println("Created cost category ${created.costCategoryArn}, effective from ${created.effectiveStart}")
        val described = client.describeCostCategoryDefinition(DescribeCostCategoryDefinitionRequest { costCategoryArn = created.costCategoryArn })
        println("Described: ${described.costCategory}")
        // A single interval object is reused for the category values, forecast and utilization
        // calls.
        val month = DateInterval { start = "2024-06-01"; end = "2024-07-01" }
        println("Cost category values: ${client.getCostCategories(GetCostCategoriesRequest { costCategoryName = "Teams"; timePeriod = month }).costCategoryValues}")
        // orEmpty turns a missing list into an empty one, so the loop runs zero times instead of
        // throwing.
        for (subscription in client.getAnomalySubscriptions(GetAnomalySubscriptionsRequest {}).anomalySubscriptions.orEmpty()) {
            println("Subscription ${subscription.subscriptionName}: ${subscription.frequency}, threshold ${subscription.threshold}")
        }
        val forecast = client.getCostForecast(GetCostForecastRequest {
            timePeriod = month
            metric = Metric.UnblendedCost
            granularity = Granularity.Monthly
        })
        // total and the utilization chain below are nullable, so a missing field prints as null
        // rather than throwing.
        println("Forecast total: ${forecast.total?.amount} ${forecast.total?.unit}")
        val utilization = client.getSavingsPlansUtilization(GetSavingsPlansUtilizationRequest { timePeriod = month })
        println("Savings Plans utilization: ${utilization.total?.utilization?.utilizationPercentage}%")
    } finally {
        service.stop()
    }
}
