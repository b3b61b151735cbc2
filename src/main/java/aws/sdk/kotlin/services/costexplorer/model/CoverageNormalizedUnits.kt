package aws.sdk.kotlin.services.costexplorer.model

/**
 * How many normalized units were used and how many normalized units were covered, either by a reservation or Savings
 * Plans.
 */
class CoverageNormalizedUnits private constructor(builder: Builder) {
    /**
     * The percentage of normalized units that a reservation or Savings Plans covered.
     */
    val coverageNormalizedUnitsPercentage: String? = builder.coverageNormalizedUnitsPercentage
    /**
     * The number of normalized units that are covered by On-Demand Instances instead of a reservation or Savings Plans.
     */
    val onDemandNormalizedUnits: String? = builder.onDemandNormalizedUnits
    /**
     * The number of normalized units that a reservation or a Savings Plans covered.
     */
    val reservedNormalizedUnits: String? = builder.reservedNormalizedUnits
    /**
     * The total number of normalized units that you used.
     */
    val totalRunningNormalizedUnits: String? = builder.totalRunningNormalizedUnits

    override fun toString(): String = buildString {
        append("CoverageNormalizedUnits(")
        append("coverageNormalizedUnitsPercentage=$coverageNormalizedUnitsPercentage,")
        append("onDemandNormalizedUnits=$onDemandNormalizedUnits,")
        append("reservedNormalizedUnits=$reservedNormalizedUnits,")
        append("totalRunningNormalizedUnits=$totalRunningNormalizedUnits)")
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and the running total is multiplied by 31 before each later
        // field, so swapping fields changes the hash. All four null gives 0.
        var result = coverageNormalizedUnitsPercentage?.hashCode() ?: 0
        result = 31 * result + (onDemandNormalizedUnits?.hashCode() ?: 0)
        result = 31 * result + (reservedNormalizedUnits?.hashCode() ?: 0)
        result = 31 * result + (totalRunningNormalizedUnits?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal. A null other fails here because its
        // class is null.
        if (javaClass != other?.javaClass) return false

        other as CoverageNormalizedUnits

        // Values are compared as text, so "50" and "50.0" count as different.
        if (coverageNormalizedUnitsPercentage != other.coverageNormalizedUnitsPercentage) return false
        if (onDemandNormalizedUnits != other.onDemandNormalizedUnits) return false
        if (reservedNormalizedUnits != other.reservedNormalizedUnits) return false
        if (totalRunningNormalizedUnits != other.totalRunningNormalizedUnits) return false

        return true
    }

    /**
     * With the default empty block, this returns a new, equal instance rather than this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CoverageNormalizedUnits = Builder(this).apply(block).build()
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CoverageNormalizedUnits = Builder().apply(block).build()
    }

    class Builder {
        var coverageNormalizedUnitsPercentage: String? = null
        var onDemandNormalizedUnits: String? = null
        var reservedNormalizedUnits: String? = null
        var totalRunningNormalizedUnits: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: CoverageNormalizedUnits) : this() {
            this.coverageNormalizedUnitsPercentage = x.coverageNormalizedUnitsPercentage
            this.onDemandNormalizedUnits = x.onDemandNormalizedUnits
            this.reservedNormalizedUnits = x.reservedNormalizedUnits
            this.totalRunningNormalizedUnits = x.totalRunningNormalizedUnits
        }

        /**
         * Internal but published because the inline invoke and copy call it after the block runs.
         */
        @PublishedApi
        internal fun build(): CoverageNormalizedUnits = CoverageNormalizedUnits(this)
    }
}
