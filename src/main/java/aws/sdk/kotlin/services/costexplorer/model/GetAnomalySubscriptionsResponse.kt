/*
 * Returns one page of anomaly subscriptions together with the next-page token as an immutable
 * value that only its nested Builder can create through the internal build. The two properties
 * drive toString, hashCode and equals alike, so two responses are equal exactly when both lists
 * and tokens match.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetAnomalySubscriptionsResponse private constructor(builder: Builder) {
    val anomalySubscriptions: List<AnomalySubscription>? = builder.anomalySubscriptions
    val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("GetAnomalySubscriptionsResponse(")
        append("anomalySubscriptions=$anomalySubscriptions,")
        append("nextPageToken=$nextPageToken)")
    }

    override fun hashCode(): Int {
        var result = anomalySubscriptions?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetAnomalySubscriptionsResponse

        // List equality goes element by element in order, so the same subscriptions in a different
        // order make the responses unequal.
        if (anomalySubscriptions != other.anomalySubscriptions) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    class Builder {
        var anomalySubscriptions: List<AnomalySubscription>? = null
        var nextPageToken: String? = null

        @PublishedApi
        internal fun build(): GetAnomalySubscriptionsResponse = GetAnomalySubscriptionsResponse(this)
    }
}
