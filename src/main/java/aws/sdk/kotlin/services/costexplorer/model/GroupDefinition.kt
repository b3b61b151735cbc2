/*
 * Describes how to group results: a key string together with a GroupDefinitionType. Callers set
 * the two nullable fields in the lambda given to the companion invoke. equals compares key first,
 * then type, and returns false at the first mismatch.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GroupDefinition private constructor(builder: Builder) {
    val key: String? = builder.key
    val type: GroupDefinitionType? = builder.type

    override fun toString(): String = buildString {
        append("GroupDefinition(")
        append("key=$key,")
        append("type=$type)")
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupDefinition

        if (key != other.key) return false
        if (type != other.type) return false

        return true
    }

    companion object {
        /**
         * An empty block yields a definition with both key and type null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GroupDefinition = Builder().apply(block).build()
    }

    class Builder {
        var key: String? = null
        var type: GroupDefinitionType? = null

        @PublishedApi
        internal fun build(): GroupDefinition = GroupDefinition(this)
    }
}
