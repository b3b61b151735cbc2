/*
 * A CostExplorerException whose message property is whatever string its Builder held, null
 * included.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ServiceQuotaExceededException private constructor(builder: Builder) : CostExplorerException() {
    override val message: String? = builder.message

    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)
    }
}
