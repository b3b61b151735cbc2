/*
 * Holds the settings for rightsizing recommendations: whether benefits are considered and an
 * optional RecommendationTarget, both set through Builder.
 */
package aws.sdk.kotlin.services.costexplorer.model

class RightsizingRecommendationConfiguration private constructor(builder: Builder) {
    /**
     * Unlike the other fields, this one is not nullable; a Builder left untouched yields false.
     */
    val benefitsConsidered: Boolean = builder.benefitsConsidered
    val recommendationTarget: RecommendationTarget? = builder.recommendationTarget

    override fun toString(): String = buildString {
        append("RightsizingRecommendationConfiguration(")
        append("benefitsConsidered=$benefitsConsidered,")
        append("recommendationTarget=$recommendationTarget)")
    }

    override fun hashCode(): Int {
        // Boolean hashes are fixed values. With benefitsConsidered false and no target the hash is
        // 1237*31 + 0 = 38347, and with true it is 1231*31 = 38161.
        var result = benefitsConsidered.hashCode()
        result = 31 * result + (recommendationTarget?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RightsizingRecommendationConfiguration

        if (benefitsConsidered != other.benefitsConsidered) return false
        if (recommendationTarget != other.recommendationTarget) return false

        return true
    }

    class Builder {
        var benefitsConsidered: Boolean = false
        var recommendationTarget: RecommendationTarget? = null

        @PublishedApi
        internal fun build(): RightsizingRecommendationConfiguration = RightsizingRecommendationConfiguration(this)
    }
}
