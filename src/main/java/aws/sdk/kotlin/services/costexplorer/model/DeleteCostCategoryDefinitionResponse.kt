/*
 * Holds a cost category ARN and an effective end string. There is no invoke factory, so only
 * module code that can reach build() creates these.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DeleteCostCategoryDefinitionResponse private constructor(builder: Builder) {
    val costCategoryArn: String? = builder.costCategoryArn
    /**
     * Stored verbatim; nothing here converts it to a time type.
     */
    val effectiveEnd: String? = builder.effectiveEnd

    override fun toString(): String = buildString {
        append("DeleteCostCategoryDefinitionResponse(")
        append("costCategoryArn=$costCategoryArn,")
        append("effectiveEnd=$effectiveEnd)")
    }

    override fun hashCode(): Int {
        var result = costCategoryArn?.hashCode() ?: 0
        result = 31 * result + (effectiveEnd?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeleteCostCategoryDefinitionResponse

        if (costCategoryArn != other.costCategoryArn) return false
        if (effectiveEnd != other.effectiveEnd) return false

        return true
    }

    class Builder {
        var costCategoryArn: String? = null
        var effectiveEnd: String? = null

        @PublishedApi
        internal fun build(): DeleteCostCategoryDefinitionResponse = DeleteCostCategoryDefinitionResponse(this)
    }
}
