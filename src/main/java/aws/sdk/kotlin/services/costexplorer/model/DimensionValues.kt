/*
 * Ties one Dimension key to a list of values and a list of match options; Expression holds it as
 * its dimensions field.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DimensionValues private constructor(builder: Builder) {
    /**
     * An unrecognised key arrives as Dimension.SdkUnknown and is stored as it is.
     */
    val key: Dimension? = builder.key
    val matchOptions: List<MatchOption>? = builder.matchOptions
    /**
     * values is a List<String>, so order and duplicates count: ["a","a"] is not equal to ["a"].
     */
    val values: List<String>? = builder.values

    override fun toString(): String = buildString {
        append("DimensionValues(")
        append("key=$key,")
        append("matchOptions=$matchOptions,")
        append("values=$values)")
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (matchOptions?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DimensionValues

        if (key != other.key) return false
        if (matchOptions != other.matchOptions) return false
        if (values != other.values) return false

        return true
    }

    companion object {
        /**
         * Typical use is DimensionValues { key = Dimension.Service; values = listOf("x") }, where
         * matchOptions may stay null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): DimensionValues = Builder().apply(block).build()
    }

    class Builder {
        var key: Dimension? = null
        var matchOptions: List<MatchOption>? = null
        var values: List<String>? = null

        @PublishedApi
        internal fun build(): DimensionValues = DimensionValues(this)
    }
}
