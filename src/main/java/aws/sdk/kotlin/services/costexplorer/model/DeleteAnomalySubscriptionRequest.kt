/*
 * Wraps one subscription ARN; code outside this module creates it through the invoke block, since
 * build() is internal.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DeleteAnomalySubscriptionRequest private constructor(builder: Builder) {
    val subscriptionArn: String? = builder.subscriptionArn

    override fun toString(): String = buildString {
        append("DeleteAnomalySubscriptionRequest(")
        append("subscriptionArn=$subscriptionArn)")
    }

    override fun hashCode(): Int {
        // Equal requests always have equal ARNs, so using the ARN's hash directly keeps equals and
        // hashCode consistent; a null ARN gives 0.
        return subscriptionArn?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeleteAnomalySubscriptionRequest

        if (subscriptionArn != other.subscriptionArn) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteAnomalySubscriptionRequest = Builder().apply(block).build()
    }

    class Builder {
        var subscriptionArn: String? = null

        @PublishedApi
        internal fun build(): DeleteAnomalySubscriptionRequest = DeleteAnomalySubscriptionRequest(this)
    }
}
