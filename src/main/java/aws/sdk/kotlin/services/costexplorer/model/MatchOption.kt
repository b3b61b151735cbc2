/*
 * Maps match-option strings to a closed set of singleton objects, with SdkUnknown holding any
 * string not listed. fromValue turns a string into an instance, and value or toString turns it
 * back, so unrecognised input comes back out as the same text. values lists the seven known
 * options but never an SdkUnknown.
 */
package aws.sdk.kotlin.services.costexplorer.model

/**
 * Match options that you can use in a <code>DimensionValues</code> object.
 *
 */
public sealed class MatchOption {
    /**
     * The exact string for the option: each known object returns a fixed constant from its getter,
     * while SdkUnknown returns the text it was built with.
     */
    public abstract val value: kotlin.String

    public object CaseInsensitive : MatchOption() {
        override val value: kotlin.String
            get() = "CASE_INSENSITIVE"

        public override fun toString(): kotlin.String = value
    }

    public object CaseSensitive : MatchOption() {
        override val value: kotlin.String
            get() = "CASE_SENSITIVE"

        public override fun toString(): kotlin.String = value
    }

    public object Contains : MatchOption() {
        override val value: kotlin.String
            get() = "CONTAINS"

        public override fun toString(): kotlin.String = value
    }

    public object EndsWith : MatchOption() {
        override val value: kotlin.String
            get() = "ENDS_WITH"

        public override fun toString(): kotlin.String = value
    }

    public object Equals : MatchOption() {
        override val value: kotlin.String
            get() = "EQUALS"

        public override fun toString(): kotlin.String = value
    }

    public object StartsWith : MatchOption() {
        override val value: kotlin.String
            get() = "STARTS_WITH"

        public override fun toString(): kotlin.String = value
    }

    public object Absent : MatchOption() {
        override val value: kotlin.String
            get() = "ABSENT"

        public override fun toString(): kotlin.String = value
    }

    /**
     * A data class, so two SdkUnknown instances with the same text are equal and hash alike;
     * fromValue creates one for any string that matches no object.
     */
    public data class SdkUnknown(override val value: kotlin.String) : MatchOption() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "EQUALS" gives Equals, but "equals" gives
         * SdkUnknown("equals").
         */
        public fun fromValue(str: kotlin.String): MatchOption = when (str) {
            "CASE_INSENSITIVE" -> CaseInsensitive
            "CASE_SENSITIVE" -> CaseSensitive
            "CONTAINS" -> Contains
            "ENDS_WITH" -> EndsWith
            "EQUALS" -> Equals
            "STARTS_WITH" -> StartsWith
            "ABSENT" -> Absent
            else -> SdkUnknown(str)
        }

        /**
         * Puts Absent first, so this order differs from both the declaration order and the order
         * of fromValue's branches.
         */
        public fun values(): List<MatchOption> = listOf(
            Absent,
            CaseInsensitive,
            CaseSensitive,
            Contains,
            EndsWith,
            Equals,
            StartsWith,
        )
    }
}
