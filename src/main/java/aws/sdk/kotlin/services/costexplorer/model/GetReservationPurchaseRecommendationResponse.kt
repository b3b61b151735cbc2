/*
 * Holds one page of reservation purchase recommendations together with their metadata and the
 * next-page token, fixed at construction. The nested Builder's internal build is the only route to
 * the private constructor, and toString, hashCode and equals each use all three properties in
 * declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetReservationPurchaseRecommendationResponse private constructor(builder: Builder) {
    val metadata: ReservationPurchaseRecommendationMetadata? = builder.metadata
    val nextPageToken: String? = builder.nextPageToken
    val recommendations: List<ReservationPurchaseRecommendation>? = builder.recommendations

    /**
     * Lists print through their own toString, so a long recommendations list makes this string
     * long too.
     */
    override fun toString(): String = buildString {
        append("GetReservationPurchaseRecommendationResponse(")
        append("metadata=$metadata,")
        append("nextPageToken=$nextPageToken,")
        append("recommendations=$recommendations)")
    }

    override fun hashCode(): Int {
        var result = metadata?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (recommendations?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetReservationPurchaseRecommendationResponse

        // Metadata compares through its own equals, before the token and the list.
        if (metadata != other.metadata) return false
        if (nextPageToken != other.nextPageToken) return false
        if (recommendations != other.recommendations) return false

        return true
    }

    class Builder {
        var metadata: ReservationPurchaseRecommendationMetadata? = null
        var nextPageToken: String? = null
        var recommendations: List<ReservationPurchaseRecommendation>? = null

        @PublishedApi
        internal fun build(): GetReservationPurchaseRecommendationResponse = GetReservationPurchaseRecommendationResponse(this)
    }
}
