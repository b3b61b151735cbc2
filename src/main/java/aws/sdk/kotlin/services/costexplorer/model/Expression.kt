/*
 * Recursive filter tree: each node may hold a DimensionValues leaf, one negated Expression, and
 * lists of Expressions under and/or. The class does not enforce that only one of these is set, so
 * a node can carry several at once.
 */
package aws.sdk.kotlin.services.costexplorer.model

class Expression private constructor(builder: Builder) {
    val and: List<Expression>? = builder.and
    val dimensions: DimensionValues? = builder.dimensions
    val not: Expression? = builder.not
    val or: List<Expression>? = builder.or

    override fun toString(): String = buildString {
        append("Expression(")
        append("and=$and,")
        append("dimensions=$dimensions,")
        append("not=$not,")
        append("or=$or)")
    }

    /**
     * hashCode and equals recurse through the nested and, or and not nodes, so their cost grows
     * with the size of the whole tree.
     */
    override fun hashCode(): Int {
        var result = and?.hashCode() ?: 0
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (not?.hashCode() ?: 0)
        result = 31 * result + (or?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Expression

        if (and != other.and) return false
        if (dimensions != other.dimensions) return false
        if (not != other.not) return false
        if (or != other.or) return false

        return true
    }

    companion object {
        /**
         * Nesting example: Expression { not = Expression { dimensions = dv } } builds the inner
         * node first, then the outer node that holds it.
         */
        inline operator fun invoke(block: Builder.() -> Unit): Expression = Builder().apply(block).build()
    }

    class Builder {
        var and: List<Expression>? = null
        var dimensions: DimensionValues? = null
        var not: Expression? = null
        var or: List<Expression>? = null

        @PublishedApi
        internal fun build(): Expression = Expression(this)
    }
}
