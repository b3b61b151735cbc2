/*
 * Turns split-charge method strings into singleton objects, one per known string, with SdkUnknown
 * wrapping any other string; value and toString both return the wire string, so fromValue(x.value)
 * gives back x for every known object.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class CostCategorySplitChargeMethod {
    public abstract val value: kotlin.String

    public object Even : CostCategorySplitChargeMethod() {
        override val value: kotlin.String
            get() = "EVEN"

        public override fun toString(): kotlin.String = value
    }

    public object Fixed : CostCategorySplitChargeMethod() {
        override val value: kotlin.String
            get() = "FIXED"

        public override fun toString(): kotlin.String = value
    }

    public object Proportional : CostCategorySplitChargeMethod() {
        override val value: kotlin.String
            get() = "PROPORTIONAL"

        public override fun toString(): kotlin.String = value
    }

    /**
     * As a data class it compares by value, so SdkUnknown("EVEN") is a different object from Even
     * and is not equal to it; use fromValue to get the canonical object.
     */
    public data class SdkUnknown(override val value: kotlin.String) : CostCategorySplitChargeMethod() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Case matters here: "even" falls through to SdkUnknown.
         */
        public fun fromValue(str: kotlin.String): CostCategorySplitChargeMethod = when (str) {
            "EVEN" -> Even
            "FIXED" -> Fixed
            "PROPORTIONAL" -> Proportional
            else -> SdkUnknown(str)
        }

        public fun values(): List<CostCategorySplitChargeMethod> = listOf(
            Even,
            Fixed,
            Proportional,
        )
    }
}
