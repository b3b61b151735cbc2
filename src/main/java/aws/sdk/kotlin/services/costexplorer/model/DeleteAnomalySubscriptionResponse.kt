/*
 * Field-less marker: every instance equals every other, hashes to 0 and prints the same text, and
 * its Builder has nothing to set.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DeleteAnomalySubscriptionResponse private constructor(builder: Builder) {
    override fun toString(): String = "DeleteAnomalySubscriptionResponse()"

    override fun hashCode(): Int = 0

    override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass

    class Builder {
        @PublishedApi
        internal fun build(): DeleteAnomalySubscriptionResponse = DeleteAnomalySubscriptionResponse(this)
    }
}
