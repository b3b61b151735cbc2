/*
 * A CostExplorerException whose only state is the nullable message copied from its Builder; it has
 * no companion invoke.
 */
package aws.sdk.kotlin.services.costexplorer.model

class BillExpirationException private constructor(builder: Builder) : CostExplorerException() {
    override val message: String? = builder.message

    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): BillExpirationException = BillExpirationException(this)
    }
}
