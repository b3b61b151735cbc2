// Stand-in for the service runtime's environment config load options, which can't be had here.
package aws.sdk.kotlin.runtime.config

class AwsClientConfigLoadOptions {
    var region: String? = null
}
