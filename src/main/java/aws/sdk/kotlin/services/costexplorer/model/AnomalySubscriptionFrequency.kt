/*
 * Models the frequency as a closed set of singletons, one per known wire string, plus SdkUnknown
 * for any other string, so an unrecognized value is kept rather than rejected. fromValue maps a
 * string to its singleton or wraps it, and every variant's toString returns its wire value.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class AnomalySubscriptionFrequency {
    public abstract val value: kotlin.String

    public object Daily : AnomalySubscriptionFrequency() {
        override val value: kotlin.String
            get() = "DAILY"

        public override fun toString(): kotlin.String = value
    }

    public object Immediate : AnomalySubscriptionFrequency() {
        override val value: kotlin.String
            get() = "IMMEDIATE"

        public override fun toString(): kotlin.String = value
    }

    public object Weekly : AnomalySubscriptionFrequency() {
        override val value: kotlin.String
            get() = "WEEKLY"

        public override fun toString(): kotlin.String = value
    }

    /**
     * This is a data class, so two SdkUnknown instances with the same string are equal, while the
     * singletons compare by identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AnomalySubscriptionFrequency() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "WEEKLY" gives Weekly, while "weekly" gives
         * SdkUnknown("weekly"), whose value stays "weekly".
         */
        public fun fromValue(str: kotlin.String): AnomalySubscriptionFrequency = when (str) {
            "DAILY" -> Daily
            "IMMEDIATE" -> Immediate
            "WEEKLY" -> Weekly
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the three known singletons, in declaration order, and never includes
         * SdkUnknown.
         */
        public fun values(): List<AnomalySubscriptionFrequency> = listOf(
            Daily,
            Immediate,
            Weekly,
        )
    }
}
