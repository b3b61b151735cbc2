/*
 * Pairs a value string with a string-to-string attribute map. There is no invoke factory, so only
 * module code builds it.
 */
package aws.sdk.kotlin.services.costexplorer.model

class DimensionValuesWithAttributes private constructor(builder: Builder) {
    /**
     * Compared as a Map, so entry order does not affect equals or hashCode; only the set of
     * key-value pairs does.
     */
    val attributes: Map<String, String>? = builder.attributes
    val value: String? = builder.value

    override fun toString(): String = buildString {
        append("DimensionValuesWithAttributes(")
        append("attributes=$attributes,")
        append("value=$value)")
    }

    override fun hashCode(): Int {
        var result = attributes?.hashCode() ?: 0
        // Example: attributes null and value "a" hash to 0*31+97 = 97.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DimensionValuesWithAttributes

        if (attributes != other.attributes) return false
        if (value != other.value) return false

        return true
    }

    class Builder {
        var attributes: Map<String, String>? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): DimensionValuesWithAttributes = DimensionValuesWithAttributes(this)
    }
}
