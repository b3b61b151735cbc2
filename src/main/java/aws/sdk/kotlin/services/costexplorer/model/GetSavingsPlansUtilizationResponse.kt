/*
 * Holds a per-period utilization list plus one aggregate total for the whole query. Instances come
 * only from the internal build, which reads the two builder fields once. equals and hashCode cover
 * both fields.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetSavingsPlansUtilizationResponse private constructor(builder: Builder) {
    val savingsPlansUtilizationsByTime: List<SavingsPlansUtilizationByTime>? = builder.savingsPlansUtilizationsByTime
    val total: SavingsPlansUtilizationAggregates? = builder.total

    override fun toString(): String = buildString {
        append("GetSavingsPlansUtilizationResponse(")
        append("savingsPlansUtilizationsByTime=$savingsPlansUtilizationsByTime,")
        append("total=$total)")
    }

    override fun hashCode(): Int {
        var result = savingsPlansUtilizationsByTime?.hashCode() ?: 0
        result = 31 * result + (total?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetSavingsPlansUtilizationResponse

        // List equality here is element by element in order. The same periods listed in another
        // order make two responses unequal.
        if (savingsPlansUtilizationsByTime != other.savingsPlansUtilizationsByTime) return false
        if (total != other.total) return false

        return true
    }

    class Builder {
        var savingsPlansUtilizationsByTime: List<SavingsPlansUtilizationByTime>? = null
        var total: SavingsPlansUtilizationAggregates? = null

        @PublishedApi
        internal fun build(): GetSavingsPlansUtilizationResponse = GetSavingsPlansUtilizationResponse(this)
    }
}
