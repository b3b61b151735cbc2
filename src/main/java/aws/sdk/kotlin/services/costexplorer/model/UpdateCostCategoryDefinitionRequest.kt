/*
 * Immutable request for changing a cost category definition, with five nullable fields copied from
 * a Builder that the companion invoke block fills. toString, hashCode and equals each walk the
 * fields in the same order. Adding a field means updating all three and the Builder.
 */
package aws.sdk.kotlin.services.costexplorer.model

class UpdateCostCategoryDefinitionRequest private constructor(builder: Builder) {
    val costCategoryArn: String? = builder.costCategoryArn
    val defaultValue: String? = builder.defaultValue
    val ruleVersion: CostCategoryRuleVersion? = builder.ruleVersion
    val rules: List<CostCategoryRule>? = builder.rules
    val splitChargeRules: List<CostCategorySplitChargeRule>? = builder.splitChargeRules

    override fun toString(): String = buildString {
        append("UpdateCostCategoryDefinitionRequest(")
        append("costCategoryArn=$costCategoryArn,")
        append("defaultValue=$defaultValue,")
        append("ruleVersion=$ruleVersion,")
        append("rules=$rules,")
        append("splitChargeRules=$splitChargeRules)")
    }

    override fun hashCode(): Int {
        // A request with only costCategoryArn set hashes to that ARN's hash times 31^4, since each
        // of the four later null fields adds 0 after the multiply.
        var result = costCategoryArn?.hashCode() ?: 0
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (ruleVersion?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (splitChargeRules?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpdateCostCategoryDefinitionRequest

        if (costCategoryArn != other.costCategoryArn) return false
        if (defaultValue != other.defaultValue) return false
        // ruleVersion is compared with its own type's equals; the two lists compare element by
        // element, in order.
        if (ruleVersion != other.ruleVersion) return false
        if (rules != other.rules) return false
        if (splitChargeRules != other.splitChargeRules) return false

        return true
    }

    companion object {
        /**
         * Unset builder properties stay null; nothing here requires any field to be set.
         */
        inline operator fun invoke(block: Builder.() -> Unit): UpdateCostCategoryDefinitionRequest = Builder().apply(block).build()
    }

    class Builder {
        var costCategoryArn: String? = null
        var defaultValue: String? = null
        var ruleVersion: CostCategoryRuleVersion? = null
        var rules: List<CostCategoryRule>? = null
        var splitChargeRules: List<CostCategorySplitChargeRule>? = null

        @PublishedApi
        internal fun build(): UpdateCostCategoryDefinitionRequest = UpdateCostCategoryDefinitionRequest(this)
    }
}
