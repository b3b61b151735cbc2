/*
 * Represents metric names as a closed set of singleton objects, plus SdkUnknown for any other
 * string. fromValue parses a string into an instance, and value or toString returns the same text,
 * so unknown names pass through unchanged. Unlike MatchOption, values lists the seven known
 * metrics in the same order as they are declared.
 */
package aws.sdk.kotlin.services.costexplorer.model

/**
 * The <code>types</code> of metric.
 *
 */
public sealed class Metric {
    /**
     * Wire string for the metric: each known object returns a constant, while SdkUnknown returns
     * whatever text it was built with.
     */
    public abstract val value: kotlin.String

    public object AmortizedCost : Metric() {
        override val value: kotlin.String
            get() = "AMORTIZED_COST"

        public override fun toString(): kotlin.String = value
    }

    public object BlendedCost : Metric() {
        override val value: kotlin.String
            get() = "BLENDED_COST"

        public override fun toString(): kotlin.String = value
    }

    public object NetAmortizedCost : Metric() {
        override val value: kotlin.String
            get() = "NET_AMORTIZED_COST"

        public override fun toString(): kotlin.String = value
    }

    public object NetUnblendedCost : Metric() {
        override val value: kotlin.String
            get() = "NET_UNBLENDED_COST"

        public override fun toString(): kotlin.String = value
    }

    public object NormalizedUsageAmount : Metric() {
        override val value: kotlin.String
            get() = "NORMALIZED_USAGE_AMOUNT"

        public override fun toString(): kotlin.String = value
    }

    public object UnblendedCost : Metric() {
        override val value: kotlin.String
            get() = "UNBLENDED_COST"

        public override fun toString(): kotlin.String = value
    }

    public object UsageQuantity : Metric() {
        override val value: kotlin.String
            get() = "USAGE_QUANTITY"

        public override fun toString(): kotlin.String = value
    }

    /**
     * Holds a metric name that fromValue did not recognise; as a data class, it compares and
     * hashes by its text alone.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Metric() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Needs an exact match, so "blended_cost" or a name with surrounding spaces becomes
         * SdkUnknown instead of BlendedCost.
         */
        public fun fromValue(str: kotlin.String): Metric = when (str) {
            "AMORTIZED_COST" -> AmortizedCost
            "BLENDED_COST" -> BlendedCost
            "NET_AMORTIZED_COST" -> NetAmortizedCost
            "NET_UNBLENDED_COST" -> NetUnblendedCost
            "NORMALIZED_USAGE_AMOUNT" -> NormalizedUsageAmount
            "UNBLENDED_COST" -> UnblendedCost
            "USAGE_QUANTITY" -> UsageQuantity
            else -> SdkUnknown(str)
        }

        /**
         * Contains only the known metrics; an SdkUnknown value never appears in this list.
         */
        public fun values(): List<Metric> = listOf(
            AmortizedCost,
            BlendedCost,
            NetAmortizedCost,
            NetUnblendedCost,
            NormalizedUsageAmount,
            UnblendedCost,
            UsageQuantity,
        )
    }
}
