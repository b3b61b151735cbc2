/*
 * Immutable holder of a split-charge method, a source string and a list of target strings, filled
 * once from a mutable Builder; equality and hashing cover all three fields, and null counts as a
 * value of its own.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CostCategorySplitChargeRule private constructor(builder: Builder) {
    val method: CostCategorySplitChargeMethod? = builder.method
    val source: String? = builder.source
    val targets: List<String>? = builder.targets

    override fun toString(): String = buildString {
        append("CostCategorySplitChargeRule(")
        append("method=$method,")
        append("source=$source,")
        append("targets=$targets)")
    }

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31 and 0 for null; for example, a method hash
        // of 1 with source and targets null gives 1*31*31 = 961.
        var result = method?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (targets?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CostCategorySplitChargeRule

        if (method != other.method) return false
        if (source != other.source) return false
        if (targets != other.targets) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CostCategorySplitChargeRule = Builder().apply(block).build()
    }

    class Builder {
        var method: CostCategorySplitChargeMethod? = null
        var source: String? = null
        var targets: List<String>? = null

        @PublishedApi
        internal fun build(): CostCategorySplitChargeRule = CostCategorySplitChargeRule(this)
    }
}
