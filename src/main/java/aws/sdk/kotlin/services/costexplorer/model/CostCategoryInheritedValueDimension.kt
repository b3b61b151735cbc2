/*
 * Immutable pair naming a dimension and a key, referenced by CostCategoryRule.inheritedValue. It
 * is built through the companion invoke, which runs a lambda on a fresh Builder. Two instances are
 * equal when both the key string and the dimension name are equal.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CostCategoryInheritedValueDimension private constructor(builder: Builder) {
    val dimensionKey: String? = builder.dimensionKey
    val dimensionName: CostCategoryInheritedValueDimensionName? = builder.dimensionName

    override fun toString(): String = buildString {
        append("CostCategoryInheritedValueDimension(")
        append("dimensionKey=$dimensionKey,")
        append("dimensionName=$dimensionName)")
    }

    override fun hashCode(): Int {
        var result = dimensionKey?.hashCode() ?: 0
        result = 31 * result + (dimensionName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CostCategoryInheritedValueDimension

        if (dimensionKey != other.dimensionKey) return false
        if (dimensionName != other.dimensionName) return false

        return true
    }

    companion object {
        /**
         * Example: a block setting dimensionName = CostCategoryInheritedValueDimensionName.Tag and
         * dimensionKey = "team" gives the toString
         * CostCategoryInheritedValueDimension(dimensionKey=team,dimensionName=TAG).
         */
        inline operator fun invoke(block: Builder.() -> Unit): CostCategoryInheritedValueDimension = Builder().apply(block).build()
    }

    class Builder {
        var dimensionKey: String? = null
        var dimensionName: CostCategoryInheritedValueDimensionName? = null

        @PublishedApi
        internal fun build(): CostCategoryInheritedValueDimension = CostCategoryInheritedValueDimension(this)
    }
}
