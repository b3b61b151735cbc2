/*
 * Holds the read-only inputs of a savings-plan utilization details query. Callers fill these
 * inputs on a mutable Builder inside the lambda passed to the companion invoke. Each builder field
 * is read once into a property, so reassigning a builder field afterwards leaves a built request
 * unchanged. toString, hashCode and equals all walk the same six properties in declaration order.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetSavingsPlansUtilizationDetailsRequest private constructor(builder: Builder) {
    val dataType: List<SavingsPlansDataType>? = builder.dataType
    val filter: Expression? = builder.filter
    /**
     * Non-null, unlike the other properties. A builder that never sets it passes 0, so a request
     * cannot tell an unset limit from an explicit 0.
     */
    val maxResults: Int = builder.maxResults
    val nextToken: String? = builder.nextToken
    val sortBy: SortDefinition? = builder.sortBy
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("GetSavingsPlansUtilizationDetailsRequest(")
        append("dataType=$dataType,")
        append("filter=$filter,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("sortBy=$sortBy,")
        append("timePeriod=$timePeriod)")
    }

    /**
     * Folds the fields left to right as result = 31 * result + h, with 0 for any null field. An
     * all-default request hashes to 0, because maxResults 0 also hashes to 0.
     */
    override fun hashCode(): Int {
        var result = dataType?.hashCode() ?: 0
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + maxResults.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (sortBy?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetSavingsPlansUtilizationDetailsRequest

        if (dataType != other.dataType) return false
        if (filter != other.filter) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (sortBy != other.sortBy) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetSavingsPlansUtilizationDetailsRequest = Builder().apply(block).build()
    }

    class Builder {
        var dataType: List<SavingsPlansDataType>? = null
        var filter: Expression? = null
        var maxResults: Int = 0
        var nextToken: String? = null
        var sortBy: SortDefinition? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): GetSavingsPlansUtilizationDetailsRequest = GetSavingsPlansUtilizationDetailsRequest(this)
    }
}
