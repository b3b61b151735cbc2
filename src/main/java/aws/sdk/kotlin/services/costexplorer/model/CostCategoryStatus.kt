/*
 * Resolves status strings to the two known singletons, Applied and Processing, and wraps every
 * other string in SdkUnknown, so unrecognised statuses are kept rather than rejected.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class CostCategoryStatus {
    public abstract val value: kotlin.String

    public object Applied : CostCategoryStatus() {
        override val value: kotlin.String
            get() = "APPLIED"

        public override fun toString(): kotlin.String = value
    }

    public object Processing : CostCategoryStatus() {
        override val value: kotlin.String
            get() = "PROCESSING"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : CostCategoryStatus() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Only exact uppercase strings match a known object, so "Applied" becomes
         * SdkUnknown("Applied").
         */
        public fun fromValue(str: kotlin.String): CostCategoryStatus = when (str) {
            "APPLIED" -> Applied
            "PROCESSING" -> Processing
            else -> SdkUnknown(str)
        }

        /**
         * Returns a new list on each call, holding the known statuses only.
         */
        public fun values(): List<CostCategoryStatus> = listOf(
            Applied,
            Processing,
        )
    }
}
