/*
 * Immutable description of an anomaly monitor: its creation and update dates as strings, ARN,
 * name, dimension, type, a count of dimensional values and an optional Expression specification. A
 * Builder collects the fields, the companion invoke applies a lambda to it, and build copies them
 * into the vals. equals, hashCode and toString each walk all nine fields in the same order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class AnomalyMonitor private constructor(builder: Builder) {
    val creationDate: String? = builder.creationDate
    /**
     * Unlike every other field this one is not nullable; an unset builder leaves 0, so a monitor
     * with no reported count looks the same as one with a count of zero.
     */
    val dimensionalValueCount: Int = builder.dimensionalValueCount
    val lastEvaluatedDate: String? = builder.lastEvaluatedDate
    val lastUpdatedDate: String? = builder.lastUpdatedDate
    val monitorArn: String? = builder.monitorArn
    val monitorDimension: MonitorDimension? = builder.monitorDimension
    val monitorName: String? = builder.monitorName
    /**
     * Two monitors are compared through Expression.equals, so their equality also depends on that
     * class.
     */
    val monitorSpecification: Expression? = builder.monitorSpecification
    val monitorType: MonitorType? = builder.monitorType

    override fun toString(): String = buildString {
        append("AnomalyMonitor(")
        append("creationDate=$creationDate,")
        append("dimensionalValueCount=$dimensionalValueCount,")
        append("lastEvaluatedDate=$lastEvaluatedDate,")
        append("lastUpdatedDate=$lastUpdatedDate,")
        append("monitorArn=$monitorArn,")
        append("monitorDimension=$monitorDimension,")
        append("monitorName=$monitorName,")
        append("monitorSpecification=$monitorSpecification,")
        append("monitorType=$monitorType)")
    }

    /**
     * Worked example: with only dimensionalValueCount = 3 set, result goes 0 and then 31*0+3 = 3.
     * Each of the seven later null fields multiplies by 31 and adds 0, giving 3 times 31 to the
     * seventh, wrapped as Int arithmetic overflows.
     */
    override fun hashCode(): Int {
        var result = creationDate?.hashCode() ?: 0
        // The Int hashes to its own value, so it needs no null guard.
        result = 31 * result + dimensionalValueCount.hashCode()
        result = 31 * result + (lastEvaluatedDate?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedDate?.hashCode() ?: 0)
        result = 31 * result + (monitorArn?.hashCode() ?: 0)
        result = 31 * result + (monitorDimension?.hashCode() ?: 0)
        result = 31 * result + (monitorName?.hashCode() ?: 0)
        result = 31 * result + (monitorSpecification?.hashCode() ?: 0)
        result = 31 * result + (monitorType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnomalyMonitor

        if (creationDate != other.creationDate) return false
        if (dimensionalValueCount != other.dimensionalValueCount) return false
        if (lastEvaluatedDate != other.lastEvaluatedDate) return false
        if (lastUpdatedDate != other.lastUpdatedDate) return false
        if (monitorArn != other.monitorArn) return false
        if (monitorDimension != other.monitorDimension) return false
        if (monitorName != other.monitorName) return false
        if (monitorSpecification != other.monitorSpecification) return false
        if (monitorType != other.monitorType) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AnomalyMonitor = Builder().apply(block).build()
    }

    class Builder {
        var creationDate: String? = null
        /**
         * This defaults to 0, not null, and build copies it as is.
         */
        var dimensionalValueCount: Int = 0
        var lastEvaluatedDate: String? = null
        var lastUpdatedDate: String? = null
        var monitorArn: String? = null
        var monitorDimension: MonitorDimension? = null
        var monitorName: String? = null
        var monitorSpecification: Expression? = null
        var monitorType: MonitorType? = null

        @PublishedApi
        internal fun build(): AnomalyMonitor = AnomalyMonitor(this)
    }
}
