/*
 * Maps rule-version strings to a closed set of constant objects, and keeps any unrecognised string
 * in SdkUnknown so it survives a round trip through value.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class CostCategoryRuleVersion {
    public abstract val value: kotlin.String

    public object CostCategoryExpressionV1 : CostCategoryRuleVersion() {
        override val value: kotlin.String
            get() = "CostCategoryExpression.v1"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : CostCategoryRuleVersion() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "costcategoryexpression.v1" becomes SdkUnknown
         * rather than CostCategoryExpressionV1.
         */
        public fun fromValue(str: kotlin.String): CostCategoryRuleVersion = when (str) {
            "CostCategoryExpression.v1" -> CostCategoryExpressionV1
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the known constants; SdkUnknown is never included.
         */
        public fun values(): List<CostCategoryRuleVersion> = listOf(
            CostCategoryExpressionV1,
        )
    }
}
