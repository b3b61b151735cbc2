/*
 * Base exception for this service's errors; it passes an optional message on to
 * AwsServiceException.
 */
package aws.sdk.kotlin.services.costexplorer.model

import aws.sdk.kotlin.runtime.AwsServiceException

open class CostExplorerException : AwsServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
}
