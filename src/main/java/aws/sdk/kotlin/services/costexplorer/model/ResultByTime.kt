/*
 * Holds one time period's results: an optional DateInterval, an optional list of Group values and
 * an optional map of totals from string keys to MetricValue. All three come from Builder, and all
 * three take part in equality, hashing and toString.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ResultByTime private constructor(builder: Builder) {
    val groups: List<Group>? = builder.groups
    val timePeriod: DateInterval? = builder.timePeriod
    val total: Map<String, MetricValue>? = builder.total

    override fun toString(): String = buildString {
        append("ResultByTime(")
        append("groups=$groups,")
        append("timePeriod=$timePeriod,")
        append("total=$total)")
    }

    override fun hashCode(): Int {
        var result = groups?.hashCode() ?: 0
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResultByTime

        if (groups != other.groups) return false
        if (timePeriod != other.timePeriod) return false
        // Map equality ignores entry order but needs the same keys with equal MetricValue entries.
        // A map missing one key makes two results unequal.
        if (total != other.total) return false

        return true
    }

    class Builder {
        var groups: List<Group>? = null
        var timePeriod: DateInterval? = null
        var total: Map<String, MetricValue>? = null

        @PublishedApi
        internal fun build(): ResultByTime = ResultByTime(this)
    }
}
