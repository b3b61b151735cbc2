/*
 * Subclass of CostExplorerException whose message comes from its Builder and stays null when
 * unset. Construction is limited to module code through the internal build.
 */
package aws.sdk.kotlin.services.costexplorer.model

class LimitExceededException private constructor(builder: Builder) : CostExplorerException() {
    override val message: String? = builder.message

    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): LimitExceededException = LimitExceededException(this)
    }
}
