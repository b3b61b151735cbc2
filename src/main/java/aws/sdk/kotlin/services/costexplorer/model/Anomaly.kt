/*
 * Immutable value holding one anomaly's ID, dimension value, impact and monitor ARN, each copied
 * from a Builder at construction. equals, hashCode and toString cover all four fields, so
 * instances with equal fields compare equal and hash alike. There is no companion invoke, so
 * instances come only from code that can reach the internal build.
 */
package aws.sdk.kotlin.services.costexplorer.model

class Anomaly private constructor(builder: Builder) {
    val anomalyId: String? = builder.anomalyId
    val dimensionValue: String? = builder.dimensionValue
    val impact: Impact? = builder.impact
    val monitorArn: String? = builder.monitorArn

    override fun toString(): String = buildString {
        append("Anomaly(")
        append("anomalyId=$anomalyId,")
        append("dimensionValue=$dimensionValue,")
        append("impact=$impact,")
        append("monitorArn=$monitorArn)")
    }

    /**
     * Fold with multiplier 31, where a null field adds 0; it walks the same fields as equals, so
     * equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = anomalyId?.hashCode() ?: 0
        result = 31 * result + (dimensionValue?.hashCode() ?: 0)
        result = 31 * result + (impact?.hashCode() ?: 0)
        result = 31 * result + (monitorArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Anomaly

        if (anomalyId != other.anomalyId) return false
        if (dimensionValue != other.dimensionValue) return false
        if (impact != other.impact) return false
        if (monitorArn != other.monitorArn) return false

        return true
    }

    class Builder {
        var anomalyId: String? = null
        var dimensionValue: String? = null
        var impact: Impact? = null
        var monitorArn: String? = null

        @PublishedApi
        internal fun build(): Anomaly = Anomaly(this)
    }
}
