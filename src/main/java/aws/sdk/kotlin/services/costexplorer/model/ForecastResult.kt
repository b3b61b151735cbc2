/*
 * Holds one forecast point: a mean value with lower and upper prediction bounds, all strings, plus
 * the DateInterval it covers.
 */
package aws.sdk.kotlin.services.costexplorer.model

class ForecastResult private constructor(builder: Builder) {
    /**
     * Kept as text, so nothing here checks that the lower bound is at most the mean, or the mean
     * at most the upper bound.
     */
    val meanValue: String? = builder.meanValue
    val predictionIntervalLowerBound: String? = builder.predictionIntervalLowerBound
    val predictionIntervalUpperBound: String? = builder.predictionIntervalUpperBound
    /**
     * Compared through DateInterval.equals, so two results with the same numbers but different end
     * or start strings are unequal.
     */
    val timePeriod: DateInterval? = builder.timePeriod

    override fun toString(): String = buildString {
        append("ForecastResult(")
        append("meanValue=$meanValue,")
        append("predictionIntervalLowerBound=$predictionIntervalLowerBound,")
        append("predictionIntervalUpperBound=$predictionIntervalUpperBound,")
        append("timePeriod=$timePeriod)")
    }

    override fun hashCode(): Int {
        // Four-field fold: mean "a" with every other field null gives 97*31*31*31 = 2889727.
        var result = meanValue?.hashCode() ?: 0
        result = 31 * result + (predictionIntervalLowerBound?.hashCode() ?: 0)
        result = 31 * result + (predictionIntervalUpperBound?.hashCode() ?: 0)
        result = 31 * result + (timePeriod?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForecastResult

        if (meanValue != other.meanValue) return false
        if (predictionIntervalLowerBound != other.predictionIntervalLowerBound) return false
        if (predictionIntervalUpperBound != other.predictionIntervalUpperBound) return false
        if (timePeriod != other.timePeriod) return false

        return true
    }

    class Builder {
        /**
         * There is no invoke factory, so only module code that calls build() creates these.
         */
        var meanValue: String? = null
        var predictionIntervalLowerBound: String? = null
        var predictionIntervalUpperBound: String? = null
        var timePeriod: DateInterval? = null

        @PublishedApi
        internal fun build(): ForecastResult = ForecastResult(this)
    }
}
