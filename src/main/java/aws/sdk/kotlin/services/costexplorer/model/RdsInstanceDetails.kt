/*
 * Holds three optional strings describing one instance: database engine, instance type and region.
 * Only module code can build it, through the internal build. All three fields feed toString,
 * hashCode and equals.
 */
package aws.sdk.kotlin.services.costexplorer.model

class RdsInstanceDetails private constructor(builder: Builder) {
    val databaseEngine: String? = builder.databaseEngine
    val instanceType: String? = builder.instanceType
    val region: String? = builder.region

    override fun toString(): String = buildString {
        append("RdsInstanceDetails(")
        append("databaseEngine=$databaseEngine,")
        append("instanceType=$instanceType,")
        append("region=$region)")
    }

    /**
     * Strings hash by content, so records with equal text in every field hash the same. All three
     * fields null gives 0.
     */
    override fun hashCode(): Int {
        var result = databaseEngine?.hashCode() ?: 0
        result = 31 * result + (instanceType?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RdsInstanceDetails

        // Text is compared exactly, so region values that differ only in case make the records
        // unequal.
        if (databaseEngine != other.databaseEngine) return false
        if (instanceType != other.instanceType) return false
        if (region != other.region) return false

        return true
    }

    class Builder {
        var databaseEngine: String? = null
        var instanceType: String? = null
        var region: String? = null

        @PublishedApi
        internal fun build(): RdsInstanceDetails = RdsInstanceDetails(this)
    }
}
