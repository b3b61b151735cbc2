/*
 * Carries an account id, an InstanceDetails value and a purchase count for one recommendation, all
 * copied from a Builder at construction. Equality and hashing cover all three fields in
 * declaration order, and toString prints them in that same order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ReservationPurchaseRecommendationDetail private constructor(builder: Builder) {
    val accountId: String? = builder.accountId
    val instanceDetails: InstanceDetails? = builder.instanceDetails
    /**
     * The count is held as text, not a number, so equals compares strings: "1" and "1.0" make two
     * details unequal.
     */
    val recommendedNumberOfInstancesToPurchase: String? = builder.recommendedNumberOfInstancesToPurchase

    override fun toString(): String = buildString {
        append("ReservationPurchaseRecommendationDetail(")
        append("accountId=$accountId,")
        append("instanceDetails=$instanceDetails,")
        append("recommendedNumberOfInstancesToPurchase=$recommendedNumberOfInstancesToPurchase)")
    }

    /**
     * Each step multiplies the running hash by 31 before adding the next field's hash, with null
     * counted as 0. With all three fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (instanceDetails?.hashCode() ?: 0)
        result = 31 * result + (recommendedNumberOfInstancesToPurchase?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReservationPurchaseRecommendationDetail

        if (accountId != other.accountId) return false
        if (instanceDetails != other.instanceDetails) return false
        if (recommendedNumberOfInstancesToPurchase != other.recommendedNumberOfInstancesToPurchase) return false

        return true
    }

    class Builder {
        var accountId: String? = null
        var instanceDetails: InstanceDetails? = null
        var recommendedNumberOfInstancesToPurchase: String? = null

        @PublishedApi
        internal fun build(): ReservationPurchaseRecommendationDetail = ReservationPurchaseRecommendationDetail(this)
    }
}
