/*
 * Gives the utilization of one Savings Plan, identified by its ARN string, together with an
 * attribute map, all taken from Builder. Equality requires the ARN, the map and the nested
 * utilization to match, and map entry order does not matter.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SavingsPlansUtilizationDetail private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes
    val savingsPlanArn: String? = builder.savingsPlanArn
    val utilization: SavingsPlansUtilization? = builder.utilization

    override fun toString(): String = buildString {
        append("SavingsPlansUtilizationDetail(")
        append("attributes=$attributes,")
        append("savingsPlanArn=$savingsPlanArn,")
        append("utilization=$utilization)")
    }

    /**
     * The hash works out to 961*attributes + 31*ARN + utilization, with each null counted as 0.
     * Two details whose maps differ only in entry order therefore still hash alike.
     */
    override fun hashCode(): Int {
        var result = attributes?.hashCode() ?: 0
        result = 31 * result + (savingsPlanArn?.hashCode() ?: 0)
        result = 31 * result + (utilization?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsPlansUtilizationDetail

        if (attributes != other.attributes) return false
        if (savingsPlanArn != other.savingsPlanArn) return false
        if (utilization != other.utilization) return false

        return true
    }

    class Builder {
        var attributes: Map<String, String>? = null
        var savingsPlanArn: String? = null
        var utilization: SavingsPlansUtilization? = null

        @PublishedApi
        internal fun build(): SavingsPlansUtilizationDetail = SavingsPlansUtilizationDetail(this)
    }
}
