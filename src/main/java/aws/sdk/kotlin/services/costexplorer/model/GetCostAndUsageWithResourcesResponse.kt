/*
 * Carries one page of cost and usage results: dimension value attributes, the group definitions
 * used, results broken down by time and a token for the next page. Instances come only from the
 * nested Builder, whose internal build passes itself to the private constructor. Each property
 * then stays fixed, and toString, hashCode and equals treat all four in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetCostAndUsageWithResourcesResponse private constructor(builder: Builder) {
    val dimensionValueAttributes: List<DimensionValuesWithAttributes>? = builder.dimensionValueAttributes
    val groupDefinitions: List<GroupDefinition>? = builder.groupDefinitions
    val nextPageToken: String? = builder.nextPageToken
    val resultsByTime: List<ResultByTime>? = builder.resultsByTime

    /**
     * Each value prints through its own toString; a null property prints as the word null.
     */
    override fun toString(): String = buildString {
        append("GetCostAndUsageWithResourcesResponse(")
        append("dimensionValueAttributes=$dimensionValueAttributes,")
        append("groupDefinitions=$groupDefinitions,")
        append("nextPageToken=$nextPageToken,")
        append("resultsByTime=$resultsByTime)")
    }

    override fun hashCode(): Int {
        // With every field null the hash is 0, the same as any other all-null response of this
        // class.
        var result = dimensionValueAttributes?.hashCode() ?: 0
        result = 31 * result + (groupDefinitions?.hashCode() ?: 0)
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (resultsByTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetCostAndUsageWithResourcesResponse

        if (dimensionValueAttributes != other.dimensionValueAttributes) return false
        if (groupDefinitions != other.groupDefinitions) return false
        if (nextPageToken != other.nextPageToken) return false
        if (resultsByTime != other.resultsByTime) return false

        return true
    }

    class Builder {
        var dimensionValueAttributes: List<DimensionValuesWithAttributes>? = null
        var groupDefinitions: List<GroupDefinition>? = null
        var nextPageToken: String? = null
        var resultsByTime: List<ResultByTime>? = null

        @PublishedApi
        internal fun build(): GetCostAndUsageWithResourcesResponse = GetCostAndUsageWithResourcesResponse(this)
    }
}
