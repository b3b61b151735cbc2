/*
 * Holds one optional sort key. Unlike the result types, it offers a public companion invoke, so
 * callers can write SortDefinition { key = ... }.
 */
package aws.sdk.kotlin.services.costexplorer.model

class SortDefinition private constructor(builder: Builder) {
    val key: String? = builder.key

    override fun toString(): String = buildString {
        append("SortDefinition(")
        append("key=$key)")
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SortDefinition

        if (key != other.key) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SortDefinition = Builder().apply(block).build()
    }

    class Builder {
        var key: String? = null

        @PublishedApi
        internal fun build(): SortDefinition = SortDefinition(this)
    }
}
