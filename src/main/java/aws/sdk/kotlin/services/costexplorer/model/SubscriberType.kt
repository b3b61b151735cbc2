/*
 * Turns the strings EMAIL and SNS into singleton cases and wraps any other string in SdkUnknown,
 * whose toString returns that string unchanged.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class SubscriberType {
    public abstract val value: kotlin.String

    public object Email : SubscriberType() {
        override val value: kotlin.String
            get() = "EMAIL"

        public override fun toString(): kotlin.String = value
    }

    public object Sns : SubscriberType() {
        override val value: kotlin.String
            get() = "SNS"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : SubscriberType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact: "Email" or "sns" become SdkUnknown values, not Email or Sns.
         */
        public fun fromValue(str: kotlin.String): SubscriberType = when (str) {
            "EMAIL" -> Email
            "SNS" -> Sns
            else -> SdkUnknown(str)
        }

        /**
         * Lists the two known cases only.
         */
        public fun values(): List<SubscriberType> = listOf(
            Email,
            Sns,
        )
    }
}
