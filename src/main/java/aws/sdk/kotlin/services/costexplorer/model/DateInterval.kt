/*
 * Pairs an end string and a start string with no ordering check, so an end before the start, or a
 * missing field, still builds.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DateInterval private constructor(builder: Builder) {
    val end: String? = builder.end
    val start: String? = builder.start

    override fun toString(): String = buildString {
        append("DateInterval(")
        append("end=$end,")
        append("start=$start)")
    }

    override fun hashCode(): Int {
        var result = end?.hashCode() ?: 0
        // Example: end "a" (97) with start null gives 97*31+0 = 3007, while start "a" with end
        // null gives 0*31+97 = 97, so field position matters.
        result = 31 * result + (start?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateInterval

        if (end != other.end) return false
        if (start != other.start) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DateInterval = Builder().apply(block).build()
    }

    class Builder {
        var end: String? = null
        var start: String? = null

        @PublishedApi
        internal fun build(): DateInterval = DateInterval(this)
    }
}
