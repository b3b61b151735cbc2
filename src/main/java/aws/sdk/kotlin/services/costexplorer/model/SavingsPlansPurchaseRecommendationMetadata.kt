/*
 * Pairs a generation timestamp with a recommendation id for Savings Plans purchase results. Both
 * are optional strings copied from Builder when the object is built.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansPurchaseRecommendationMetadata private constructor(builder: Builder) {
    /**
     * Reassigning the Builder's fields after build leaves this object unchanged, because each val
     * reads the builder once in the constructor.
     */
    val generationTimestamp: String? = builder.generationTimestamp
    val recommendationId: String? = builder.recommendationId

    override fun toString(): String = buildString {
        append("SavingsPlansPurchaseRecommendationMetadata(")
        append("generationTimestamp=$generationTimestamp,")
        append("recommendationId=$recommendationId)")
    }

    override fun hashCode(): Int {
        var result = generationTimestamp?.hashCode() ?: 0
        result = 31 * result + (recommendationId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansPurchaseRecommendationMetadata

        // The timestamp is compared as text, so the same moment written two different ways makes
        // the metadata unequal.
        if (generationTimestamp != other.generationTimestamp) return false
        if (recommendationId != other.recommendationId) return false

        return true
    }

    class Builder {
        var generationTimestamp: String? = null
        var recommendationId: String? = null

        @PublishedApi
        internal fun build(): SavingsPlansPurchaseRecommendationMetadata = SavingsPlansPurchaseRecommendationMetadata(this)
    }
}
