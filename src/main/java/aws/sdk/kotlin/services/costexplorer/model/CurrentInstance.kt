/*
 * Holds a resource id and its monthly cost, with the cost kept as a string rather than a number.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CurrentInstance private constructor(builder: Builder) {
    /**
     * Because the cost is text, "1.5" and "1.50" are different values for equals and hashCode.
     */
    val monthlyCost: String? = builder.monthlyCost
    val resourceId: String? = builder.resourceId

    override fun toString(): String = buildString {
        append("CurrentInstance(")
        append("monthlyCost=$monthlyCost,")
        append("resourceId=$resourceId)")
    }

    override fun hashCode(): Int {
        var result = monthlyCost?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the javaClass check above has already returned false for
        // null or any other type.
        other as CurrentInstance

        if (monthlyCost != other.monthlyCost) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    class Builder {
        var monthlyCost: String? = null
        var resourceId: String? = null

        @PublishedApi
        internal fun build(): CurrentInstance = CurrentInstance(this)
    }
}
