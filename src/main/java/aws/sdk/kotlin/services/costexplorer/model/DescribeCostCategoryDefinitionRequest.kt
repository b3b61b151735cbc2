/*
 * Selects a cost category by ARN and an optional effectiveOn string; the two fields together
 * decide equality and the hash.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DescribeCostCategoryDefinitionRequest private constructor(builder: Builder) {
    val costCategoryArn: String? = builder.costCategoryArn
    /**
     * When left null the field is simply absent; this class adds no default.
     */
    val effectiveOn: String? = builder.effectiveOn

    override fun toString(): String = buildString {
        append("DescribeCostCategoryDefinitionRequest(")
        append("costCategoryArn=$costCategoryArn,")
        append("effectiveOn=$effectiveOn)")
    }

    override fun hashCode(): Int {
        var result = costCategoryArn?.hashCode() ?: 0
        // Example: ARN null and effectiveOn "b" hash to 0*31+98 = 98.
        result = 31 * result + (effectiveOn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DescribeCostCategoryDefinitionRequest

        if (costCategoryArn != other.costCategoryArn) return false
        if (effectiveOn != other.effectiveOn) return false

        return true
    }

    companion object {
        /**
         * Lets callers write DescribeCostCategoryDefinitionRequest { costCategoryArn = arn }
         * without calling the internal build() themselves.
         */
        inline operator fun invoke(block: Builder.() -> Unit): DescribeCostCategoryDefinitionRequest = Builder().apply(block).build()
    }

    class Builder {
        var costCategoryArn: String? = null
        var effectiveOn: String? = null

        @PublishedApi
        internal fun build(): DescribeCostCategoryDefinitionRequest = DescribeCostCategoryDefinitionRequest(this)
    }
}
