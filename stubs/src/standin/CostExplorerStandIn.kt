// Stand-in for the cost explorer service, which can't be reached here.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CostExplorerStandIn(private val dataDir: Path) {
    private class Fault(val code: String, message: String) : Exception(message)

    private val mapper = ObjectMapper()
    private val requests = ConcurrentHashMap<String, String>()
    private val categories = LinkedHashMap<String, ObjectNode>()
    private val monitors = LinkedHashMap<String, ObjectNode>()
    private val subscriptions = LinkedHashMap<String, ObjectNode>()
    private var server: HttpServer? = null

    init {
        val seed = dataDir.resolve("AnomalySubscriptions.json")
        if (Files.exists(seed)) {
            for (s in mapper.readTree(seed.toFile())) subscriptions[s.path("SubscriptionArn").asText()] = s as ObjectNode
        }
    }

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Returns the raw body of the latest call for each operation, a hook the real service does not
     * offer.
     */
    fun lastRequest(operation: String): String? = requests[operation]

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            200 to synchronized(this) { answer(exchange) }
        } catch (f: Fault) {
            400 to obj().put("__type", f.code).put("Message", f.message)
        } catch (e: Exception) {
            500 to obj().put("__type", "InternalServerException").put("Message", e.toString())
        }
        val bytes = mapper.writeValueAsBytes(answer)
        exchange.responseHeaders.set("Content-Type", "application/x-amz-json-1.1")
        exchange.responseHeaders.set("X-Amzn-RequestId", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * No request signature is checked, unlike the real service; only the X-Amz-Target header and
     * the body are read.
     */
    private fun answer(exchange: HttpExchange): JsonNode {
        val target = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty()
        val operation = target.removePrefix("AWSInsightsIndexService.")
        if (operation == target) throw Fault("UnknownOperationException", "Unknown operation: $target")
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests[operation] = text
        val input = try { mapper.readTree(text) } catch (e: Exception) { null }
        if (input !is ObjectNode) throw Fault("SerializationException", "The request body is not a JSON object")
        return when (operation) {
            "CreateCostCategoryDefinition" -> {
                val arn = "arn:aws:ce::123456789012:costcategory/${UUID.randomUUID()}"
                val start = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString()
                val c = input.deepCopy().put("CostCategoryArn", arn).put("EffectiveStart", start)
                c.putArray("ProcessingStatus").add(obj().put("Status", "APPLIED"))
                categories[arn] = c
                obj().put("CostCategoryArn", arn).put("EffectiveStart", start)
            }
            "DescribeCostCategoryDefinition" -> obj().set<JsonNode>("CostCategory", category(input))
            "UpdateCostCategoryDefinition" -> {
                val c = category(input)
                for (k in listOf("RuleVersion", "Rules", "DefaultValue", "SplitChargeRules")) {
                    if (input.has(k)) c.set<JsonNode>(k, input[k]) else c.remove(k)
                }
                obj().put("CostCategoryArn", c["CostCategoryArn"].asText()).put("EffectiveStart", c["EffectiveStart"].asText())
            }
            "DeleteCostCategoryDefinition" -> {
                val c = category(input)
                categories.remove(c["CostCategoryArn"].asText())
                obj().put("CostCategoryArn", c["CostCategoryArn"].asText())
                    .put("EffectiveEnd", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            }
            "GetCostCategories" -> {
                // Unlike the real GetCostCategories, TimePeriod, SearchString and paging are
                // ignored, and ReturnSize and TotalSize are not returned.
                val out = obj()
                out.putArray("CostCategoryNames").apply { categories.values.forEach { add(it.path("Name").asText()) } }
                if (input.has("CostCategoryName")) {
                    val c = categories.values.firstOrNull { it.path("Name").asText() == input["CostCategoryName"].asText() }
                    val values = c?.path("Rules")?.mapNotNull { it["Value"]?.asText() }.orEmpty().distinct()
                    out.putArray("CostCategoryValues").apply { values.forEach { add(it) } }
                }
                out
            }
            "CreateAnomalyMonitor" -> {
                val arn = "arn:aws:ce::123456789012:anomalymonitor/${UUID.randomUUID()}"
                // A missing AnomalyMonitor yields an empty monitor here, though the real service
                // requires one.
                val m = (input["AnomalyMonitor"] as? ObjectNode)?.deepCopy() ?: obj()
                monitors[arn] = m.put("MonitorArn", arn).put("CreationDate", LocalDate.now(ZoneOffset.UTC).toString())
                obj().put("MonitorArn", arn)
            }
            "GetAnomalyMonitors" -> {
                val arns = input.path("MonitorArnList").map { it.asText() }
                // MaxResults and NextPageToken are ignored, so every match comes back in one page.
                val found = if (input.has("MonitorArnList")) {
                    arns.map { monitors[it] ?: throw Fault("UnknownMonitorException", "Cannot find monitor with ARN $it") }
                } else monitors.values.toList()
                obj().apply { putArray("AnomalyMonitors").addAll(found) }
            }
            "GetAnomalySubscriptions" -> {
                var found: List<ObjectNode> = subscriptions.values.toList()
                if (input.has("SubscriptionArnList")) found = input["SubscriptionArnList"].map { subscription(it.asText()) }
                if (input.has("MonitorArn")) {
                    found = found.filter { s -> s.path("MonitorArnList").any { it.asText() == input["MonitorArn"].asText() } }
                }
                obj().apply { putArray("AnomalySubscriptions").addAll(found) }
            }
            "UpdateAnomalySubscription" -> {
                val s = subscription(input.path("SubscriptionArn").asText())
                // ThresholdExpression is not in this list, so it is not copied, though the real
                // UpdateAnomalySubscription accepts it.
                for (k in listOf("Threshold", "Frequency", "MonitorArnList", "Subscribers", "SubscriptionName")) {
                    if (input.has(k)) s.set<JsonNode>(k, input[k])
                }
                obj().put("SubscriptionArn", s["SubscriptionArn"].asText())
            }
            "DeleteAnomalySubscription" -> {
                subscriptions.remove(subscription(input.path("SubscriptionArn").asText())["SubscriptionArn"].asText())
                obj()
            }
            else -> {
                // Any other operation, CreateAnomalySubscription among them, returns a fixed data
                // file whatever the input, unlike the real service.
                val file = dataDir.resolve("$operation.json")
                if (!Files.exists(file)) throw Fault("DataUnavailableException", "No data is available for $operation")
                mapper.readTree(file.toFile())
            }
        }
    }

    private fun obj(): ObjectNode = mapper.createObjectNode()

    private fun category(input: JsonNode): ObjectNode {
        val arn = input.path("CostCategoryArn").asText()
        return categories[arn] ?: throw Fault("ResourceNotFoundException", "No cost category definition with ARN $arn")
    }

    private fun subscription(arn: String): ObjectNode =
        subscriptions[arn] ?: throw Fault("UnknownSubscriptionException", "Cannot find subscription with ARN $arn")
}

fun main(args: Array<String>) {
    val standIn = CostExplorerStandIn(Path.of(args.getOrElse(1) { "stubs/data" }))
    val port = standIn.start(args.getOrNull(0)?.toInt() ?: 0)
    println("Cost explorer stand-in listening on http://127.0.0.1:$port")
}
