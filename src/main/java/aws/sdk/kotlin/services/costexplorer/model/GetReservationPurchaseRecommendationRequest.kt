/*
 * Describes a request for reservation purchase recommendations by service name, continued with a
 * page token. Callers set the two fields on a Builder inside the companion invoke lambda, which
 * calls build. The private constructor reads them once, so the request cannot change afterwards.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetReservationPurchaseRecommendationRequest private constructor(builder: Builder) {
    val nextPageToken: String? = builder.nextPageToken
    val service: String? = builder.service

    override fun toString(): String = buildString {
        append("GetReservationPurchaseRecommendationRequest(")
        append("nextPageToken=$nextPageToken,")
        append("service=$service)")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, nextPageToken first; with token "a" and service null
        // the hash is 97*31 = 3007.
        var result = nextPageToken?.hashCode() ?: 0
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetReservationPurchaseRecommendationRequest

        if (nextPageToken != other.nextPageToken) return false
        if (service != other.service) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetReservationPurchaseRecommendationRequest = Builder().apply(block).build()
    }

    class Builder {
        var nextPageToken: String? = null
        var service: String? = null

        @PublishedApi
        internal fun build(): GetReservationPurchaseRecommendationRequest = GetReservationPurchaseRecommendationRequest(this)
    }
}
