/*
 * Holds a Savings Plans purchase recommendation, its metadata and a next-page token as a read-only
 * value. The nested Builder's internal build is the only way to reach the private constructor, and
 * the three properties then back toString, hashCode and equals in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetSavingsPlansPurchaseRecommendationResponse private constructor(builder: Builder) {
    val metadata: SavingsPlansPurchaseRecommendationMetadata? = builder.metadata
    val nextPageToken: String? = builder.nextPageToken
    val savingsPlansPurchaseRecommendation: SavingsPlansPurchaseRecommendation? = builder.savingsPlansPurchaseRecommendation

    override fun toString(): String = buildString {
        append("GetSavingsPlansPurchaseRecommendationResponse(")
        append("metadata=$metadata,")
        append("nextPageToken=$nextPageToken,")
        // The recommendation is a single object, not a list, and prints through its own toString.
        append("savingsPlansPurchaseRecommendation=$savingsPlansPurchaseRecommendation)")
    }

    override fun hashCode(): Int {
        var result = metadata?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        // With only nextPageToken "a" set, the hash is (0*31+97)*31 = 3007.
        result = 31 * result + (savingsPlansPurchaseRecommendation?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetSavingsPlansPurchaseRecommendationResponse

        if (metadata != other.metadata) return false
        if (nextPageToken != other.nextPageToken) return false
        if (savingsPlansPurchaseRecommendation != other.savingsPlansPurchaseRecommendation) return false

        return true
    }

    class Builder {
        var metadata: SavingsPlansPurchaseRecommendationMetadata? = null
        var nextPageToken: String? = null
        var savingsPlansPurchaseRecommendation: SavingsPlansPurchaseRecommendation? = null

        @PublishedApi
        internal fun build(): GetSavingsPlansPurchaseRecommendationResponse = GetSavingsPlansPurchaseRecommendationResponse(this)
    }
}
