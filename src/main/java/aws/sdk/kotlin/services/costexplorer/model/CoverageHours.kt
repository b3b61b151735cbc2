package aws.sdk.kotlin.services.costexplorer.model

/**
 * How many instance hours were used and how many hours were covered, either by RI or Savings Plans.
 */
class CoverageHours private constructor(builder: Builder) {
    /**
     * The percentage of instance hours that a reservation or Savings Plans covered.
     */
    val coverageHoursPercentage: String? = builder.coverageHoursPercentage
    /**
     * The number of instance running hours that On-Demand Instances covered.
     */
    val onDemandHours: String? = builder.onDemandHours
    /**
     * The number of instance running hours that reservations or Savings Plans covered.
     */
    val reservedHours: String? = builder.reservedHours
    /**
     * The total instance usage, by hour, for running reservations or Savings Plans.
     */
    val totalRunningHours: String? = builder.totalRunningHours

    override fun toString(): String = buildString {
        append("CoverageHours(")
        append("coverageHoursPercentage=$coverageHoursPercentage,")
        append("onDemandHours=$onDemandHours,")
        append("reservedHours=$reservedHours,")
        append("totalRunningHours=$totalRunningHours)")
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies by 31, so field order matters. With only
        // totalRunningHours set to "a", the result is 97.
        var result = coverageHoursPercentage?.hashCode() ?: 0
        result = 31 * result + (onDemandHours?.hashCode() ?: 0)
        result = 31 * result + (reservedHours?.hashCode() ?: 0)
        result = 31 * result + (totalRunningHours?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using `is` means only another CoverageHours can be
        // equal, never an object of another type.
        if (javaClass != other?.javaClass) return false

        other as CoverageHours

        // Fields are compared as strings, so numerically equal values with different text, such as
        // "1" and "1.0", are not equal.
        if (coverageHoursPercentage != other.coverageHoursPercentage) return false
        if (onDemandHours != other.onDemandHours) return false
        if (reservedHours != other.reservedHours) return false
        if (totalRunningHours != other.totalRunningHours) return false

        return true
    }

    /**
     * The block edits a fresh builder seeded from this object, so the original stays unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CoverageHours = Builder(this).apply(block).build()
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CoverageHours = Builder().apply(block).build()
    }

    class Builder {
        var coverageHoursPercentage: String? = null
        var onDemandHours: String? = null
        var reservedHours: String? = null
        var totalRunningHours: String? = null

        constructor()
        /**
         * Published so the inline copy can call this internal constructor from other modules.
         */
        @PublishedApi
        internal constructor(x: CoverageHours) : this() {
            this.coverageHoursPercentage = x.coverageHoursPercentage
            this.onDemandHours = x.onDemandHours
            this.reservedHours = x.reservedHours
            this.totalRunningHours = x.totalRunningHours
        }

        @PublishedApi
        internal fun build(): CoverageHours = CoverageHours(this)
    }
}
