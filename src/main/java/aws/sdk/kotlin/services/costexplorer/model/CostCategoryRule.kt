/*
 * Immutable rule of a cost category, made of the value to assign, a rule type, an Expression rule
 * and an inherited-value dimension, all optional. The companion invoke runs a lambda on a fresh
 * Builder, and build copies the four fields. equals, hashCode and toString each use all four.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CostCategoryRule private constructor(builder: Builder) {
    val inheritedValue: CostCategoryInheritedValueDimension? = builder.inheritedValue
    val rule: Expression? = builder.rule
    val type: CostCategoryRuleType? = builder.type
    val value: String? = builder.value

    override fun toString(): String = buildString {
        append("CostCategoryRule(")
        append("inheritedValue=$inheritedValue,")
        append("rule=$rule,")
        append("type=$type,")
        append("value=$value)")
    }

    /**
     * Example: with only value = "Storage" set, the first three steps leave 0, so the result is
     * 31*0 plus the hash of "Storage", which is just that string's own hash.
     */
    override fun hashCode(): Int {
        var result = inheritedValue?.hashCode() ?: 0
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CostCategoryRule

        if (inheritedValue != other.inheritedValue) return false
        if (rule != other.rule) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CostCategoryRule = Builder().apply(block).build()
    }

    /**
     * Every field defaults to null, and build checks nothing; the example sets only value and
     * rule, leaving type and inheritedValue null.
     */
    class Builder {
        var inheritedValue: CostCategoryInheritedValueDimension? = null
        var rule: Expression? = null
        var type: CostCategoryRuleType? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): CostCategoryRule = CostCategoryRule(this)
    }
}
