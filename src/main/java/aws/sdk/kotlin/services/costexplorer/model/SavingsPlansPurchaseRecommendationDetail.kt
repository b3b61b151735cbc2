/*
 * Describes a Savings Plans purchase suggestion for one account: the account id, the estimated
 * savings and the hourly commitment to buy, each an optional string from Builder. Equality
 * requires all three strings to match exactly, and the hash combines them in that same order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansPurchaseRecommendationDetail private constructor(builder: Builder) {
    val accountId: String? = builder.accountId
    val estimatedSavingsAmount: String? = builder.estimatedSavingsAmount
    /**
     * Amounts are kept as text and are not parsed here, so callers must convert them before doing
     * arithmetic. Under equals, "5" and "5.0" count as a difference.
     */
    val hourlyCommitmentToPurchase: String? = builder.hourlyCommitmentToPurchase

    override fun toString(): String = buildString {
        append("SavingsPlansPurchaseRecommendationDetail(")
        append("accountId=$accountId,")
        append("estimatedSavingsAmount=$estimatedSavingsAmount,")
        append("hourlyCommitmentToPurchase=$hourlyCommitmentToPurchase)")
    }

    /**
     * For example, with only accountId set and hashing to h, the result is 961*h, since each later
     * null step multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (estimatedSavingsAmount?.hashCode() ?: 0)
        result = 31 * result + (hourlyCommitmentToPurchase?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansPurchaseRecommendationDetail

        if (accountId != other.accountId) return false
        if (estimatedSavingsAmount != other.estimatedSavingsAmount) return false
        if (hourlyCommitmentToPurchase != other.hourlyCommitmentToPurchase) return false

        return true
    }

    class Builder {
        var accountId: String? = null
        var estimatedSavingsAmount: String? = null
        var hourlyCommitmentToPurchase: String? = null

        @PublishedApi
        internal fun build(): SavingsPlansPurchaseRecommendationDetail = SavingsPlansPurchaseRecommendationDetail(this)
    }
}
