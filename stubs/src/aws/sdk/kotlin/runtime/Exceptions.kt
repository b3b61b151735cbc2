// Stand-in for the service runtime's exception types, which can't be had here.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class AwsServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var errorMessage: String? = null
    var requestId: String? = null
    var httpResponse: HttpResponse? = null
}

class UnknownServiceErrorException(message: String?, cause: Throwable?) : AwsServiceException(message, cause)
