/*
 * Immutable pair of coverage measures, hours and normalized units, copied from a Builder at
 * construction. There is no companion factory, so instances come only from the internal build().
 */
package aws.sdk.kotlin.services.costexplorer.model

class Coverage private constructor(builder: Builder) {
    val coverageHours: CoverageHours? = builder.coverageHours
    val coverageNormalizedUnits: CoverageNormalizedUnits? = builder.coverageNormalizedUnits

    override fun toString(): String = buildString {
        append("Coverage(")
        append("coverageHours=$coverageHours,")
        append("coverageNormalizedUnits=$coverageNormalizedUnits)")
    }

    override fun hashCode(): Int {
        // Either field may be null and then counts as 0, so an empty Coverage hashes to 0*31+0 =
        // 0.
        var result = coverageHours?.hashCode() ?: 0
        result = 31 * result + (coverageNormalizedUnits?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because this compares javaClass instead of using an is-check, only exact Coverage
        // instances can be equal.
        if (javaClass != other?.javaClass) return false

        other as Coverage

        if (coverageHours != other.coverageHours) return false
        if (coverageNormalizedUnits != other.coverageNormalizedUnits) return false

        return true
    }

    class Builder {
        var coverageHours: CoverageHours? = null
        var coverageNormalizedUnits: CoverageNormalizedUnits? = null

        @PublishedApi
        internal fun build(): Coverage = Coverage(this)
    }
}
