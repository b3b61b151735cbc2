/*
 * Reports a rightsizing summary as two optional strings, an estimated monthly savings amount and a
 * recommendation count, both filled from Builder.
 */
package aws.sdk.kotlin.services.costexplorer.model

class RightsizingRecommendationSummary private constructor(builder: Builder) {
    /**
     * Both figures are text, so equals compares characters, not amounts: "10" and "10.00" make two
     * summaries unequal. Nothing here converts or validates them.
     */
    val estimatedTotalMonthlySavingsAmount: String? = builder.estimatedTotalMonthlySavingsAmount
    val totalRecommendationCount: String? = builder.totalRecommendationCount

    override fun toString(): String = buildString {
        append("RightsizingRecommendationSummary(")
        append("estimatedTotalMonthlySavingsAmount=$estimatedTotalMonthlySavingsAmount,")
        append("totalRecommendationCount=$totalRecommendationCount)")
    }

    /**
     * Nulls count as 0, so with both fields null the hash is 0, the same as for an instance built
     * from an untouched Builder.
     */
    override fun hashCode(): Int {
        var result = estimatedTotalMonthlySavingsAmount?.hashCode() ?: 0
        result = 31 * result + (totalRecommendationCount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RightsizingRecommendationSummary

        if (estimatedTotalMonthlySavingsAmount != other.estimatedTotalMonthlySavingsAmount) return false
        if (totalRecommendationCount != other.totalRecommendationCount) return false

        return true
    }

    class Builder {
        var estimatedTotalMonthlySavingsAmount: String? = null
        var totalRecommendationCount: String? = null

        @PublishedApi
        internal fun build(): RightsizingRecommendationSummary = RightsizingRecommendationSummary(this)
    }
}
