/*
 * Maps the wire strings MODIFY and TERMINATE to singleton cases and keeps any other string in
 * SdkUnknown. Unfamiliar values therefore survive a round trip instead of failing.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class RightsizingType {
    public abstract val value: kotlin.String

    public object Modify : RightsizingType() {
        override val value: kotlin.String
            get() = "MODIFY"

        public override fun toString(): kotlin.String = value
    }

    public object Terminate : RightsizingType() {
        override val value: kotlin.String
            get() = "TERMINATE"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : RightsizingType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "modify" becomes SdkUnknown("modify"), not Modify.
         */
        public fun fromValue(str: kotlin.String): RightsizingType = when (str) {
            "MODIFY" -> Modify
            "TERMINATE" -> Terminate
            else -> SdkUnknown(str)
        }

        /**
         * SdkUnknown is left out, so the list holds only the two known cases.
         */
        public fun values(): List<RightsizingType> = listOf(
            Modify,
            Terminate,
        )
    }
}
