/*
 * Describes a request for anomaly monitors: an optional page size, an optional list of monitor
 * ARNs and a page token. Callers fill a Builder inside a lambda passed to the companion invoke,
 * which applies it and then calls build. The private constructor reads the builder's three
 * properties once, so reassigning a builder property afterwards does not change the built request.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetAnomalyMonitorsRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val monitorArnList: List<String>? = builder.monitorArnList
    val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("GetAnomalyMonitorsRequest(")
        append("maxResults=$maxResults,")
        append("monitorArnList=$monitorArnList,")
        append("nextPageToken=$nextPageToken)")
    }

    override fun hashCode(): Int {
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (monitorArnList?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetAnomalyMonitorsRequest

        if (maxResults != other.maxResults) return false
        if (monitorArnList != other.monitorArnList) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    companion object {
        /**
         * Marked inline, so this body is expanded at each call site, including the call to the
         * internal build.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GetAnomalyMonitorsRequest = Builder().apply(block).build()
    }

    class Builder {
        var maxResults: Int? = null
        var monitorArnList: List<String>? = null
        var nextPageToken: String? = null

        @PublishedApi
        internal fun build(): GetAnomalyMonitorsRequest = GetAnomalyMonitorsRequest(this)
    }
}
