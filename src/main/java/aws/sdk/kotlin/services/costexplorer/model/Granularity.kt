/*
 * Maps the wire strings for time granularity to one singleton per known value. Any other string is
 * kept as given in SdkUnknown. Each variant's toString returns its raw value, so printing a
 * granularity gives back the text it was parsed from.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class Granularity {
    public abstract val value: kotlin.String

    public object Daily : Granularity() {
        override val value: kotlin.String
            get() = "DAILY"

        public override fun toString(): kotlin.String = value
    }

    public object Hourly : Granularity() {
        override val value: kotlin.String
            get() = "HOURLY"

        public override fun toString(): kotlin.String = value
    }

    public object Monthly : Granularity() {
        override val value: kotlin.String
            get() = "MONTHLY"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : Granularity() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. "DAILY" gives Daily, while "daily" gives
         * SdkUnknown("daily").
         */
        public fun fromValue(str: kotlin.String): Granularity = when (str) {
            "DAILY" -> Daily
            "HOURLY" -> Hourly
            "MONTHLY" -> Monthly
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the three known singletons; SdkUnknown values never appear here.
         */
        public fun values(): List<Granularity> = listOf(
            Daily,
            Hourly,
            Monthly,
        )
    }
}
