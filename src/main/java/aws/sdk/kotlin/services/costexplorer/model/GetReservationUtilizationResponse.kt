/*
 * Holds one page of reservation utilization, the per-period utilizations and an overall total,
 * plus the next-page token. Only the nested Builder's internal build can create it, and the three
 * properties then back toString, hashCode and equals in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetReservationUtilizationResponse private constructor(builder: Builder) {
    val nextPageToken: String? = builder.nextPageToken
    val total: ReservationAggregates? = builder.total
    val utilizationsByTime: List<UtilizationByTime>? = builder.utilizationsByTime

    override fun toString(): String = buildString {
        append("GetReservationUtilizationResponse(")
        append("nextPageToken=$nextPageToken,")
        append("total=$total,")
        append("utilizationsByTime=$utilizationsByTime)")
    }

    override fun hashCode(): Int {
        // The token leads the fold here, so it is weighted by 31 squared; with only the token "a"
        // set the hash is 97*961 = 93217.
        var result = nextPageToken?.hashCode() ?: 0
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (utilizationsByTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetReservationUtilizationResponse

        if (nextPageToken != other.nextPageToken) return false
        if (total != other.total) return false
        if (utilizationsByTime != other.utilizationsByTime) return false

        return true
    }

    class Builder {
        var nextPageToken: String? = null
        var total: ReservationAggregates? = null
        var utilizationsByTime: List<UtilizationByTime>? = null

        @PublishedApi
        internal fun build(): GetReservationUtilizationResponse = GetReservationUtilizationResponse(this)
    }
}
