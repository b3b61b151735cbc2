/*
 * Immutable response holding only the subscription ARN copied from its Builder. Equality and hash
 * depend on that one field, and build() is internal, so code outside this module cannot construct
 * it.
 */
package aws.sdk.kotlin.services.costexplorer.model

class UpdateAnomalySubscriptionResponse private constructor(builder: Builder) {
    val subscriptionArn: String? = builder.subscriptionArn

    override fun toString(): String = buildString {
        append("UpdateAnomalySubscriptionResponse(")
        append("subscriptionArn=$subscriptionArn)")
    }

    override fun hashCode(): Int {
        // A null ARN hashes to 0, the same as any other all-null response.
        return subscriptionArn?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateAnomalySubscriptionResponse

        if (subscriptionArn != other.subscriptionArn) return false

        return true
    }

    class Builder {
        var subscriptionArn: String? = null

        @PublishedApi
        internal fun build(): UpdateAnomalySubscriptionResponse = UpdateAnomalySubscriptionResponse(this)
    }
}
