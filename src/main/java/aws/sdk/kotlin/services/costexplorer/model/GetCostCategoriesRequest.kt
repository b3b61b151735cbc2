/*
 * Describes a request for cost category names or values over a time period, continued by a page
 * token. Callers set fields on a Builder within the lambda given to the companion invoke, which
 * then calls build. The private constructor reads each builder property into a read-only one.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetCostCategoriesRequest private constructor(builder: Builder) {
    val costCategoryName: String? = builder.costCategoryName
    val nextPageToken: String? = builder.nextPageToken
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("GetCostCategoriesRequest(")
        append("costCategoryName=$costCategoryName,")
        append("nextPageToken=$nextPageToken,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        // A null costCategoryName contributes 0; with only nextPageToken "a" set the hash is
        // (31*0+97)*31 = 3007.
        var result = costCategoryName?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetCostCategoriesRequest

        if (costCategoryName != other.costCategoryName) return false
        if (nextPageToken != other.nextPageToken) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        /**
         * The inline body is expanded into callers, so changing it takes effect only after callers
         * recompile.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GetCostCategoriesRequest = Builder().apply(block).build()
    }

    class Builder {
        var costCategoryName: String? = null
        var nextPageToken: String? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): GetCostCategoriesRequest = GetCostCategoriesRequest(this)
    }
}
