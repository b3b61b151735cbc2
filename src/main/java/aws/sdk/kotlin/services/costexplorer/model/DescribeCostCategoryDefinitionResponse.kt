/*
 * Wraps one CostCategory value; equality and hashing depend entirely on that object's own equals
 * and hashCode.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DescribeCostCategoryDefinitionResponse private constructor(builder: Builder) {
    /**
     * Null when unset; two instances with a null costCategory are equal and both hash to 0.
     */
    val costCategory: CostCategory? = builder.costCategory

    override fun toString(): String = buildString {
        append("DescribeCostCategoryDefinitionResponse(")
        append("costCategory=$costCategory)")
    }

    override fun hashCode(): Int {
        return costCategory?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DescribeCostCategoryDefinitionResponse

        // Uses CostCategory.equals, so whatever that type treats as equal decides equality here.
        if (costCategory != other.costCategory) return false

        return true
    }

    class Builder {
        var costCategory: CostCategory? = null

        @PublishedApi
        internal fun build(): DescribeCostCategoryDefinitionResponse = DescribeCostCategoryDefinitionResponse(this)
    }
}
