/*
 * Closed set of two known names, LINKED_ACCOUNT_NAME and TAG, plus SdkUnknown, which carries any
 * other string unchanged. fromValue maps strings to variants and toString returns the wire string,
 * so calling toString on the result of fromValue always gives back the input.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class CostCategoryInheritedValueDimensionName {
    public abstract val value: kotlin.String

    public object LinkedAccountName : CostCategoryInheritedValueDimensionName() {
        override val value: kotlin.String
            get() = "LINKED_ACCOUNT_NAME"

        public override fun toString(): kotlin.String = value
    }

    public object Tag : CostCategoryInheritedValueDimensionName() {
        override val value: kotlin.String
            get() = "TAG"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : CostCategoryInheritedValueDimensionName() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact only: "TAG" gives Tag, while "Tag" gives SdkUnknown("Tag").
         */
        public fun fromValue(str: kotlin.String): CostCategoryInheritedValueDimensionName = when (str) {
            "LINKED_ACCOUNT_NAME" -> LinkedAccountName
            "TAG" -> Tag
            else -> SdkUnknown(str)
        }

        /**
         * Holds only the two known singletons, in declaration order.
         */
        public fun values(): List<CostCategoryInheritedValueDimensionName> = listOf(
            LinkedAccountName,
            Tag,
        )
    }
}
