/*
 * Describes a Savings Plans purchase recommendation request by lookback period, payment option,
 * plan type and term, continued with a page token. Callers set any of these on a Builder in the
 * companion invoke lambda. Build then gives the builder to the private constructor, which reads
 * all five properties once. Nothing here checks that any value is set.
 */
package aws.sdk.kotlin.services.costexplorer.model

class GetSavingsPlansPurchaseRecommendationRequest private constructor(builder: Builder) {
    val lookbackPeriodInDays: LookbackPeriodInDays? = builder.lookbackPeriodInDays
    val nextPageToken: String? = builder.nextPageToken
    val paymentOption: PaymentOption? = builder.paymentOption
    val savingsPlansType: SupportedSavingsPlansType? = builder.savingsPlansType
    val termInYears: TermInYears? = builder.termInYears

    override fun toString(): String = buildString {
        append("GetSavingsPlansPurchaseRecommendationRequest(")
        append("lookbackPeriodInDays=$lookbackPeriodInDays,")
        append("nextPageToken=$nextPageToken,")
        append("paymentOption=$paymentOption,")
        append("savingsPlansType=$savingsPlansType,")
        append("termInYears=$termInYears)")
    }

    override fun hashCode(): Int {
        // Five fields fold with multiplier 31; each null counts 0, so an all-null request hashes
        // to 0 like every other all-null one.
        var result = lookbackPeriodInDays?.hashCode() ?: 0
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + (paymentOption?.hashCode() ?: 0)
        result = 31 * result + (savingsPlansType?.hashCode() ?: 0)
        result = 31 * result + (termInYears?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuit; a different class or null returns false on the next line, before
        // the cast.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetSavingsPlansPurchaseRecommendationRequest

        if (lookbackPeriodInDays != other.lookbackPeriodInDays) return false
        if (nextPageToken != other.nextPageToken) return false
        if (paymentOption != other.paymentOption) return false
        if (savingsPlansType != other.savingsPlansType) return false
        if (termInYears != other.termInYears) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetSavingsPlansPurchaseRecommendationRequest = Builder().apply(block).build()
    }

    class Builder {
        var lookbackPeriodInDays: LookbackPeriodInDays? = null
        var nextPageToken: String? = null
        var paymentOption: PaymentOption? = null
        var savingsPlansType: SupportedSavingsPlansType? = null
        var termInYears: TermInYears? = null

        @PublishedApi
        internal fun build(): GetSavingsPlansPurchaseRecommendationRequest = GetSavingsPlansPurchaseRecommendationRequest(this)
    }
}
