/*
 * Immutable request carrying the fields for changing an anomaly subscription, each nullable and
 * copied once from a Builder. Callers fill it through the companion invoke with a builder block.
 * equals and hashCode compare all six fields, and they compare the lists by content.
 */
package aws.sdk.kotlin.services.costexplorer.model

class UpdateAnomalySubscriptionRequest private constructor(builder: Builder) {
    val frequency: AnomalySubscriptionFrequency? = builder.frequency
    val monitorArnList: List<String>? = builder.monitorArnList
    val subscribers: List<Subscriber>? = builder.subscribers
    val subscriptionArn: String? = builder.subscriptionArn
    val subscriptionName: String? = builder.subscriptionName
    val threshold: Double? = builder.threshold

    override fun toString(): String = buildString {
        append("UpdateAnomalySubscriptionRequest(")
        append("frequency=$frequency,")
        append("monitorArnList=$monitorArnList,")
        append("subscribers=$subscribers,")
        append("subscriptionArn=$subscriptionArn,")
        append("subscriptionName=$subscriptionName,")
        append("threshold=$threshold)")
    }

    override fun hashCode(): Int {
        // Folding each field as 31 * result + hash makes field order matter; a null field adds 0,
        // so a request with only frequency set hashes to frequency.hashCode() * 31^5.
        var result = frequency?.hashCode() ?: 0
        result = 31 * result + (monitorArnList?.hashCode() ?: 0)
        result = 31 * result + (subscribers?.hashCode() ?: 0)
        result = 31 * result + (subscriptionArn?.hashCode() ?: 0)
        result = 31 * result + (subscriptionName?.hashCode() ?: 0)
        result = 31 * result + (threshold?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateAnomalySubscriptionRequest

        if (frequency != other.frequency) return false
        // Lists compare by order and by element equals, so the same ARNs in a different order make
        // two requests unequal.
        if (monitorArnList != other.monitorArnList) return false
        if (subscribers != other.subscribers) return false
        if (subscriptionArn != other.subscriptionArn) return false
        if (subscriptionName != other.subscriptionName) return false
        if (threshold != other.threshold) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateAnomalySubscriptionRequest = Builder().apply(block).build()
    }

    class Builder {
        var frequency: AnomalySubscriptionFrequency? = null
        var monitorArnList: List<String>? = null
        var subscribers: List<Subscriber>? = null
        var subscriptionArn: String? = null
        var subscriptionName: String? = null
        var threshold: Double? = null

        @PublishedApi
        internal fun build(): UpdateAnomalySubscriptionRequest = UpdateAnomalySubscriptionRequest(this)
    }
}
