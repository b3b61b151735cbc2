/*
 * Wraps a single cost category ARN, built through the invoke block or, inside the module, through
 * the Builder.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DeleteCostCategoryDefinitionRequest private constructor(builder: Builder) {
    /**
     * Not validated: null or any string is accepted, and equality is exact string equality.
     */
    val costCategoryArn: String? = builder.costCategoryArn

    override fun toString(): String = buildString {
        append("DeleteCostCategoryDefinitionRequest(")
        append("costCategoryArn=$costCategoryArn)")
    }

    override fun hashCode(): Int {
        return costCategoryArn?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeleteCostCategoryDefinitionRequest

        if (costCategoryArn != other.costCategoryArn) return false

        return true
    }

    companion object {
        /**
         * Each call gets a new Builder, so no state carries over between two requests built this
         * way.
         */
        inline operator fun invoke(block: Builder.() -> Unit): DeleteCostCategoryDefinitionRequest = Builder().apply(block).build()
    }

    class Builder {
        var costCategoryArn: String? = null

        @PublishedApi
        internal fun build(): DeleteCostCategoryDefinitionRequest = DeleteCostCategoryDefinitionRequest(this)
    }
}
