/*
 * Drives the Cost Explorer client over real HTTP against local servers and checks both directions
 * of serialization: the JSON body each operation sent, compared as a tree, and the decoded
 * response model. Most tests share one CostExplorerStandIn seeded from stubs/data. withData seeds
 * a fresh one from a temporary directory, and answering starts a bare HttpServer that returns a
 * fixed body with status 400 to every request, for error mapping. Every server started registers a
 * stop action in services, and stop runs them all after each test. One test calls a document
 * deserializer directly, with no server.
 */
package aws.sdk.kotlin.services.costexplorer

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.services.costexplorer.model.*
import aws.sdk.kotlin.services.costexplorer.transform.deserializeReservationCoverageGroupDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import standin.CostExplorerStandIn
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.*

class CostExplorerClientTest {
    // Both the expected and the recorded bodies are parsed into Jackson trees, so the comparison
    // ignores whitespace and member order; expected strings may list members in any order and span
    // several lines.
    private val mapper = ObjectMapper()
    // Holds the stop actions for every server this test started; clientOf and answering fill it,
    // and stop drains it.
    private val services = mutableListOf<() -> Unit>()
    // The shared server. sent only reads requests recorded here, so request checks apply to calls
    // made through client, not to clients from withData or answering.
    private val service = CostExplorerStandIn(Path.of("stubs/data"))
    // Built when the test instance is created, which starts the shared server and registers its
    // stop.
    private val client = clientOf(service)
    // Each model value used in requests is paired with its expected wire JSON, which is spliced
    // into the expected bodies, so a change to one must be mirrored in the other.
    private val month = DateInterval { start = "2024-05-01"; end = "2024-06-01" }
    private val monthJson = """{"Start":"2024-05-01","End":"2024-06-01"}"""
    private val s3 = Expression { dimensions = DimensionValues { key = Dimension.Service; values = listOf("Amazon S3", "Amazon EC2"); matchOptions = listOf(MatchOption.Equals) } }
    // Enum members go out as their wire strings: Dimension.Service as SERVICE and
    // MatchOption.Equals as EQUALS.
    private val s3Json = """{"Dimensions":{"Key":"SERVICE","Values":["Amazon S3","Amazon EC2"],"MatchOptions":["EQUALS"]}}"""
    // The tests expect the seeded data to already contain these ARNs; the anomaly and subscription
    // tests read them back rather than creating them.
    private val monitor1 = "arn:aws:ce::123456789012:anomalymonitor/0a1b2c3d-1111-4e5f-8a9b-0c1d2e3f4a5b"
    private val subscription1 = "arn:aws:ce::123456789012:anomalysubscription/4f3c1a2e-8d1b-4c6e-9a57-2b1f0e7d3c11"

    // Runs after every test, failed ones included, so no server outlives its test.
    @AfterTest
    fun stop() = services.forEach { it() }

    // start() returns the port the server listens on, which becomes the client's endpoint; the
    // stop action is registered before the client is returned.
    private fun clientOf(standIn: CostExplorerStandIn) =
        CostExplorerClient { endpointUrl = "http://127.0.0.1:${standIn.start()}" }.also { services += standIn::stop }

    private fun withData(vararg files: Pair<String, String>): CostExplorerClient {
        // Each pair becomes <name>.json in a new temporary directory, the name being the
        // operation, such as GetRightsizingRecommendation. With no pairs the directory is empty,
        // and the server has no data for any operation.
        val dir = Files.createTempDirectory("data")
        files.forEach { (name, body) -> Files.writeString(dir.resolve("$name.json"), body) }
        return clientOf(CostExplorerStandIn(dir))
    }

    private fun answering(body: String): CostExplorerClient {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets status 400 with the given body. A response length of 0 tells HttpServer
        // to stream the body in chunks, so its size need not be known in advance.
        server.createContext("/") { it.sendResponseHeaders(400, 0); it.responseBody.use { out -> out.write(body.toByteArray()) } }
        server.start()
        services += { server.stop(0) }
        // This client is not made through clientOf because there is no CostExplorerStandIn to stop
        // here; the server's own stop was registered instead.
        return CostExplorerClient { endpointUrl = "http://127.0.0.1:${server.address.port}" }
    }

    // Compares the expected body with the last request the shared service recorded for that
    // operation; a later call to the same operation replaces what is compared.
    private fun sent(operation: String, expected: String) =
        assertEquals(mapper.readTree(expected), mapper.readTree(service.lastRequest(operation)))

    // Fails if the response's text contains null anywhere, which catches any member, at any depth,
    // that decoding left unset. It can only be used where the stub response fills every member.
    private fun assertAllRead(response: Any) = assertFalse("null" in response.toString(), "a member was not read: $response")

    // A regular rule matching the s3 expression and an inherited-value rule taking its value from
    // the team tag; the create, describe and update tests all share them.
    private val rules = listOf(
        CostCategoryRule { value = "Storage"; rule = s3; type = CostCategoryRuleType.Regular },
        CostCategoryRule {
            type = CostCategoryRuleType.InheritedValue
            inheritedValue = CostCategoryInheritedValueDimension { dimensionName = CostCategoryInheritedValueDimensionName.Tag; dimensionKey = "team" }
        },
    )

    private suspend fun createCategory() = client.createCostCategoryDefinition(CreateCostCategoryDefinitionRequest {
        // Inside the builder block, rules names the builder's own property, so the test's list
        // must be reached through this@CostExplorerClientTest; an unqualified rules would assign
        // the property to itself.
        name = "Teams"; ruleVersion = CostCategoryRuleVersion.CostCategoryExpressionV1; rules = this@CostExplorerClientTest.rules; defaultValue = "Other"
    })

    // costCategory is asserted present with !!, so a response without it fails the test at once.
    private suspend fun describe(arn: String?) =
        client.describeCostCategoryDefinition(DescribeCostCategoryDefinitionRequest { costCategoryArn = arn }).costCategory!!

    @Test
    fun fromEnvironment() = runBlocking<Unit> {
        // The expected region and endpoint must come from the environment the test runs in; the
        // second call shows a region set in the block taking precedence.
        assertEquals(listOf("us-west-2", "http://127.0.0.1:4566"), CostExplorerClient.fromEnvironment().config.let { listOf(it.region, it.endpointUrl) })
        assertEquals("eu-west-1", CostExplorerClient.fromEnvironment { region = "eu-west-1" }.config.region)
    }

    @Test
    fun createCostCategoryDefinition() = runBlocking<Unit> {
        val created = createCategory()
        // Only the fixed prefix of the ARN is checked; the suffix is not.
        assertTrue(created.costCategoryArn!!.startsWith("arn:aws:ce::123456789012:costcategory/"))
        assertNotNull(created.effectiveStart)
        // Enum values appear in their wire forms, for example
        // CostCategoryRuleVersion.CostCategoryExpressionV1 as CostCategoryExpression.v1. The
        // inherited-value rule, which has no value or rule, is sent without those keys.
        sent("CreateCostCategoryDefinition", """{"Name":"Teams","RuleVersion":"CostCategoryExpression.v1","DefaultValue":"Other","Rules":[
            {"Value":"Storage","Rule":$s3Json,"Type":"REGULAR"},{"Type":"INHERITED_VALUE","InheritedValue":{"DimensionName":"TAG","DimensionKey":"team"}}]}""")
    }

    @Test
    fun describeCostCategoryDefinition() = runBlocking<Unit> {
        val arn = createCategory().costCategoryArn
        val category = describe(arn)
        // The decoded rules must compare equal to the ones sent, so the round trip through the
        // service loses nothing.
        assertEquals(rules, category.rules)
        // Several values are wrapped in one list on each side so that a single failure shows every
        // mismatch at once; processingStatus must hold exactly one entry.
        assertEquals(listOf(arn, "Other", "Teams", CostCategoryRuleVersion.CostCategoryExpressionV1, CostCategoryStatus.Applied),
            listOf(category.costCategoryArn, category.defaultValue, category.name, category.ruleVersion, category.processingStatus!!.single().status))
        sent("DescribeCostCategoryDefinition", """{"CostCategoryArn":"$arn"}""")
    }

    @Test
    fun updateCostCategoryDefinition() = runBlocking<Unit> {
        val arn = createCategory().costCategoryArn
        // A split charge rule spreading the Shared value evenly over Storage; it is sent on update
        // and expected back from describe.
        val split = CostCategorySplitChargeRule { source = "Shared"; targets = listOf("Storage"); method = CostCategorySplitChargeMethod.Even }
        val updated = client.updateCostCategoryDefinition(UpdateCostCategoryDefinitionRequest {
            costCategoryArn = arn; ruleVersion = CostCategoryRuleVersion.CostCategoryExpressionV1; rules = this@CostExplorerClientTest.rules
            defaultValue = "Unassigned"; splitChargeRules = listOf(split)
        })
        // effectiveStart is only checked for presence.
        assertEquals(listOf(arn, true), listOf(updated.costCategoryArn, updated.effectiveStart != null))
        sent("UpdateCostCategoryDefinition", """{"CostCategoryArn":"$arn","RuleVersion":"CostCategoryExpression.v1","DefaultValue":"Unassigned","Rules":[
            {"Value":"Storage","Rule":$s3Json,"Type":"REGULAR"},{"Type":"INHERITED_VALUE","InheritedValue":{"DimensionName":"TAG","DimensionKey":"team"}}],
            "SplitChargeRules":[{"Source":"Shared","Targets":["Storage"],"Method":"EVEN"}]}""")
        // Describing after the update checks that the service stored the new default value and
        // split rules, not just echoed them.
        assertEquals(listOf("Unassigned", listOf(split)), describe(arn).let { listOf(it.defaultValue, it.splitChargeRules) })
        // An ARN the service does not know maps to ResourceNotFoundException carrying the
        // service's message.
        val unknown = assertFailsWith<ResourceNotFoundException> { client.updateCostCategoryDefinition(UpdateCostCategoryDefinitionRequest { costCategoryArn = "arn:x" }) }
        assertEquals("No cost category definition with ARN arn:x", unknown.message)
    }

    @Test
    fun deleteCostCategoryDefinition() = runBlocking<Unit> {
        val arn = createCategory().costCategoryArn
        val deleted = client.deleteCostCategoryDefinition(DeleteCostCategoryDefinitionRequest { costCategoryArn = arn })
        // Delete returns the deleted ARN and sets effectiveEnd.
        assertEquals(listOf(arn, true), listOf(deleted.costCategoryArn, deleted.effectiveEnd != null))
        // After the delete, describe fails, and errorCode carries the exception's type name.
        val gone = assertFailsWith<ResourceNotFoundException> { describe(arn) }
        assertEquals("ResourceNotFoundException", gone.errorCode)
        // Deleting the same ARN a second time also fails rather than succeeding silently.
        assertFailsWith<ResourceNotFoundException> { client.deleteCostCategoryDefinition(DeleteCostCategoryDefinitionRequest { costCategoryArn = arn }) }
    }

    @Test
    fun getCostCategories() = runBlocking<Unit> {
        createCategory()
        // Without a category name the call lists category names; with one, it lists that
        // category's values, Storage coming from the regular rule.
        assertEquals(listOf("Teams"), client.getCostCategories(GetCostCategoriesRequest { timePeriod = month }).costCategoryNames)
        val values = client.getCostCategories(GetCostCategoriesRequest { timePeriod = month; costCategoryName = "Teams"; nextPageToken = "p2" })
        assertEquals(listOf("Storage"), values.costCategoryValues)
        // Only the second call's body is compared, since sent reads the last recorded request.
        sent("GetCostCategories", """{"CostCategoryName":"Teams","NextPageToken":"p2","TimePeriod":$monthJson}""")
    }

    // A dimensional monitor defined only by its dimension, and a custom one defined by an
    // expression that ANDs the s3 filter with a region filter.
    private val dimensional = AnomalyMonitor { monitorName = "Services"; monitorType = MonitorType.Dimensional; monitorDimension = MonitorDimension.Service }
    private val custom = AnomalyMonitor {
        monitorName = "Storage"; monitorType = MonitorType.Custom; dimensionalValueCount = 3
        monitorSpecification = Expression { and = listOf(s3, Expression { dimensions = DimensionValues { key = Dimension.Region; values = listOf("eu-west-1") } }) }
    }

    // Returns the new monitor's ARN and fails at once if the response has none.
    private suspend fun create(monitor: AnomalyMonitor) =
        client.createAnomalyMonitor(CreateAnomalyMonitorRequest { anomalyMonitor = monitor }).monitorArn!!

    @Test
    fun createAnomalyMonitor() = runBlocking<Unit> {
        assertTrue(create(dimensional).startsWith("arn:aws:ce::123456789012:anomalymonitor/"))
        // Only the members that were set appear in the body. The custom monitor's nested And
        // expression is checked by the second comparison, which is made after the second create.
        sent("CreateAnomalyMonitor", """{"AnomalyMonitor":{"MonitorName":"Services","MonitorType":"DIMENSIONAL","MonitorDimension":"SERVICE"}}""")
        create(custom)
        sent("CreateAnomalyMonitor", """{"AnomalyMonitor":{"MonitorName":"Storage","MonitorType":"CUSTOM","DimensionalValueCount":3,
            "MonitorSpecification":{"And":[$s3Json,{"Dimensions":{"Key":"REGION","Values":["eu-west-1"]}}]}}}""")
    }

    @Test
    fun getAnomalyMonitors() = runBlocking<Unit> {
        create(dimensional)
        val arn = create(custom)
        // With no filter, all monitors come back; getting two after two creates shows the list
        // holds only what this test created.
        assertEquals(2, client.getAnomalyMonitors(GetAnomalyMonitorsRequest {}).anomalyMonitors!!.size)
        // Filtering by ARN returns just that monitor; single() fails if more or fewer come back.
        val found = client.getAnomalyMonitors(GetAnomalyMonitorsRequest { monitorArnList = listOf(arn); maxResults = 5 }).anomalyMonitors!!.single()
        assertEquals(listOf(arn, "Storage", 3), listOf(found.monitorArn, found.monitorName, found.dimensionalValueCount))
        // The monitor specification must come back equal to the one sent, nested expressions
        // included; creationDate is only checked for presence.
        assertEquals(listOf(MonitorType.Custom, custom.monitorSpecification, true), listOf(found.monitorType, found.monitorSpecification, found.creationDate != null))
        sent("GetAnomalyMonitors", """{"MonitorArnList":["$arn"],"MaxResults":5}""")
        // An unknown ARN in the filter maps to UnknownMonitorException.
        assertFailsWith<UnknownMonitorException> { client.getAnomalyMonitors(GetAnomalyMonitorsRequest { monitorArnList = listOf("arn:x") }) }
    }

    // Builds the request from an optional builder block, empty by default, and returns the
    // subscriptions, failing if the list is missing.
    private suspend fun subscriptions(block: GetAnomalySubscriptionsRequest.Builder.() -> Unit = {}) =
        client.getAnomalySubscriptions(GetAnomalySubscriptionsRequest(block)).anomalySubscriptions!!

    @Test
    fun getAnomalySubscriptions() = runBlocking<Unit> {
        val all = subscriptions()
        // Every member of every seeded subscription must be decoded, subscribers included.
        assertAllRead(all)
        // threshold is compared as the Double 100.0, and the first subscriber must decode to an
        // email subscriber equal to the one built here.
        assertEquals(listOf(subscription1, 100.0, AnomalySubscriptionFrequency.Daily, Subscriber { address = "finance@example.com"; type = SubscriberType.Email }),
            all.first().let { listOf(it.subscriptionArn, it.threshold, it.frequency, it.subscribers!!.single()) })
        // Filtering by monitor1 gives two subscriptions, and filtering by subscription ARN gives
        // just the one; only this last request's body is checked.
        assertEquals(2, subscriptions { monitorArn = monitor1 }.size)
        assertEquals(listOf(subscription1), subscriptions { subscriptionArnList = listOf(subscription1) }.map { it.subscriptionArn })
        sent("GetAnomalySubscriptions", """{"SubscriptionArnList":["$subscription1"]}""")
    }

    @Test
    fun updateAnomalySubscription() = runBlocking<Unit> {
        val sns = Subscriber { address = "arn:aws:sns:us-east-1:123456789012:alerts"; type = SubscriberType.Sns }
        val updated = client.updateAnomalySubscription(UpdateAnomalySubscriptionRequest {
            // The update replaces threshold, frequency and subscribers together, and reading the
            // subscription back shows all three stored.
            subscriptionArn = subscription1; threshold = 12.5; frequency = AnomalySubscriptionFrequency.Weekly; subscribers = listOf(sns)
        })
        assertEquals(subscription1, updated.subscriptionArn)
        val after = subscriptions { subscriptionArnList = listOf(subscription1) }.single()
        assertEquals(listOf(12.5, AnomalySubscriptionFrequency.Weekly, listOf(sns)), listOf(after.threshold, after.frequency, after.subscribers))
        // The threshold goes out as the JSON number 12.5 and the subscriber type as SNS.
        sent("UpdateAnomalySubscription", """{"SubscriptionArn":"$subscription1","Threshold":12.5,"Frequency":"WEEKLY","Subscribers":[{"Address":"${sns.address}","Type":"SNS"}]}""")
        // Updating an unknown subscription maps to UnknownSubscriptionException.
        assertFailsWith<UnknownSubscriptionException> { client.updateAnomalySubscription(UpdateAnomalySubscriptionRequest { subscriptionArn = "arn:x" }) }
    }

    @Test
    fun deleteAnomalySubscription() = runBlocking<Unit> {
        client.deleteAnomalySubscription(DeleteAnomalySubscriptionRequest { subscriptionArn = subscription1 })
        // Two subscriptions remain after the delete, so the deleted one no longer appears.
        assertEquals(2, subscriptions().size)
        sent("DeleteAnomalySubscription", """{"SubscriptionArn":"$subscription1"}""")
        val again = assertFailsWith<UnknownSubscriptionException> {
            client.deleteAnomalySubscription(DeleteAnomalySubscriptionRequest { subscriptionArn = subscription1 })
        }
        // A second delete of the same ARN fails, with a message naming that ARN.
        assertEquals("Cannot find subscription with ARN $subscription1", again.message)
    }

    @Test
    fun getAnomalies() = runBlocking<Unit> {
        val response = client.getAnomalies(GetAnomaliesRequest { monitorArn = monitor1; dateInterval = AnomalyDateInterval { startDate = "2024-05-01"; endDate = "2024-05-31" } })
        assertAllRead(response)
        val anomaly = response.anomalies!!.first()
        // Impact amounts decode as Doubles, unlike the string amounts of the cost and forecast
        // operations.
        assertEquals(listOf(monitor1, 412.37, 1033.9), listOf(anomaly.monitorArn, anomaly.impact!!.maxImpact, anomaly.impact!!.totalImpact))
        sent("GetAnomalies", """{"MonitorArn":"$monitor1","DateInterval":{"StartDate":"2024-05-01","EndDate":"2024-05-31"}}""")
    }

    @Test
    fun getCostAndUsageWithResources() = runBlocking<Unit> {
        val response = client.getCostAndUsageWithResources(GetCostAndUsageWithResourcesRequest {
            timePeriod = month; granularity = Granularity.Daily; filter = s3; metrics = listOf("UnblendedCost", "UsageQuantity")
            // Grouping by the RESOURCE_ID dimension yields one group per resource, keyed by its
            // id.
            groupBy = listOf(GroupDefinition { type = GroupDefinitionType.Dimension; key = "RESOURCE_ID" })
        })
        sent("GetCostAndUsageWithResources", """{"TimePeriod":$monthJson,"Granularity":"DAILY","Filter":$s3Json,
            "Metrics":["UnblendedCost","UsageQuantity"],"GroupBy":[{"Type":"DIMENSION","Key":"RESOURCE_ID"}]}""")
        assertAllRead(response)
        val group = response.resultsByTime!!.first().groups!!.first()
        // The metrics map is keyed by metric name, and the amount stays the string 12.3120,
        // trailing zero included.
        assertEquals(listOf("i-0a1b2c3d4e5f60718", "12.3120"), listOf(group.keys!!.single(), group.metrics!!["UnblendedCost"]!!.amount))
        // Dimension value attributes decode into a plain string map.
        assertEquals(mapOf("description" to "Production"), response.dimensionValueAttributes!!.single().attributes)
    }

    @Test
    fun getCostForecast() = runBlocking<Unit> {
        val response = client.getCostForecast(GetCostForecastRequest { timePeriod = month; metric = Metric.UnblendedCost; granularity = Granularity.Monthly })
        sent("GetCostForecast", """{"TimePeriod":$monthJson,"Metric":"UNBLENDED_COST","Granularity":"MONTHLY"}""")
        assertAllRead(response)
        val first = response.forecastResultsByTime!!.first()
        // The total amount, then the first period's mean and prediction interval bounds, all
        // compared as strings.
        assertEquals(listOf("1843.52", "921.10", "850.44", "991.76"), listOf(response.total!!.amount, first.meanValue, first.predictionIntervalLowerBound, first.predictionIntervalUpperBound))
    }

    @Test
    fun getUsageForecast() = runBlocking<Unit> {
        val response = client.getUsageForecast(GetUsageForecastRequest {
            // predictionIntervalLevel is an Int and goes out as the number 80.
            timePeriod = month; metric = Metric.UsageQuantity; granularity = Granularity.Monthly; filter = s3; predictionIntervalLevel = 80
        })
        sent("GetUsageForecast", """{"TimePeriod":$monthJson,"Metric":"USAGE_QUANTITY","Granularity":"MONTHLY","Filter":$s3Json,"PredictionIntervalLevel":80}""")
        assertAllRead(response)
        assertEquals(listOf("1488.0", "768.0"), listOf(response.total!!.amount, response.forecastResultsByTime!!.last().meanValue))
    }

    @Test
    fun getReservationUtilization() = runBlocking<Unit> {
        val response = client.getReservationUtilization(GetReservationUtilizationRequest {
            timePeriod = month; granularity = Granularity.Monthly; groupBy = listOf(GroupDefinition { type = GroupDefinitionType.Dimension; key = "SUBSCRIPTION_ID" })
        })
        sent("GetReservationUtilization", """{"TimePeriod":$monthJson,"Granularity":"MONTHLY","GroupBy":[{"Type":"DIMENSION","Key":"SUBSCRIPTION_ID"}]}""")
        assertAllRead(response)
        // The total's utilization percentage and unrealized savings are strings, so 87.50 keeps
        // its trailing zero.
        assertEquals(listOf("87.50", "11.16"), listOf(response.total!!.utilizationPercentage, response.total!!.unrealizedSavings))
        val group = response.utilizationsByTime!!.single().groups!!.first()
        // Each group carries its grouping value, an attribute map and its own utilization.
        assertEquals(listOf("3871201034", "m5.large", "94.35"), listOf(group.value, group.attributes!!["instanceType"], group.utilization!!.utilizationPercentage))
    }

    @Test
    fun getReservationPurchaseRecommendation() = runBlocking<Unit> {
        val response = client.getReservationPurchaseRecommendation(GetReservationPurchaseRecommendationRequest { service = "Amazon Relational Database Service" })
        sent("GetReservationPurchaseRecommendation", """{"Service":"Amazon Relational Database Service"}""")
        assertEquals(listOf("6d2c9a1e-7b3f-4e58-a0c4-91f2d8e7b610", "2024-05-20T06:14:09Z", "ri-recommendations-page-2"),
            listOf(response.metadata!!.recommendationId, response.metadata!!.generationTimestamp, response.nextPageToken))
        // The destructuring takes the first two recommendations' details and fails if fewer than
        // two come back; single() requires each to hold exactly one detail.
        val (ec2, rds) = response.recommendations!!.map { it.recommendationDetails!!.single() }
        assertEquals(listOf("123456789012", "4"), listOf(ec2.accountId, ec2.recommendedNumberOfInstancesToPurchase))
        // Only the EC2 instance details are checked member by member; the RDS details are
        // spot-checked.
        assertAllRead(ec2.instanceDetails!!.ec2InstanceDetails!!)
        assertEquals(listOf("PostgreSQL", "db.r6g.large", "EU (Ireland)"), rds.instanceDetails!!.rdsInstanceDetails!!.let { listOf(it.databaseEngine, it.instanceType, it.region) })
    }

    @Test
    fun getRightsizingRecommendation() = runBlocking<Unit> {
        val response = client.getRightsizingRecommendation(GetRightsizingRecommendationRequest { service = "AmazonEC2"; nextPageToken = "p1" })
        sent("GetRightsizingRecommendation", """{"Service":"AmazonEC2","NextPageToken":"p1"}""")
        val modify = response.rightsizingRecommendations!!.first()
        // Putting the parts in one list makes the null check cover the configuration, metadata,
        // summary, page token and first recommendation together.
        assertAllRead(listOf(response.configuration, response.metadata, response.summary, response.nextPageToken, modify))
        assertEquals(listOf(true, RecommendationTarget.SameInstanceFamily, RightsizingType.Modify, "140.16"),
            listOf(response.configuration!!.benefitsConsidered, response.configuration!!.recommendationTarget, modify.rightsizingType, modify.currentInstance!!.monthlyCost))
        // Each target instance is reduced to its default flag and estimated savings, in the order
        // they were received.
        assertEquals(listOf(true to "70.08", false to "52.56"), modify.modifyRecommendationDetail!!.targetInstances!!.map { it.defaultTargetInstance to it.estimatedMonthlySavings })
    }

    @Test
    fun getSavingsPlansPurchaseRecommendation() = runBlocking<Unit> {
        val response = client.getSavingsPlansPurchaseRecommendation(GetSavingsPlansPurchaseRecommendationRequest {
            savingsPlansType = SupportedSavingsPlansType.ComputeSp; termInYears = TermInYears.OneYear
            paymentOption = PaymentOption.NoUpfront; lookbackPeriodInDays = LookbackPeriodInDays.ThirtyDays
        })
        // Each request enum goes out as its wire string, for example TermInYears.OneYear as
        // ONE_YEAR and LookbackPeriodInDays.ThirtyDays as THIRTY_DAYS.
        sent("GetSavingsPlansPurchaseRecommendation", """{"SavingsPlansType":"COMPUTE_SP","TermInYears":"ONE_YEAR","PaymentOption":"NO_UPFRONT","LookbackPeriodInDays":"THIRTY_DAYS"}""")
        assertAllRead(response)
        // The details list is reached through the purchase recommendation object, so this
        // exercises the list deserializer and the detail deserializer together.
        val detail = response.savingsPlansPurchaseRecommendation!!.savingsPlansPurchaseRecommendationDetails!!.first()
        assertEquals(listOf("0.412", "118.27"), listOf(detail.hourlyCommitmentToPurchase, detail.estimatedSavingsAmount))
    }

    @Test
    fun getSavingsPlansUtilization() = runBlocking<Unit> {
        val response = client.getSavingsPlansUtilization(GetSavingsPlansUtilizationRequest { timePeriod = month; granularity = Granularity.Monthly })
        sent("GetSavingsPlansUtilization", """{"TimePeriod":$monthJson,"Granularity":"MONTHLY"}""")
        assertAllRead(response)
        val april = response.savingsPlansUtilizationsByTime!!.first().utilization!!
        // In the data, 331.20 used plus 28.80 unused is 360.00 total, and 331.20 / 360.00 is 92.00
        // percent, but the client only carries the strings through.
        assertEquals(listOf("360.00", "331.20", "28.80", "92.00"), listOf(april.totalCommitment, april.usedCommitment, april.unusedCommitment, april.utilizationPercentage))
    }

    @Test
    fun getSavingsPlansUtilizationDetails() = runBlocking<Unit> {
        val response = client.getSavingsPlansUtilizationDetails(GetSavingsPlansUtilizationDetailsRequest {
            timePeriod = month; dataType = listOf(SavingsPlansDataType.Utilization, SavingsPlansDataType.Attributes)
            // SortDefinition goes out as an object with just a Key member, and DataType as a list
            // of enum wire strings.
            sortBy = SortDefinition { key = "UtilizationPercentage" }; maxResults = 20; nextToken = "t1"; filter = s3
        })
        sent("GetSavingsPlansUtilizationDetails", """{"TimePeriod":$monthJson,"DataType":["UTILIZATION","ATTRIBUTES"],"SortBy":{"Key":"UtilizationPercentage"},
            "MaxResults":20,"NextToken":"t1","Filter":$s3Json}""")
        assertAllRead(response)
        // The detail's attribute map and the next page token both come from the seeded response.
        assertEquals(listOf("No Upfront", "sp-details-page-2"), listOf(response.savingsPlansUtilizationDetails!!.single().attributes!!["PaymentOption"], response.nextToken))
    }

    @Test
    fun errorsMapToModeledExceptionsWithMetadata() = runBlocking<Unit> {
        // The __type value carries a prefix before # and a suffix after :, yet the exception is
        // still mapped to LimitExceededException. The message fills both message and errorMessage.
        val limited = assertFailsWith<LimitExceededException> { answering("""{"__type":"prefix#LimitExceededException:http://x","Message":"slow down"}""").getAnomalies(GetAnomaliesRequest {}) }
        assertEquals(listOf("slow down", "LimitExceededException", "slow down"), listOf(limited.message, limited.errorCode, limited.errorMessage))
        // The raw HTTP response stays attached to the exception, with the 400 status that
        // answering sends.
        assertEquals(400, limited.httpResponse!!.status.value)
        // An error code with no modeled exception gives the base CostExplorerException itself, not
        // a subclass, as the class comparison checks. Here the code and message are read from
        // lower-case keys.
        val unmodeled = assertFailsWith<CostExplorerException> { answering("""{"code":"ThrottlingException","message":"later"}""").getCostForecast(GetCostForecastRequest {}) }
        assertEquals(listOf(CostExplorerException::class, "later", "ThrottlingException"), listOf(unmodeled::class, unmodeled.message, unmodeled.errorCode))
        // __type alone, with no message, is enough to set errorCode.
        val throttled = assertFailsWith<CostExplorerException> { answering("""{"__type":"ThrottlingException"}""").updateAnomalySubscription(UpdateAnomalySubscriptionRequest {}) }
        assertEquals("ThrottlingException", throttled.errorCode)
        assertFailsWith<InvalidNextTokenException> { answering("""{"__type":"InvalidNextTokenException"}""").getReservationUtilization(GetReservationUtilizationRequest {}) }
        // A body that is not JSON gives UnknownServiceErrorException.
        assertFailsWith<UnknownServiceErrorException> { answering("<html>busy</html>").getCostCategories(GetCostCategoriesRequest {}) }
        // An empty data directory makes the server report that no data is available, with a
        // message naming the operation and a request id.
        val empty = withData()
        val unavailable = assertFailsWith<DataUnavailableException> { empty.getUsageForecast(GetUsageForecastRequest {}) }
        assertEquals("No data is available for GetUsageForecast", unavailable.message)
        assertNotNull(unavailable.requestId)
    }

    @Test
    fun nullEntriesAreDroppedAndUnknownMembersSkipped() = runBlocking<Unit> {
        // The stored response mixes an unknown member, explicit nulls and an extra Scale member
        // inside a metric value.
        val response = withData("GetCostAndUsageWithResources" to """{"Extra":{"A":[1,{"B":null}]},"NextPageToken":null,"ResultsByTime":[null,
            {"Groups":[{"Keys":["a",null,"b"],"Metrics":{"m":null,"n":{"Amount":"1","Scale":2}}}],"Total":{"t":null}}],
            "DimensionValueAttributes":[{"Attributes":{"k":null,"l":"v"}}]}""").getCostAndUsageWithResources(GetCostAndUsageWithResourcesRequest {})
        val group = response.resultsByTime!!.single().groups!!.single()
        // Null list elements are dropped: [null, {...}] leaves one result, and [a, null, b] leaves
        // two keys.
        assertEquals(listOf("a", "b"), group.keys)
        // Null map values are dropped too, so Metrics keeps only n, and a Total holding only a
        // null becomes an empty map rather than null; a null NextPageToken stays null.
        assertEquals(listOf(setOf("n"), "1", emptyMap<String, MetricValue>(), mapOf("l" to "v"), null), listOf(group.metrics!!.keys, group.metrics!!["n"]!!.amount,
            response.resultsByTime!!.single().total, response.dimensionValueAttributes!!.single().attributes, response.nextPageToken))
    }

    @Test
    fun unsetAndZeroMembersAreLeftOut() = runBlocking<Unit> {
        // A dimensionalValueCount of 0 and an unset monitor type are both left out of the body,
        // leaving only MonitorName.
        create(AnomalyMonitor { monitorName = "Zero"; dimensionalValueCount = 0 })
        sent("CreateAnomalyMonitor", """{"AnomalyMonitor":{"MonitorName":"Zero"}}""")
        // maxResults set to 0 is left out as well, so the body is an empty object.
        client.getSavingsPlansUtilizationDetails(GetSavingsPlansUtilizationDetailsRequest { maxResults = 0 })
        sent("GetSavingsPlansUtilizationDetails", "{}")
    }

    @Test
    fun unknownEnumValuesAreKept() = runBlocking<Unit> {
        val response = withData("GetRightsizingRecommendation" to """{"RightsizingRecommendations":[{"RightsizingType":"RESIZE"}]}""")
            .getRightsizingRecommendation(GetRightsizingRecommendationRequest {})
        // An unrecognised wire value is kept as SdkUnknown holding the original string instead of
        // failing the call.
        assertEquals(RightsizingType.SdkUnknown("RESIZE"), response.rightsizingRecommendations!!.single().rightsizingType)
    }

    @Test
    fun reservationCoverageGroupIsRead() {
        val group = deserializeReservationCoverageGroupDocument(JsonDeserializer("""{"Attributes":{"region":"us-east-1"},
            "Coverage":{"CoverageHours":{"CoverageHoursPercentage":"40"},"CoverageNormalizedUnits":{"ReservedNormalizedUnits":"8"}}}""".toByteArray()))
        // Checks the attribute map and both nested coverage objects.
        assertEquals(listOf("us-east-1", "40", "8"), listOf(group.attributes!!["region"], group.coverage!!.coverageHours!!.coverageHoursPercentage,
            group.coverage!!.coverageNormalizedUnits!!.reservedNormalizedUnits))
    }
}
