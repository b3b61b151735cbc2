/*
 * Carries a cost category ARN and an effective start string, both stored as given without parsing.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CreateCostCategoryDefinitionResponse private constructor(builder: Builder) {
    val costCategoryArn: String? = builder.costCategoryArn
    /**
     * Kept as plain text, so two instances are equal only if the strings match character for
     * character, whatever time they denote.
     */
    val effectiveStart: String? = builder.effectiveStart

    override fun toString(): String = buildString {
        append("CreateCostCategoryDefinitionResponse(")
        append("costCategoryArn=$costCategoryArn,")
        append("effectiveStart=$effectiveStart)")
    }

    override fun hashCode(): Int {
        // Example: ARN "a" (hash 97) and effectiveStart "b" (hash 98) give 97*31+98 = 3105.
        var result = costCategoryArn?.hashCode() ?: 0
        result = 31 * result + (effectiveStart?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateCostCategoryDefinitionResponse

        if (costCategoryArn != other.costCategoryArn) return false
        if (effectiveStart != other.effectiveStart) return false

        return true
    }

    class Builder {
        var costCategoryArn: String? = null
        var effectiveStart: String? = null

        @PublishedApi
        internal fun build(): CreateCostCategoryDefinitionResponse = CreateCostCategoryDefinitionResponse(this)
    }
}
