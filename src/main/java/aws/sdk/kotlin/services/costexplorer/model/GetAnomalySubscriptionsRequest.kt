/*
 * Describes a request for anomaly subscriptions, optionally narrowed by one monitor ARN or a list
 * of subscription ARNs and continued with a page token. Callers configure a Builder through the
 * companion invoke lambda, which then builds the request. Every property may stay null, since
 * neither the Builder nor the constructor checks any value.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetAnomalySubscriptionsRequest private constructor(builder: Builder) {
    val monitorArn: String? = builder.monitorArn
    val nextPageToken: String? = builder.nextPageToken
    val subscriptionArnList: List<String>? = builder.subscriptionArnList

    override fun toString(): String = buildString {
        append("GetAnomalySubscriptionsRequest(")
        append("monitorArn=$monitorArn,")
        append("nextPageToken=$nextPageToken,")
        append("subscriptionArnList=$subscriptionArnList)")
    }

    override fun hashCode(): Int {
        // The hash folds monitorArn, nextPageToken, subscriptionArnList in that order; reordering
        // these lines changes the hash but not equality.
        var result = monitorArn?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (subscriptionArnList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetAnomalySubscriptionsRequest

        if (monitorArn != other.monitorArn) return false
        if (nextPageToken != other.nextPageToken) return false
        if (subscriptionArnList != other.subscriptionArnList) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetAnomalySubscriptionsRequest = Builder().apply(block).build()
    }

    class Builder {
        var monitorArn: String? = null
        var nextPageToken: String? = null
        var subscriptionArnList: List<String>? = null

        @PublishedApi
        internal fun build(): GetAnomalySubscriptionsRequest = GetAnomalySubscriptionsRequest(this)
    }
}
