/*
 * Immutable cost category definition combining its ARN, name, default value, effective start and
 * end strings, rule version, rules, split-charge rules and processing statuses. Fields are copied
 * from a Builder when built, and list fields keep whatever list the builder held. equals and
 * hashCode walk all nine fields in one order, and toString prints them in that same order. Nested
 * rules therefore take part through their own equals, hashCode and toString. There is no companion
 * invoke here.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CostCategory private constructor(builder: Builder) {
    val costCategoryArn: String? = builder.costCategoryArn
    val defaultValue: String? = builder.defaultValue
    val effectiveEnd: String? = builder.effectiveEnd
    val effectiveStart: String? = builder.effectiveStart
    val name: String? = builder.name
    /**
     * A null list and an empty list are different here: equals treats them as unequal, and this
     * field adds 0 versus 1 to the hash, since an empty list hashes to 1.
     */
    val processingStatus: List<CostCategoryProcessingStatus>? = builder.processingStatus
    val ruleVersion: CostCategoryRuleVersion? = builder.ruleVersion
    /**
     * Rules are compared with List equality, so two categories with the same rules in a different
     * order are not equal.
     */
    val rules: List<CostCategoryRule>? = builder.rules
    val splitChargeRules: List<CostCategorySplitChargeRule>? = builder.splitChargeRules

    override fun toString(): String = buildString {
        append("CostCategory(")
        append("costCategoryArn=$costCategoryArn,")
        append("defaultValue=$defaultValue,")
        append("effectiveEnd=$effectiveEnd,")
        append("effectiveStart=$effectiveStart,")
        append("name=$name,")
        append("processingStatus=$processingStatus,")
        append("ruleVersion=$ruleVersion,")
        append("rules=$rules,")
        append("splitChargeRules=$splitChargeRules)")
    }

    override fun hashCode(): Int {
        var result = costCategoryArn?.hashCode() ?: 0
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (effectiveEnd?.hashCode() ?: 0)
        result = 31 * result + (effectiveStart?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (processingStatus?.hashCode() ?: 0)
        result = 31 * result + (ruleVersion?.hashCode() ?: 0)
        result = 31 * result + (rules?.hashCode() ?: 0)
        result = 31 * result + (splitChargeRules?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CostCategory

        if (costCategoryArn != other.costCategoryArn) return false
        if (defaultValue != other.defaultValue) return false
        if (effectiveEnd != other.effectiveEnd) return false
        if (effectiveStart != other.effectiveStart) return false
        if (name != other.name) return false
        if (processingStatus != other.processingStatus) return false
        if (ruleVersion != other.ruleVersion) return false
        if (rules != other.rules) return false
        if (splitChargeRules != other.splitChargeRules) return false

        return true
    }

    /**
     * Every field starts null, and build performs no checks, so a category without a name or ARN
     * can still be built.
     */
    class Builder {
        var costCategoryArn: String? = null
        var defaultValue: String? = null
        var effectiveEnd: String? = null
        var effectiveStart: String? = null
        var name: String? = null
        var processingStatus: List<CostCategoryProcessingStatus>? = null
        var ruleVersion: CostCategoryRuleVersion? = null
        var rules: List<CostCategoryRule>? = null
        var splitChargeRules: List<CostCategorySplitChargeRule>? = null

        @PublishedApi
        internal fun build(): CostCategory = CostCategory(this)
    }
}
