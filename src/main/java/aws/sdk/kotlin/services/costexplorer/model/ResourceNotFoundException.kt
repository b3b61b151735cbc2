/*
 * A CostExplorerException whose message comes from its Builder; a null builder message leaves the
 * message null.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ResourceNotFoundException private constructor(builder: Builder) : CostExplorerException() {
    override val message: String? = builder.message

    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
