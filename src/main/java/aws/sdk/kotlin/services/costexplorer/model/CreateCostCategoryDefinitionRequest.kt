/*
 * Holds a name, a default value, a rule version and a list of rules, all nullable. build() checks
 * nothing, so any combination builds, including all fields null.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CreateCostCategoryDefinitionRequest private constructor(builder: Builder) {
    val defaultValue: String? = builder.defaultValue
    val name: String? = builder.name
    /**
     * This is a CostCategoryRuleVersion, so an unknown string parsed by fromValue is stored here
     * as SdkUnknown.
     */
    val ruleVersion: CostCategoryRuleVersion? = builder.ruleVersion
    val rules: List<CostCategoryRule>? = builder.rules

    override fun toString(): String = buildString {
        append("CreateCostCategoryDefinitionRequest(")
        append("defaultValue=$defaultValue,")
        append("name=$name,")
        append("ruleVersion=$ruleVersion,")
        append("rules=$rules)")
    }

    override fun hashCode(): Int {
        var result = defaultValue?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ruleVersion?.hashCode() ?: 0)
        // rules is compared as a List, so the same rules in a different order give a different
        // hash and unequal requests.
        result = 31 * result + (rules?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateCostCategoryDefinitionRequest

        if (defaultValue != other.defaultValue) return false
        if (name != other.name) return false
        if (ruleVersion != other.ruleVersion) return false
        if (rules != other.rules) return false

        return true
    }

    companion object {
        /**
         * Example: CreateCostCategoryDefinitionRequest { name = "n"; rules = listOf(r) } runs the
         * block on a fresh Builder, and build() then reads its fields once, so later builder
         * changes don't reach the result.
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateCostCategoryDefinitionRequest = Builder().apply(block).build()
    }

    class Builder {
        var defaultValue: String? = null
        var name: String? = null
        var ruleVersion: CostCategoryRuleVersion? = null
        var rules: List<CostCategoryRule>? = null

        @PublishedApi
        internal fun build(): CreateCostCategoryDefinitionRequest = CreateCostCategoryDefinitionRequest(this)
    }
}
