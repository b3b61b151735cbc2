/*
 * Error type carrying only an optional message copied from its Builder; build() is internal, so
 * only code in this module creates it.
 */
package aws.sdk.kotlin.services.costexplorer.model

class UnknownSubscriptionException private constructor(builder: Builder) : CostExplorerException() {
    override val message: String? = builder.message

    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): UnknownSubscriptionException = UnknownSubscriptionException(this)
    }
}
