/*
 * Describes a cost and usage query with an optional filter expression, granularity, grouping,
 * metric names, time period and page token. Callers set any subset of these on a Builder inside
 * the companion invoke lambda, and build hands the builder to the private constructor, which reads
 * each of the six properties once. No value is validated here, so a request with every field null
 * can be built.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetCostAndUsageWithResourcesRequest private constructor(builder: Builder) {
    val filter: Expression? = builder.filter
    val granularity: Granularity? = builder.granularity
    val groupBy: List<GroupDefinition>? = builder.groupBy
    val metrics: List<String>? = builder.metrics
    val nextPageToken: String? = builder.nextPageToken
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("GetCostAndUsageWithResourcesRequest(")
        append("filter=$filter,")
        append("granularity=$granularity,")
        append("groupBy=$groupBy,")
        append("metrics=$metrics,")
        append("nextPageToken=$nextPageToken,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        // With only metrics set to an empty list the result is 1*31*31 = 961, because the empty
        // list hashes to 1 and two null fields follow it.
        var result = filter?.hashCode() ?: 0
        result = 31 * result + (granularity?.hashCode() ?: 0)
        result = 31 * result + (groupBy?.hashCode() ?: 0)
        result = 31 * result + (metrics?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal; a null other makes other?.javaClass
        // null, which differs from the class and returns false.
        if (javaClass != other?.javaClass) return false

        other as GetCostAndUsageWithResourcesRequest

        if (filter != other.filter) return false
        if (granularity != other.granularity) return false
        if (groupBy != other.groupBy) return false
        if (metrics != other.metrics) return false
        if (nextPageToken != other.nextPageToken) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetCostAndUsageWithResourcesRequest = Builder().apply(block).build()
    }

    class Builder {
        var filter: Expression? = null
        var granularity: Granularity? = null
        var groupBy: List<GroupDefinition>? = null
        var metrics: List<String>? = null
        var nextPageToken: String? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): GetCostAndUsageWithResourcesRequest = GetCostAndUsageWithResourcesRequest(this)
    }
}
