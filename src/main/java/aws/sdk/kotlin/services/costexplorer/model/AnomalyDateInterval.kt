/*
 * Immutable pair of start and end date strings with value equality. It is built through the
 * companion invoke, where a lambda fills a fresh Builder and build freezes its fields into the
 * instance. The dates are plain strings, and nothing here checks their format or that start comes
 * before end.
 */
package aws.sdk.kotlin.services.costexplorer.model

class AnomalyDateInterval private constructor(builder: Builder) {
    val endDate: String? = builder.endDate
    val startDate: String? = builder.startDate

    override fun toString(): String = buildString {
        append("AnomalyDateInterval(")
        append("endDate=$endDate,")
        append("startDate=$startDate)")
    }

    override fun hashCode(): Int {
        var result = endDate?.hashCode() ?: 0
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnomalyDateInterval

        if (endDate != other.endDate) return false
        if (startDate != other.startDate) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AnomalyDateInterval = Builder().apply(block).build()
    }

    class Builder {
        var endDate: String? = null
        var startDate: String? = null

        @PublishedApi
        internal fun build(): AnomalyDateInterval = AnomalyDateInterval(this)
    }
}
