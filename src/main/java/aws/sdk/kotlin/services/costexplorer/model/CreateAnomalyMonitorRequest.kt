/*
 * Holds one optional anomaly monitor as an immutable request, created only through the mutable
 * Builder. Both the companion invoke and copy apply a configuration block to a Builder and then
 * call build, and equality and hashing depend only on anomalyMonitor.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CreateAnomalyMonitorRequest private constructor(builder: Builder) {
    val anomalyMonitor: AnomalyMonitor? = builder.anomalyMonitor

    override fun toString(): String = buildString {
        append("CreateAnomalyMonitorRequest(")
        append("anomalyMonitor=$anomalyMonitor)")
    }

    override fun hashCode(): Int {
        // A null monitor hashes to 0, so two requests without a monitor are equal and hash alike.
        return anomalyMonitor?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateAnomalyMonitorRequest

        if (anomalyMonitor != other.anomalyMonitor) return false

        return true
    }

    /**
     * Starts the Builder from this request's monitor, so the default empty block yields an equal
     * but separate instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateAnomalyMonitorRequest = Builder(this).apply(block).build()
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateAnomalyMonitorRequest = Builder().apply(block).build()
    }

    class Builder {
        var anomalyMonitor: AnomalyMonitor? = null

        constructor()
        @PublishedApi
        internal constructor(x: CreateAnomalyMonitorRequest) : this() {
            this.anomalyMonitor = x.anomalyMonitor
        }

        @PublishedApi
        internal fun build(): CreateAnomalyMonitorRequest = CreateAnomalyMonitorRequest(this)

        /**
         * Replaces any monitor already set with one built from the block; it does not merge with
         * the previous value.
         */
        fun anomalyMonitor(block: AnomalyMonitor.Builder.() -> Unit) {
            this.anomalyMonitor = AnomalyMonitor.invoke(block)
        }
    }
}
