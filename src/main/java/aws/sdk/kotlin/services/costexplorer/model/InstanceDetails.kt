/*
 * Groups five optional instance detail records into one value, each slot holding a different type,
 * such as RdsInstanceDetails and RedshiftInstanceDetails. No slot is required, and nothing here
 * checks how many are set, so any mix builds, including all null. Equality and hashing use all
 * five slots in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class InstanceDetails private constructor(builder: Builder) {
    val ec2InstanceDetails: Ec2InstanceDetails? = builder.ec2InstanceDetails
    val elastiCacheInstanceDetails: ElastiCacheInstanceDetails? = builder.elastiCacheInstanceDetails
    val esInstanceDetails: EsInstanceDetails? = builder.esInstanceDetails
    val rdsInstanceDetails: RdsInstanceDetails? = builder.rdsInstanceDetails
    val redshiftInstanceDetails: RedshiftInstanceDetails? = builder.redshiftInstanceDetails

    override fun toString(): String = buildString {
        append("InstanceDetails(")
        append("ec2InstanceDetails=$ec2InstanceDetails,")
        append("elastiCacheInstanceDetails=$elastiCacheInstanceDetails,")
        append("esInstanceDetails=$esInstanceDetails,")
        append("rdsInstanceDetails=$rdsInstanceDetails,")
        append("redshiftInstanceDetails=$redshiftInstanceDetails)")
    }

    /**
     * With only rdsInstanceDetails set, hashing to r, the result stays 0 through the first three
     * fields. It becomes r at the fourth field and ends as 31 * r after the fifth.
     */
    override fun hashCode(): Int {
        var result = ec2InstanceDetails?.hashCode() ?: 0
        result = 31 * result + (elastiCacheInstanceDetails?.hashCode() ?: 0)
        result = 31 * result + (esInstanceDetails?.hashCode() ?: 0)
        result = 31 * result + (rdsInstanceDetails?.hashCode() ?: 0)
        result = 31 * result + (redshiftInstanceDetails?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InstanceDetails

        // Checks run in declaration order and stop at the first slot that differs. A null slot
        // equals only another null slot.
        if (ec2InstanceDetails != other.ec2InstanceDetails) return false
        if (elastiCacheInstanceDetails != other.elastiCacheInstanceDetails) return false
        if (esInstanceDetails != other.esInstanceDetails) return false
        if (rdsInstanceDetails != other.rdsInstanceDetails) return false
        if (redshiftInstanceDetails != other.redshiftInstanceDetails) return false

        return true
    }

    /**
     * Every slot starts null. build passes the builder itself to the private constructor, which
     * reads each slot once.
     */
    class Builder {
        var ec2InstanceDetails: Ec2InstanceDetails? = null
        var elastiCacheInstanceDetails: ElastiCacheInstanceDetails? = null
        var esInstanceDetails: EsInstanceDetails? = null
        var rdsInstanceDetails: RdsInstanceDetails? = null
        var redshiftInstanceDetails: RedshiftInstanceDetails? = null

        @PublishedApi
        internal fun build(): InstanceDetails = InstanceDetails(this)
    }
}
