/*
 * Bundles the inputs of a usage forecast query: an optional filter, granularity, metric, interval
 * level and date range. Callers set these in the lambda passed to the companion invoke, which
 * applies the lambda to a fresh Builder. Every property is nullable and starts as null. toString,
 * hashCode and equals use all five properties in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetUsageForecastRequest private constructor(builder: Builder) {
    val filter: Expression? = builder.filter
    val granularity: Granularity? = builder.granularity
    val metric: Metric? = builder.metric
    /**
     * Nullable Int, so an unset level stays null instead of becoming 0.
     */
    val predictionIntervalLevel: Int? = builder.predictionIntervalLevel
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("GetUsageForecastRequest(")
        append("filter=$filter,")
        append("granularity=$granularity,")
        append("metric=$metric,")
        append("predictionIntervalLevel=$predictionIntervalLevel,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        var result = filter?.hashCode() ?: 0
        result = 31 * result + (granularity?.hashCode() ?: 0)
        result = 31 * result + (metric?.hashCode() ?: 0)
        // An Int hashes to its own value, so a level of 80 adds 80 here. Null adds 0, the same
        // contribution as an explicit 0.
        result = 31 * result + (predictionIntervalLevel?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetUsageForecastRequest

        if (filter != other.filter) return false
        if (granularity != other.granularity) return false
        if (metric != other.metric) return false
        if (predictionIntervalLevel != other.predictionIntervalLevel) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        /**
         * Inline, so the block runs at the call site without allocating a lambda object.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GetUsageForecastRequest = Builder().apply(block).build()
    }

    class Builder {
        var filter: Expression? = null
        var granularity: Granularity? = null
        var metric: Metric? = null
        var predictionIntervalLevel: Int? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): GetUsageForecastRequest = GetUsageForecastRequest(this)
    }
}
