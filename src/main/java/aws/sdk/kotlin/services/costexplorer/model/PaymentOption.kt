/*
 * Models payment-option strings as three singletons, plus SdkUnknown for values not listed here.
 * value and toString return the same wire text, so printing any variant reproduces the string it
 * was parsed from.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class PaymentOption {
    public abstract val value: kotlin.String

    public object AllUpfront : PaymentOption() {
        override val value: kotlin.String
            get() = "ALL_UPFRONT"

        public override fun toString(): kotlin.String = value
    }

    public object NoUpfront : PaymentOption() {
        override val value: kotlin.String
            get() = "NO_UPFRONT"

        public override fun toString(): kotlin.String = value
    }

    public object PartialUpfront : PaymentOption() {
        override val value: kotlin.String
            get() = "PARTIAL_UPFRONT"

        public override fun toString(): kotlin.String = value
    }

    /**
     * Equality is by the wrapped string. SdkUnknown("X") from two separate parses compares equal
     * and hashes the same.
     */
    public data class SdkUnknown(override val value: kotlin.String) : PaymentOption() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        public fun fromValue(str: kotlin.String): PaymentOption = when (str) {
            "ALL_UPFRONT" -> AllUpfront
            "NO_UPFRONT" -> NoUpfront
            "PARTIAL_UPFRONT" -> PartialUpfront
            else -> SdkUnknown(str)
        }

        public fun values(): List<PaymentOption> = listOf(
            AllUpfront,
            NoUpfront,
            PartialUpfront,
        )
    }
}
