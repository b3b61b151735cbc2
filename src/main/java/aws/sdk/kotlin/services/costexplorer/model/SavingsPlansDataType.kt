/*
 * Represents a Savings Plans data type as one of four singleton cases or as an SdkUnknown holding
 * any other string. Each case's toString returns its wire value, so fromValue(x.toString()) gives
 * back a case equal to x.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class SavingsPlansDataType {
    public abstract val value: kotlin.String

    public object AmortizedCommitment : SavingsPlansDataType() {
        override val value: kotlin.String
            get() = "AMORTIZED_COMMITMENT"

        public override fun toString(): kotlin.String = value
    }

    public object Attributes : SavingsPlansDataType() {
        override val value: kotlin.String
            get() = "ATTRIBUTES"

        public override fun toString(): kotlin.String = value
    }

    public object Savings : SavingsPlansDataType() {
        override val value: kotlin.String
            get() = "SAVINGS"

        public override fun toString(): kotlin.String = value
    }

    public object Utilization : SavingsPlansDataType() {
        override val value: kotlin.String
            get() = "UTILIZATION"

        public override fun toString(): kotlin.String = value
    }

    /**
     * Because this is a data class, two SdkUnknown values with the same string are equal and hash
     * alike, even though they are separate objects.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SavingsPlansDataType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Any string that does not exactly match one of the four names falls through to SdkUnknown
         * rather than throwing; lowercase names do too.
         */
        public fun fromValue(str: kotlin.String): SavingsPlansDataType = when (str) {
            "AMORTIZED_COMMITMENT" -> AmortizedCommitment
            "ATTRIBUTES" -> Attributes
            "SAVINGS" -> Savings
            "UTILIZATION" -> Utilization
            else -> SdkUnknown(str)
        }

        public fun values(): List<SavingsPlansDataType> = listOf(
            AmortizedCommitment,
            Attributes,
            Savings,
            Utilization,
        )
    }
}
