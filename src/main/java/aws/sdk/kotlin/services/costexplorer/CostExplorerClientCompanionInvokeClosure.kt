package aws.sdk.kotlin.services.costexplorer

/**
 * Default no-op block for the client config builder.
 **/
internal object CostExplorerClientCompanionInvokeClosure : (CostExplorerClient.Config.Builder) -> Unit {
    /**
     * Leaves the builder unchanged, so the client is built with default config values.
     */
    override fun invoke(builder: CostExplorerClient.Config.Builder): Unit = Unit
}
