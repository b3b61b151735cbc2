/*
 * Holds one page of cost category names and values plus the next-page token as a read-only value,
 * built only through the nested Builder's internal build. All three properties take part in
 * toString, hashCode and equals, in the same order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetCostCategoriesResponse private constructor(builder: Builder) {
    val costCategoryNames: List<String>? = builder.costCategoryNames
    val costCategoryValues: List<String>? = builder.costCategoryValues
    val nextPageToken: String? = builder.nextPageToken

    override fun toString(): String = buildString {
        append("GetCostCategoriesResponse(")
        append("costCategoryNames=$costCategoryNames,")
        append("costCategoryValues=$costCategoryValues,")
        append("nextPageToken=$nextPageToken)")
    }

    override fun hashCode(): Int {
        // The fold is ordered: swapping the names and values lists changes the hash, since the
        // first is multiplied by 31 twice and the second once.
        var result = costCategoryNames?.hashCode() ?: 0
        result = 31 * result + (costCategoryValues?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetCostCategoriesResponse

        // Stops at the first differing field.
        if (costCategoryNames != other.costCategoryNames) return false
        if (costCategoryValues != other.costCategoryValues) return false
        if (nextPageToken != other.nextPageToken) return false

        return true
    }

    class Builder {
        var costCategoryNames: List<String>? = null
        var costCategoryValues: List<String>? = null
        var nextPageToken: String? = null

        @PublishedApi
        internal fun build(): GetCostCategoriesResponse = GetCostCategoriesResponse(this)
    }
}
