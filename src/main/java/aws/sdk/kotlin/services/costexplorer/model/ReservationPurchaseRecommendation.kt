/*
 * Wraps an optional list of ReservationPurchaseRecommendationDetail built through Builder, and
 * compares, hashes and prints by that list alone.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ReservationPurchaseRecommendation private constructor(builder: Builder) {
    val recommendationDetails: List<ReservationPurchaseRecommendationDetail>? = builder.recommendationDetails

    override fun toString(): String = buildString {
        append("ReservationPurchaseRecommendation(")
        append("recommendationDetails=$recommendationDetails)")
    }

    override fun hashCode(): Int {
        return recommendationDetails?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReservationPurchaseRecommendation

        // List equality checks elements one by one in order, so the same details in another order
        // make two objects unequal. A null list equals only another null list.
        if (recommendationDetails != other.recommendationDetails) return false

        return true
    }

    class Builder {
        var recommendationDetails: List<ReservationPurchaseRecommendationDetail>? = null

        @PublishedApi
        internal fun build(): ReservationPurchaseRecommendation = ReservationPurchaseRecommendation(this)
    }
}
