/*
 * Holds the result of a savings-plan utilization details query: a page token, the per-item
 * details, the covered period and the totals. There is no companion invoke, and build is internal,
 * so only code inside this module can produce an instance. Equality and hashing compare all four
 * properties.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetSavingsPlansUtilizationDetailsResponse private constructor(builder: Builder) {
    val nextToken: String? = builder.nextToken
    val savingsPlansUtilizationDetails: List<SavingsPlansUtilizationDetail>? = builder.savingsPlansUtilizationDetails
    val timePeriod: DateInterval? = builder.timePeriod
    val total: SavingsPlansUtilizationAggregates? = builder.total

    override fun toString(): String = buildString {
        append("GetSavingsPlansUtilizationDetailsResponse(")
        append("nextToken=$nextToken,")
        append("savingsPlansUtilizationDetails=$savingsPlansUtilizationDetails,")
        append("timePeriod=$timePeriod,")
        append("total=$total)")
    }

    /**
     * Order-sensitive for the details list, since List equality and List hashing both go position
     * by position. Two responses holding the same items in a different order therefore differ in
     * equals and, almost always, in hashCode.
     */
    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (savingsPlansUtilizationDetails?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetSavingsPlansUtilizationDetailsResponse

        if (nextToken != other.nextToken) return false
        if (savingsPlansUtilizationDetails != other.savingsPlansUtilizationDetails) return false
        if (timePeriod != other.timePeriod) return false
        if (total != other.total) return false

        return true
    }

    class Builder {
        var nextToken: String? = null
        var savingsPlansUtilizationDetails: List<SavingsPlansUtilizationDetail>? = null
        var timePeriod: DateInterval? = null
        var total: SavingsPlansUtilizationAggregates? = null

        @PublishedApi
        internal fun build(): GetSavingsPlansUtilizationDetailsResponse = GetSavingsPlansUtilizationDetailsResponse(this)
    }
}
