/*
 * Holds one page of anomalies and the token for the next page as a read-only value. The only way
 * to create it is the nested Builder, whose build passes itself to the private constructor, which
 * reads each property once.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetAnomaliesResponse private constructor(builder: Builder) {
    val anomalies: List<Anomaly>? = builder.anomalies
    val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("GetAnomaliesResponse(")
        append("anomalies=$anomalies,")
        append("nextPageToken=$nextPageToken)")
    }

    override fun hashCode(): Int {
        // A null field adds 0, so with anomalies null and nextPageToken "a" the hash is 31*0+97 =
        // 97.
        var result = anomalies?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetAnomaliesResponse

        if (anomalies != other.anomalies) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    class Builder {
        var anomalies: List<Anomaly>? = null
        var nextPageToken: String? = null

        @PublishedApi
        internal fun build(): GetAnomaliesResponse = GetAnomaliesResponse(this)
    }
}
