/*
 * Describes an instance by family, instance type and region, all plain strings, with no check that
 * they are consistent with one another.
 */
package aws.sdk.kotlin.services.costexplorer.model

class Ec2InstanceDetails private constructor(builder: Builder) {
    val family: String? = builder.family
    val instanceType: String? = builder.instanceType
    val region: String? = builder.region

    override fun toString(): String = buildString {
        append("Ec2InstanceDetails(")
        append("family=$family,")
        append("instanceType=$instanceType,")
        append("region=$region)")
    }

    override fun hashCode(): Int {
        // Three-field fold: family "a", type "b" and region null give (97*31+98)*31+0 = 3105*31 =
        // 96255.
        var result = family?.hashCode() ?: 0
        result = 31 * result + (instanceType?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An ElastiCacheInstanceDetails holding the same strings is still unequal, because this
        // class check fails first.
        if (javaClass != other?.javaClass) return false

        other as Ec2InstanceDetails

        if (family != other.family) return false
        if (instanceType != other.instanceType) return false
        if (region != other.region) return false

        return true
    }

    class Builder {
        var family: String? = null
        var instanceType: String? = null
        var region: String? = null

        @PublishedApi
        internal fun build(): Ec2InstanceDetails = Ec2InstanceDetails(this)
    }
}
