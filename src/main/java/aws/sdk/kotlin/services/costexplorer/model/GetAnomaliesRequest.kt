/*
 * Holds an AnomalyDateInterval, a monitor ARN and a page token string, and is built through the
 * invoke block; all three fields take part in equality.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetAnomaliesRequest private constructor(builder: Builder) {
    val dateInterval: AnomalyDateInterval? = builder.dateInterval
    val monitorArn: String? = builder.monitorArn
    /**
     * Also part of equality, so two requests that differ only in their token are unequal.
     */
    val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("GetAnomaliesRequest(")
        append("dateInterval=$dateInterval,")
        append("monitorArn=$monitorArn,")
        append("nextPageToken=$nextPageToken)")
    }

    override fun hashCode(): Int {
        // The fold starts with dateInterval's own hashCode; with it null, monitorArn "a" and token
        // null, the result is (0*31+97)*31+0 = 3007.
        var result = dateInterval?.hashCode() ?: 0
        result = 31 * result + (monitorArn?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetAnomaliesRequest

        if (dateInterval != other.dateInterval) return false
        if (monitorArn != other.monitorArn) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    companion object {
        /**
         * Each call builds a fresh immutable request, so to change one field, build a new request
         * rather than editing an existing one.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GetAnomaliesRequest = Builder().apply(block).build()
    }

    class Builder {
        var dateInterval: AnomalyDateInterval? = null
        var monitorArn: String? = null
        var nextPageToken: String? = null

        @PublishedApi
        internal fun build(): GetAnomaliesRequest = GetAnomaliesRequest(this)
    }
}
