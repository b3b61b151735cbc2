/*
 * Describes one rightsizing suggestion for an account: the current instance, the modification
 * detail and a RightsizingType saying which kind it is. Values come from Builder at construction,
 * and every property is a val, so none can be reassigned later. Equality, hashing and toString run
 * over the four fields in one fixed order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class RightsizingRecommendation private constructor(builder: Builder) {
    val accountId: String? = builder.accountId
    val currentInstance: CurrentInstance? = builder.currentInstance
    val modifyRecommendationDetail: ModifyRecommendationDetail? = builder.modifyRecommendationDetail
    /**
     * The known RightsizingType cases are singleton objects, so this field matches Modify with
     * Modify by identity. Two SdkUnknown holders match when their strings match.
     */
    val rightsizingType: RightsizingType? = builder.rightsizingType

    override fun toString(): String = buildString {
        append("RightsizingRecommendation(")
        append("accountId=$accountId,")
        append("currentInstance=$currentInstance,")
        append("modifyRecommendationDetail=$modifyRecommendationDetail,")
        append("rightsizingType=$rightsizingType)")
    }

    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (currentInstance?.hashCode() ?: 0)
        result = 31 * result + (modifyRecommendationDetail?.hashCode() ?: 0)
        result = 31 * result + (rightsizingType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RightsizingRecommendation

        if (accountId != other.accountId) return false
        if (currentInstance != other.currentInstance) return false
        if (modifyRecommendationDetail != other.modifyRecommendationDetail) return false
        if (rightsizingType != other.rightsizingType) return false

        return true
    }

    class Builder {
        var accountId: String? = null
        var currentInstance: CurrentInstance? = null
        var modifyRecommendationDetail: ModifyRecommendationDetail? = null
        var rightsizingType: RightsizingType? = null

        @PublishedApi
        internal fun build(): RightsizingRecommendation = RightsizingRecommendation(this)
    }
}
