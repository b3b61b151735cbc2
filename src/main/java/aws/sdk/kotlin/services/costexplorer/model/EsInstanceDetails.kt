/*
 * Records an instance class, instance size and region as separate strings; together they make up
 * the whole identity of the value.
 */
package aws.sdk.kotlin.services.costexplorer.model

class EsInstanceDetails private constructor(builder: Builder) {
    val instanceClass: String? = builder.instanceClass
    val instanceSize: String? = builder.instanceSize
    val region: String? = builder.region

    override fun toString(): String = buildString {
        append("EsInstanceDetails(")
        append("instanceClass=$instanceClass,")
        append("instanceSize=$instanceSize,")
        append("region=$region)")
    }

    override fun hashCode(): Int {
        var result = instanceClass?.hashCode() ?: 0
        // Example: class "a", size "b" and region "c" give (97*31+98)*31+99 = 96354.
        result = 31 * result + (instanceSize?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EsInstanceDetails

        // Checks stop at the first differing field, and a null matches only another null.
        if (instanceClass != other.instanceClass) return false
        if (instanceSize != other.instanceSize) return false
        if (region != other.region) return false

        return true
    }

    class Builder {
        /**
         * Builder fields start as null and are copied once, when build() runs the private
         * constructor.
         */
        var instanceClass: String? = null
        var instanceSize: String? = null
        var region: String? = null

        @PublishedApi
        internal fun build(): EsInstanceDetails = EsInstanceDetails(this)
    }
}
