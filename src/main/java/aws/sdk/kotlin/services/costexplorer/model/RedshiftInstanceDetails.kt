/*
 * Holds a family, a node type and a region as optional strings for one instance. It is built only
 * by module code through the internal build. Instances are compared, hashed and printed by all
 * three fields in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class RedshiftInstanceDetails private constructor(builder: Builder) {
    val family: String? = builder.family
    val nodeType: String? = builder.nodeType
    val region: String? = builder.region

    override fun toString(): String = buildString {
        append("RedshiftInstanceDetails(")
        append("family=$family,")
        append("nodeType=$nodeType,")
        append("region=$region)")
    }

    /**
     * With only family set, hashing to f, the result is 31 * (31 * f + 0) + 0 = 961 * f, wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = family?.hashCode() ?: 0
        result = 31 * result + (nodeType?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RedshiftInstanceDetails

        if (family != other.family) return false
        if (nodeType != other.nodeType) return false
        if (region != other.region) return false

        return true
    }

    class Builder {
        var family: String? = null
        var nodeType: String? = null
        var region: String? = null

        @PublishedApi
        internal fun build(): RedshiftInstanceDetails = RedshiftInstanceDetails(this)
    }
}
