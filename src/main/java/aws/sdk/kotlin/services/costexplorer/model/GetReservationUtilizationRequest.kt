/*
 * Describes a reservation utilization query by granularity, grouping and time period, continued
 * with a page token. Callers set fields on a Builder inside the companion invoke lambda, after
 * which build passes the builder to the private constructor. Each of the four properties is read
 * once and none is checked, so an empty request is allowed.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetReservationUtilizationRequest private constructor(builder: Builder) {
    val granularity: Granularity? = builder.granularity
    val groupBy: List<GroupDefinition>? = builder.groupBy
    val nextPageToken: String? = builder.nextPageToken
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("GetReservationUtilizationRequest(")
        append("granularity=$granularity,")
        append("groupBy=$groupBy,")
        append("nextPageToken=$nextPageToken,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        // Four fields fold as ((granularity*31+groupBy)*31+token)*31+period, each null counting 0;
        // Int overflow wraps without error.
        var result = granularity?.hashCode() ?: 0
        result = 31 * result + (groupBy?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetReservationUtilizationRequest

        if (granularity != other.granularity) return false
        // groupBy lists are compared element by element, so the same definitions in another order
        // count as different.
        if (groupBy != other.groupBy) return false
        if (nextPageToken != other.nextPageToken) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetReservationUtilizationRequest = Builder().apply(block).build()
    }

    class Builder {
        var granularity: Granularity? = null
        var groupBy: List<GroupDefinition>? = null
        var nextPageToken: String? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): GetReservationUtilizationRequest = GetReservationUtilizationRequest(this)
    }
}
