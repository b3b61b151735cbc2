/*
 * Holds seventeen reservation figures (fees, savings, hours, units and percentages), all as
 * optional strings rather than numbers. Instances are built only by module code through the
 * internal build, which reads each builder field once. toString, hashCode and equals then walk all
 * seventeen fields in the same declaration order. Adding a field therefore means updating the
 * property list, the Builder and all three methods together.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ReservationAggregates private constructor(builder: Builder) {
    /**
     * Each figure is kept as the text it was given, with no parsing or rounding. Any arithmetic on
     * these fields first needs an explicit conversion.
     */
    val amortizedRecurringFee: String? = builder.amortizedRecurringFee
    val amortizedUpfrontFee: String? = builder.amortizedUpfrontFee
    val netRiSavings: String? = builder.netRiSavings
    val onDemandCostOfRiHoursUsed: String? = builder.onDemandCostOfRiHoursUsed
    val purchasedHours: String? = builder.purchasedHours
    val purchasedUnits: String? = builder.purchasedUnits
    val realizedSavings: String? = builder.realizedSavings
    val riCostForUnusedHours: String? = builder.riCostForUnusedHours
    val totalActualHours: String? = builder.totalActualHours
    val totalActualUnits: String? = builder.totalActualUnits
    val totalAmortizedFee: String? = builder.totalAmortizedFee
    val totalPotentialRiSavings: String? = builder.totalPotentialRiSavings
    val unrealizedSavings: String? = builder.unrealizedSavings
    val unusedHours: String? = builder.unusedHours
    val unusedUnits: String? = builder.unusedUnits
    /**
     * Two percentage fields sit side by side, one plain and one InUnits. Nothing here derives one
     * from the other, so each must be set on its own.
     */
    val utilizationPercentage: String? = builder.utilizationPercentage
    val utilizationPercentageInUnits: String? = builder.utilizationPercentageInUnits

    /**
     * Prints each field as name=value, so a null figure shows as name=null. The last field is
     * followed by a closing parenthesis instead of a comma.
     */
    override fun toString(): String = buildString {
        append("ReservationAggregates(")
        append("amortizedRecurringFee=$amortizedRecurringFee,")
        append("amortizedUpfrontFee=$amortizedUpfrontFee,")
        append("netRiSavings=$netRiSavings,")
        append("onDemandCostOfRiHoursUsed=$onDemandCostOfRiHoursUsed,")
        append("purchasedHours=$purchasedHours,")
        append("purchasedUnits=$purchasedUnits,")
        append("realizedSavings=$realizedSavings,")
        append("riCostForUnusedHours=$riCostForUnusedHours,")
        append("totalActualHours=$totalActualHours,")
        append("totalActualUnits=$totalActualUnits,")
        append("totalAmortizedFee=$totalAmortizedFee,")
        append("totalPotentialRiSavings=$totalPotentialRiSavings,")
        append("unrealizedSavings=$unrealizedSavings,")
        append("unusedHours=$unusedHours,")
        append("unusedUnits=$unusedUnits,")
        append("utilizationPercentage=$utilizationPercentage,")
        append("utilizationPercentageInUnits=$utilizationPercentageInUnits)")
    }

    /**
     * Folds seventeen hashes with result = 31 * result + h, using 0 for null. The Int arithmetic
     * wraps on overflow, so the result may be negative. An instance with every field null hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = amortizedRecurringFee?.hashCode() ?: 0
        result = 31 * result + (amortizedUpfrontFee?.hashCode() ?: 0)
        result = 31 * result + (netRiSavings?.hashCode() ?: 0)
        result = 31 * result + (onDemandCostOfRiHoursUsed?.hashCode() ?: 0)
        result = 31 * result + (purchasedHours?.hashCode() ?: 0)
        result = 31 * result + (purchasedUnits?.hashCode() ?: 0)
        result = 31 * result + (realizedSavings?.hashCode() ?: 0)
        result = 31 * result + (riCostForUnusedHours?.hashCode() ?: 0)
        result = 31 * result + (totalActualHours?.hashCode() ?: 0)
        result = 31 * result + (totalActualUnits?.hashCode() ?: 0)
        result = 31 * result + (totalAmortizedFee?.hashCode() ?: 0)
        result = 31 * result + (totalPotentialRiSavings?.hashCode() ?: 0)
        result = 31 * result + (unrealizedSavings?.hashCode() ?: 0)
        result = 31 * result + (unusedHours?.hashCode() ?: 0)
        result = 31 * result + (unusedUnits?.hashCode() ?: 0)
        result = 31 * result + (utilizationPercentage?.hashCode() ?: 0)
        result = 31 * result + (utilizationPercentageInUnits?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReservationAggregates

        // Comparison is textual: utilizationPercentage "50" and "50.0" are unequal even though
        // they read as the same number. Checks stop at the first field that differs.
        if (amortizedRecurringFee != other.amortizedRecurringFee) return false
        if (amortizedUpfrontFee != other.amortizedUpfrontFee) return false
        if (netRiSavings != other.netRiSavings) return false
        if (onDemandCostOfRiHoursUsed != other.onDemandCostOfRiHoursUsed) return false
        if (purchasedHours != other.purchasedHours) return false
        if (purchasedUnits != other.purchasedUnits) return false
        if (realizedSavings != other.realizedSavings) return false
        if (riCostForUnusedHours != other.riCostForUnusedHours) return false
        if (totalActualHours != other.totalActualHours) return false
        if (totalActualUnits != other.totalActualUnits) return false
        if (totalAmortizedFee != other.totalAmortizedFee) return false
        if (totalPotentialRiSavings != other.totalPotentialRiSavings) return false
        if (unrealizedSavings != other.unrealizedSavings) return false
        if (unusedHours != other.unusedHours) return false
        if (unusedUnits != other.unusedUnits) return false
        if (utilizationPercentage != other.utilizationPercentage) return false
        if (utilizationPercentageInUnits != other.utilizationPercentageInUnits) return false

        return true
    }

    /**
     * All seventeen builder fields start null. Any two instances built from untouched builders are
     * therefore equal and share hash 0.
     */
    class Builder {
        var amortizedRecurringFee: String? = null
        var amortizedUpfrontFee: String? = null
        var netRiSavings: String? = null
        var onDemandCostOfRiHoursUsed: String? = null
        var purchasedHours: String? = null
        var purchasedUnits: String? = null
        var realizedSavings: String? = null
        var riCostForUnusedHours: String? = null
        var totalActualHours: String? = null
        var totalActualUnits: String? = null
        var totalAmortizedFee: String? = null
        var totalPotentialRiSavings: String? = null
        var unrealizedSavings: String? = null
        var unusedHours: String? = null
        var unusedUnits: String? = null
        var utilizationPercentage: String? = null
        var utilizationPercentageInUnits: String? = null

        @PublishedApi
        internal fun build(): ReservationAggregates = ReservationAggregates(this)
    }
}
