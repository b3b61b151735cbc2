package aws.sdk.kotlin.services.costexplorer

import aws.sdk.kotlin.runtime.config.AwsClientConfigLoadOptions

/**
 * Default no-op block for the environment config load options.
 **/
internal object CostExplorerClientCompanionFromEnvironmentClosure : (AwsClientConfigLoadOptions) -> Unit {
    /**
     * Returns without touching the options, so loading from the environment keeps every default
     * unless a caller supplies its own block.
     */
    override fun invoke(options: AwsClientConfigLoadOptions): Unit = Unit
}
