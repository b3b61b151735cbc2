// Stand-in for the client runtime's execution context, which can't be had here.
package aws.smithy.kotlin.runtime.client

/**
 * Holds no attributes here, unlike the runtime's context.
 */
class ExecutionContext
