/*
 * Names six known dimension strings as singleton objects, plus SdkUnknown for any other string.
 * value is the exact wire text and toString returns it, so printing a Dimension yields the string
 * to send, and fromValue maps that string back to the same object.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class Dimension {
    public abstract val value: kotlin.String

    public object InstanceType : Dimension() {
        override val value: kotlin.String
            get() = "INSTANCE_TYPE"

        public override fun toString(): kotlin.String = value
    }

    public object LinkedAccount : Dimension() {
        override val value: kotlin.String
            get() = "LINKED_ACCOUNT"

        public override fun toString(): kotlin.String = value
    }

    public object RecordType : Dimension() {
        override val value: kotlin.String
            get() = "RECORD_TYPE"

        public override fun toString(): kotlin.String = value
    }

    /**
     * Region is the dimension name, the literal "REGION", not a region value.
     */
    public object Region : Dimension() {
        override val value: kotlin.String
            get() = "REGION"

        public override fun toString(): kotlin.String = value
    }

    public object Service : Dimension() {
        override val value: kotlin.String
            get() = "SERVICE"

        public override fun toString(): kotlin.String = value
    }

    public object UsageType : Dimension() {
        override val value: kotlin.String
            get() = "USAGE_TYPE"

        public override fun toString(): kotlin.String = value
    }

    /**
     * Holds strings that none of the six objects cover, so unlisted strings pass through without
     * error.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Dimension() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Example: fromValue("SERVICE") returns the Service object, while fromValue("Service")
         * returns SdkUnknown("Service").
         */
        public fun fromValue(str: kotlin.String): Dimension = when (str) {
            "INSTANCE_TYPE" -> InstanceType
            "LINKED_ACCOUNT" -> LinkedAccount
            "RECORD_TYPE" -> RecordType
            "REGION" -> Region
            "SERVICE" -> Service
            "USAGE_TYPE" -> UsageType
            else -> SdkUnknown(str)
        }

        /**
         * Follows declaration order; SdkUnknown has no fixed value and is left out.
         */
        public fun values(): List<Dimension> = listOf(
            InstanceType,
            LinkedAccount,
            RecordType,
            Region,
            Service,
            UsageType,
        )
    }
}
