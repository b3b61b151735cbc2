/*
 * Maps the term strings "ONE_YEAR" and "THREE_YEARS" to singletons and wraps any other string in
 * SdkUnknown, so value always returns the exact string that was parsed.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class TermInYears {
    public abstract val value: kotlin.String

    public object OneYear : TermInYears() {
        override val value: kotlin.String
            get() = "ONE_YEAR"

        public override fun toString(): kotlin.String = value
    }

    public object ThreeYears : TermInYears() {
        override val value: kotlin.String
            get() = "THREE_YEARS"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : TermInYears() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        public fun fromValue(str: kotlin.String): TermInYears = when (str) {
            "ONE_YEAR" -> OneYear
            "THREE_YEARS" -> ThreeYears
            else -> SdkUnknown(str)
        }

        /**
         * SdkUnknown is left out, so this lists only the two known terms; an unknown string is
         * reachable only through fromValue.
         */
        public fun values(): List<TermInYears> = listOf(
            OneYear,
            ThreeYears,
        )
    }
}
