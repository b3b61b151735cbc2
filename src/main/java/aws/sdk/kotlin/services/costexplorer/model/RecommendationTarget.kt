/*
 * Maps the two known recommendation-target strings to singletons and keeps any other string in
 * SdkUnknown, so decoding never throws on unlisted text. Both value and toString return the wire
 * string.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class RecommendationTarget {
    public abstract val value: kotlin.String

    public object CrossInstanceFamily : RecommendationTarget() {
        override val value: kotlin.String
            get() = "CROSS_INSTANCE_FAMILY"

        public override fun toString(): kotlin.String = value
    }

    public object SameInstanceFamily : RecommendationTarget() {
        override val value: kotlin.String
            get() = "SAME_INSTANCE_FAMILY"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : RecommendationTarget() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * "SAME_INSTANCE_FAMILY" yields SameInstanceFamily. The same text with a trailing space
         * falls to SdkUnknown.
         */
        public fun fromValue(str: kotlin.String): RecommendationTarget = when (str) {
            "CROSS_INSTANCE_FAMILY" -> CrossInstanceFamily
            "SAME_INSTANCE_FAMILY" -> SameInstanceFamily
            else -> SdkUnknown(str)
        }

        public fun values(): List<RecommendationTarget> = listOf(
            CrossInstanceFamily,
            SameInstanceFamily,
        )
    }
}
