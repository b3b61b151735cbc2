/*
 * Holds Savings Plans commitment figures: total, unused and used commitment plus a utilization
 * percentage, each an optional string from Builder. Nothing here checks that used and unused add
 * up to total, or that the percentage matches them. The class only stores, compares, hashes and
 * prints the four strings in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansUtilization private constructor(builder: Builder) {
    val totalCommitment: String? = builder.totalCommitment
    val unusedCommitment: String? = builder.unusedCommitment
    val usedCommitment: String? = builder.usedCommitment
    /**
     * The percentage is text too, so "50" and "50.0" differ under equals.
     */
    val utilizationPercentage: String? = builder.utilizationPercentage

    override fun toString(): String = buildString {
        append("SavingsPlansUtilization(")
        append("totalCommitment=$totalCommitment,")
        append("unusedCommitment=$unusedCommitment,")
        append("usedCommitment=$usedCommitment,")
        append("utilizationPercentage=$utilizationPercentage)")
    }

    /**
     * With all four fields null the hash is 0. With four fields the first is weighted by 31 cubed,
     * so a totalCommitment hash h contributes 29791*h.
     */
    override fun hashCode(): Int {
        var result = totalCommitment?.hashCode() ?: 0
        result = 31 * result + (unusedCommitment?.hashCode() ?: 0)
        result = 31 * result + (usedCommitment?.hashCode() ?: 0)
        result = 31 * result + (utilizationPercentage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansUtilization

        if (totalCommitment != other.totalCommitment) return false
        if (unusedCommitment != other.unusedCommitment) return false
        if (usedCommitment != other.usedCommitment) return false
        if (utilizationPercentage != other.utilizationPercentage) return false

        return true
    }

    class Builder {
        var totalCommitment: String? = null
        var unusedCommitment: String? = null
        var usedCommitment: String? = null
        var utilizationPercentage: String? = null

        @PublishedApi
        internal fun build(): SavingsPlansUtilization = SavingsPlansUtilization(this)
    }
}
