/*
 * Holds an immutable pair of values copied from a Builder when constructed. build() is internal,
 * so only code in this module creates instances. equals, hashCode and toString all cover both
 * fields.
 */
package aws.sdk.kotlin.services.costexplorer.model

class TargetInstance private constructor(builder: Builder) {
    val defaultTargetInstance: Boolean = builder.defaultTargetInstance
    val estimatedMonthlySavings: String? = builder.estimatedMonthlySavings

    override fun toString(): String = buildString {
        append("TargetInstance(")
        append("defaultTargetInstance=$defaultTargetInstance,")
        append("estimatedMonthlySavings=$estimatedMonthlySavings)")
    }

    override fun hashCode(): Int {
        // Boolean.hashCode() gives 1231 for true, so true with a null estimatedMonthlySavings
        // hashes to 31 * 1231 + 0 = 38161.
        var result = defaultTargetInstance.hashCode()
        result = 31 * result + (estimatedMonthlySavings?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TargetInstance

        if (defaultTargetInstance != other.defaultTargetInstance) return false
        if (estimatedMonthlySavings != other.estimatedMonthlySavings) return false

        return true
    }

    class Builder {
        var defaultTargetInstance: Boolean = false
        var estimatedMonthlySavings: String? = null

        @PublishedApi
        internal fun build(): TargetInstance = TargetInstance(this)
    }
}
