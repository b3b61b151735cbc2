/*
 * Wraps an optional list of Savings Plans purchase recommendation details set through Builder.
 * Equality, hashing and text output are based on that list only.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansPurchaseRecommendation private constructor(builder: Builder) {
    val savingsPlansPurchaseRecommendationDetails: List<SavingsPlansPurchaseRecommendationDetail>? = builder.savingsPlansPurchaseRecommendationDetails

    override fun toString(): String = buildString {
        append("SavingsPlansPurchaseRecommendation(")
        append("savingsPlansPurchaseRecommendationDetails=$savingsPlansPurchaseRecommendationDetails)")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty list hashes to 1, the list hash seed. The two
        // therefore stay distinct, and they are also unequal under equals.
        return savingsPlansPurchaseRecommendationDetails?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansPurchaseRecommendation

        if (savingsPlansPurchaseRecommendationDetails != other.savingsPlansPurchaseRecommendationDetails) return false

        return true
    }

    class Builder {
        var savingsPlansPurchaseRecommendationDetails: List<SavingsPlansPurchaseRecommendationDetail>? = null

        @PublishedApi
        internal fun build(): SavingsPlansPurchaseRecommendation = SavingsPlansPurchaseRecommendation(this)
    }
}
