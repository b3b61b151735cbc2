/*
 * Carries one page of anomaly monitors and the token for fetching the next page, fixed at
 * construction from a Builder. The Builder's internal build is the sole path to the private
 * constructor, and toString, hashCode and equals all use both properties in the same order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetAnomalyMonitorsResponse private constructor(builder: Builder) {
    val anomalyMonitors: List<AnomalyMonitor>? = builder.anomalyMonitors
    val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("GetAnomalyMonitorsResponse(")
        append("anomalyMonitors=$anomalyMonitors,")
        append("nextPageToken=$nextPageToken)")
    }

    override fun hashCode(): Int {
        var result = anomalyMonitors?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a null or any other type returns false here, before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as GetAnomalyMonitorsResponse

        if (anomalyMonitors != other.anomalyMonitors) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    class Builder {
        var anomalyMonitors: List<AnomalyMonitor>? = null
        var nextPageToken: String? = null

        @PublishedApi
        internal fun build(): GetAnomalyMonitorsResponse = GetAnomalyMonitorsResponse(this)
    }
}
