/*
 * Carries one page of rightsizing results: the configuration used, metadata, the recommendations,
 * a summary and the token for the next page. It is created only when the nested Builder's internal
 * build passes itself to the private constructor, which reads the five properties once. toString,
 * hashCode and equals all walk the same five properties in declaration order, so adding a property
 * means updating all three and the Builder.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetRightsizingRecommendationResponse private constructor(builder: Builder) {
    val configuration: RightsizingRecommendationConfiguration? = builder.configuration
    val metadata: RightsizingRecommendationMetadata? = builder.metadata
    val nextPageToken: String? = builder.nextPageToken
    val rightsizingRecommendations: List<RightsizingRecommendation>? = builder.rightsizingRecommendations
    val summary: RightsizingRecommendationSummary? = builder.summary

    override fun toString(): String = buildString {
        append("GetRightsizingRecommendationResponse(")
        append("configuration=$configuration,")
        append("metadata=$metadata,")
        append("nextPageToken=$nextPageToken,")
        append("rightsizingRecommendations=$rightsizingRecommendations,")
        append("summary=$summary)")
    }

    override fun hashCode(): Int {
        // Five fields give configuration a weight of 31 to the fourth power; with only summary set
        // and hashing to 2, the result is 2.
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (rightsizingRecommendations?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetRightsizingRecommendationResponse

        // A null on one side and a non-null value on the other makes != true and returns false.
        if (configuration != other.configuration) return false
        if (metadata != other.metadata) return false
        if (nextPageToken != other.nextPageToken) return false
        if (rightsizingRecommendations != other.rightsizingRecommendations) return false
        if (summary != other.summary) return false

        return true
    }

    class Builder {
        var configuration: RightsizingRecommendationConfiguration? = null
        var metadata: RightsizingRecommendationMetadata? = null
        var nextPageToken: String? = null
        var rightsizingRecommendations: List<RightsizingRecommendation>? = null
        var summary: RightsizingRecommendationSummary? = null

        @PublishedApi
        internal fun build(): GetRightsizingRecommendationResponse = GetRightsizingRecommendationResponse(this)
    }
}
