/*
 * Turns monitor-type strings into one of two singletons, Custom or Dimensional, or into an
 * SdkUnknown holding any other string. value and toString both return that same text.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class MonitorType {
    public abstract val value: kotlin.String

    public object Custom : MonitorType() {
        override val value: kotlin.String
            get() = "CUSTOM"

        public override fun toString(): kotlin.String = value
    }

    public object Dimensional : MonitorType() {
        override val value: kotlin.String
            get() = "DIMENSIONAL"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : MonitorType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Exact match only. "Custom" is not "CUSTOM", so it yields SdkUnknown("Custom").
         */
        public fun fromValue(str: kotlin.String): MonitorType = when (str) {
            "CUSTOM" -> Custom
            "DIMENSIONAL" -> Dimensional
            else -> SdkUnknown(str)
        }

        public fun values(): List<MonitorType> = listOf(
            Custom,
            Dimensional,
        )
    }
}
