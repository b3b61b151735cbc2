/*
 * Groups reservation utilization figures under an attribute map plus a key/value pair, all built
 * from Builder. Its equals, hashCode and toString each walk the four fields in the order
 * attributes, key, utilization, value. A new field must be added to all three so that equal
 * objects keep hashing alike.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ReservationUtilizationGroup private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes
    val key: String? = builder.key
    val utilization: ReservationAggregates? = builder.utilization
    val value: String? = builder.value

    override fun toString(): String = buildString {
        append("ReservationUtilizationGroup(")
        append("attributes=$attributes,")
        append("key=$key,")
        append("utilization=$utilization,")
        append("value=$value)")
    }

    /**
     * With every field null the hash is 0. With only value set and hashing to 3, the result is 3,
     * because each null before it adds 0 and 31*0 stays 0.
     */
    override fun hashCode(): Int {
        var result = attributes?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (utilization?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReservationUtilizationGroup

        if (attributes != other.attributes) return false
        if (key != other.key) return false
        if (utilization != other.utilization) return false
        if (value != other.value) return false

        return true
    }

    class Builder {
        var attributes: Map<String, String>? = null
        var key: String? = null
        var utilization: ReservationAggregates? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): ReservationUtilizationGroup = ReservationUtilizationGroup(this)
    }
}
