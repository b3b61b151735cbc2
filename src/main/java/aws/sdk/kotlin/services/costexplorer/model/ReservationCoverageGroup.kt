/*
 * Holds an optional attribute map and an optional Coverage value, both taken from a Builder.
 * Equality, hashing and toString work over both fields. The constructor is private and
 * Builder.build is internal, so outside code reads these objects rather than making them.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ReservationCoverageGroup private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes
    val coverage: Coverage? = builder.coverage

    override fun toString(): String = buildString {
        append("ReservationCoverageGroup(")
        append("attributes=$attributes,")
        append("coverage=$coverage)")
    }

    /**
     * Null fields hash as 0. For example, both null gives 0, and attributes null with coverage
     * hashing to 7 gives 31*0+7 = 7.
     */
    override fun hashCode(): Int {
        var result = attributes?.hashCode() ?: 0
        result = 31 * result + (coverage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReservationCoverageGroup

        if (attributes != other.attributes) return false
        if (coverage != other.coverage) return false

        return true
    }

    class Builder {
        var attributes: Map<String, String>? = null
        var coverage: Coverage? = null

        @PublishedApi
        internal fun build(): ReservationCoverageGroup = ReservationCoverageGroup(this)
    }
}
