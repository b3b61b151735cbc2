/*
 * Parses and prints lookback-period strings. Three singletons cover the known values, and
 * SdkUnknown wraps anything else unchanged. Each variant's toString returns its value, so
 * fromValue(x.toString()) returns x itself for each of the three singletons.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class LookbackPeriodInDays {
    public abstract val value: kotlin.String

    public object SevenDays : LookbackPeriodInDays() {
        override val value: kotlin.String
            get() = "SEVEN_DAYS"

        public override fun toString(): kotlin.String = value
    }

    public object SixtyDays : LookbackPeriodInDays() {
        override val value: kotlin.String
            get() = "SIXTY_DAYS"

        public override fun toString(): kotlin.String = value
    }

    public object ThirtyDays : LookbackPeriodInDays() {
        override val value: kotlin.String
            get() = "THIRTY_DAYS"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : LookbackPeriodInDays() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * "SEVEN_DAYS" returns the SevenDays singleton, while "NINETY_DAYS" returns
         * SdkUnknown("NINETY_DAYS").
         */
        public fun fromValue(str: kotlin.String): LookbackPeriodInDays = when (str) {
            "SEVEN_DAYS" -> SevenDays
            "SIXTY_DAYS" -> SixtyDays
            "THIRTY_DAYS" -> ThirtyDays
            else -> SdkUnknown(str)
        }

        /**
         * The order here is alphabetical by wire string, not by number of days: seven, sixty, then
         * thirty.
         */
        public fun values(): List<LookbackPeriodInDays> = listOf(
            SevenDays,
            SixtyDays,
            ThirtyDays,
        )
    }
}
