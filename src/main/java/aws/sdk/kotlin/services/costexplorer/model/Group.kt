/*
 * Pairs a list of key strings with a map of named metric values. Instances are compared, hashed
 * and printed by both fields. Only code inside this module can build one, since build is internal
 * and there is no companion invoke.
 */
package aws.sdk.kotlin.services.costexplorer.model

class Group private constructor(builder: Builder) {
    val keys: List<String>? = builder.keys
    /**
     * Map equality ignores entry order. Two groups whose metrics hold the same entries, inserted
     * in a different order, are therefore equal.
     */
    val metrics: Map<String, MetricValue>? = builder.metrics

    override fun toString(): String = buildString {
        append("Group(")
        append("keys=$keys,")
        append("metrics=$metrics)")
    }

    override fun hashCode(): Int {
        var result = keys?.hashCode() ?: 0
        result = 31 * result + (metrics?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Group

        if (keys != other.keys) return false
        if (metrics != other.metrics) return false

        return true
    }

    class Builder {
        var keys: List<String>? = null
        var metrics: Map<String, MetricValue>? = null

        @PublishedApi
        internal fun build(): Group = Group(this)
    }
}
