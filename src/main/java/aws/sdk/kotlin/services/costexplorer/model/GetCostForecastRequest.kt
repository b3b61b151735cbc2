/*
 * Describes a cost forecast request by granularity, metric and time period, with no page token.
 * Callers configure a Builder inside the companion invoke lambda, which builds the request. The
 * private constructor reads each builder property once, and nothing checks that any of them is
 * set.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetCostForecastRequest private constructor(builder: Builder) {
    val granularity: Granularity? = builder.granularity
    val metric: Metric? = builder.metric
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("GetCostForecastRequest(")
        append("granularity=$granularity,")
        append("metric=$metric,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        // Granularity and metric hash through their own hashCode; a null adds 0 before the next
        // multiply by 31, so an all-null request hashes to 0.
        var result = granularity?.hashCode() ?: 0
        result = 31 * result + (metric?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetCostForecastRequest

        if (granularity != other.granularity) return false
        if (metric != other.metric) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetCostForecastRequest = Builder().apply(block).build()
    }

    class Builder {
        var granularity: Granularity? = null
        var metric: Metric? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): GetCostForecastRequest = GetCostForecastRequest(this)
    }
}
