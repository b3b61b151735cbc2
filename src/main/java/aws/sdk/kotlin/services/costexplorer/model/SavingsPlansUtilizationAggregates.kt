/*
 * Wraps a single optional SavingsPlansUtilization and bases its hash, equality and text on it.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansUtilizationAggregates private constructor(builder: Builder) {
    val utilization: SavingsPlansUtilization? = builder.utilization

    override fun toString(): String = buildString {
        append("SavingsPlansUtilizationAggregates(")
        append("utilization=$utilization)")
    }

    override fun hashCode(): Int {
        // The wrapper's hash equals its inner utilization's hash, or 0 when utilization is null. A
        // wrapper and its content can therefore share a hash yet never compare equal, since equals
        // checks the class.
        return utilization?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansUtilizationAggregates

        if (utilization != other.utilization) return false

        return true
    }

    class Builder {
        var utilization: SavingsPlansUtilization? = null

        @PublishedApi
        internal fun build(): SavingsPlansUtilizationAggregates = SavingsPlansUtilizationAggregates(this)
    }
}
