/*
 * Two known rule types as singletons, with wire strings INHERITED_VALUE and REGULAR, plus
 * SdkUnknown for anything else. fromValue picks the variant and toString gives back the wire
 * string.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class CostCategoryRuleType {
    public abstract val value: kotlin.String

    public object InheritedValue : CostCategoryRuleType() {
        override val value: kotlin.String
            get() = "INHERITED_VALUE"

        public override fun toString(): kotlin.String = value
    }

    public object Regular : CostCategoryRuleType() {
        override val value: kotlin.String
            get() = "REGULAR"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : CostCategoryRuleType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * A string that is not an exact match becomes SdkUnknown holding that same string, so it
         * survives being printed back.
         */
        public fun fromValue(str: kotlin.String): CostCategoryRuleType = when (str) {
            "INHERITED_VALUE" -> InheritedValue
            "REGULAR" -> Regular
            else -> SdkUnknown(str)
        }

        /**
         * Holds the known variants only, InheritedValue before Regular, and never includes
         * SdkUnknown.
         */
        public fun values(): List<CostCategoryRuleType> = listOf(
            InheritedValue,
            Regular,
        )
    }
}
