/*
 * Holds a single monitor ARN string; equality, hashing and printing all reduce to that one field.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CreateAnomalyMonitorResponse private constructor(builder: Builder) {
    val monitorArn: String? = builder.monitorArn

    override fun toString(): String = buildString {
        append("CreateAnomalyMonitorResponse(")
        append("monitorArn=$monitorArn)")
    }

    override fun hashCode(): Int {
        // With only one field there is no 31 folding; a null ARN hashes to 0, the same as any
        // other instance with a null ARN.
        return monitorArn?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateAnomalyMonitorResponse

        if (monitorArn != other.monitorArn) return false

        return true
    }

    class Builder {
        var monitorArn: String? = null

        @PublishedApi
        internal fun build(): CreateAnomalyMonitorResponse = CreateAnomalyMonitorResponse(this)
    }
}
