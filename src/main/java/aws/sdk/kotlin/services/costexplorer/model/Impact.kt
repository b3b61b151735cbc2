/*
 * Holds a pair of impact amounts: an optional maximum and a required total. Instances are built
 * only by module code through the internal build. toString, hashCode and equals all use both
 * values.
 */
package aws.sdk.kotlin.services.costexplorer.model

class Impact private constructor(builder: Builder) {
    val maxImpact: Double? = builder.maxImpact
    /**
     * Non-null, with a builder default of 0.0. An Impact with maxImpact null and totalImpact 0.0
     * hashes to 31 * 0 + 0 = 0.
     */
    val totalImpact: Double = builder.totalImpact

    override fun toString(): String = buildString {
        append("Impact(")
        append("maxImpact=$maxImpact,")
        append("totalImpact=$totalImpact)")
    }

    override fun hashCode(): Int {
        var result = maxImpact?.hashCode() ?: 0
        result = 31 * result + totalImpact.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Impact

        if (maxImpact != other.maxImpact) return false
        if (totalImpact != other.totalImpact) return false

        return true
    }

    class Builder {
        var maxImpact: Double? = null
        var totalImpact: Double = 0.0

        @PublishedApi
        internal fun build(): Impact = Impact(this)
    }
}
