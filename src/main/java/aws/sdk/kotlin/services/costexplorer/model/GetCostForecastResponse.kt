/*
 * Holds a forecast as per-period results plus an overall total, as a read-only value that only the
 * nested Builder's internal build creates. toString, hashCode and equals each cover both
 * properties.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetCostForecastResponse private constructor(builder: Builder) {
    val forecastResultsByTime: List<ForecastResult>? = builder.forecastResultsByTime
    val total: MetricValue? = builder.total

    override fun toString(): String = buildString {
        append("GetCostForecastResponse(")
        append("forecastResultsByTime=$forecastResultsByTime,")
        append("total=$total)")
    }

    override fun hashCode(): Int {
        // With forecastResultsByTime null and total hashing to 5, the result is 31*0+5 = 5.
        var result = forecastResultsByTime?.hashCode() ?: 0
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetCostForecastResponse

        // Stops at the first mismatch, so total is compared only when both result lists are equal.
        if (forecastResultsByTime != other.forecastResultsByTime) return false
        if (total != other.total) return false

        return true
    }

    class Builder {
        var forecastResultsByTime: List<ForecastResult>? = null
        var total: MetricValue? = null

        @PublishedApi
        internal fun build(): GetCostForecastResponse = GetCostForecastResponse(this)
    }
}
