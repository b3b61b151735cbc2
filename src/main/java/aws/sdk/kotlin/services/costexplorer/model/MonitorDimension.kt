/*
 * Wraps monitor-dimension strings. "SERVICE" maps to the Service singleton, and any other string
 * becomes an SdkUnknown holding it unchanged.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class MonitorDimension {
    public abstract val value: kotlin.String

    public object Service : MonitorDimension() {
        override val value: kotlin.String
            get() = "SERVICE"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : MonitorDimension() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        public fun fromValue(str: kotlin.String): MonitorDimension = when (str) {
            "SERVICE" -> Service
            else -> SdkUnknown(str)
        }

        /**
         * Holds just Service, the one known value; SdkUnknown instances are never listed.
         */
        public fun values(): List<MonitorDimension> = listOf(
            Service,
        )
    }
}
