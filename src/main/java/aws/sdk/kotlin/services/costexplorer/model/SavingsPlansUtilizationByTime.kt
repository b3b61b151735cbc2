/*
 * Ties one DateInterval to the SavingsPlansUtilization measured over it; both are optional and
 * come from Builder. Two instances are equal only when both the interval and the utilization
 * figures match.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansUtilizationByTime private constructor(builder: Builder) {
    val timePeriod: DateInterval? = builder.timePeriod
    val utilization: SavingsPlansUtilization? = builder.utilization

    override fun toString(): String = buildString {
        append("SavingsPlansUtilizationByTime(")
        append("timePeriod=$timePeriod,")
        append("utilization=$utilization)")
    }

    /**
     * With timePeriod null and utilization hashing to u, the result is 31*0 + u = u.
     */
    override fun hashCode(): Int {
        var result = timePeriod?.hashCode() ?: 0
        result = 31 * result + (utilization?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansUtilizationByTime

        if (timePeriod != other.timePeriod) return false
        if (utilization != other.utilization) return false

        return true
    }

    class Builder {
        var timePeriod: DateInterval? = null
        var utilization: SavingsPlansUtilization? = null

        @PublishedApi
        internal fun build(): SavingsPlansUtilizationByTime = SavingsPlansUtilizationByTime(this)
    }
}
