/*
 * Represents grouping kinds as three singletons for the wire strings it knows, plus SdkUnknown for
 * any other string, so parsing never fails on an unlisted value. Each singleton's value getter
 * returns a fixed literal, and its toString returns that same value.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class GroupDefinitionType {
    public abstract val value: kotlin.String

    public object CostCategory : GroupDefinitionType() {
        override val value: kotlin.String
            get() = "COST_CATEGORY"

        public override fun toString(): kotlin.String = value
    }

    public object Dimension : GroupDefinitionType() {
        override val value: kotlin.String
            get() = "DIMENSION"

        public override fun toString(): kotlin.String = value
    }

    public object Tag : GroupDefinitionType() {
        override val value: kotlin.String
            get() = "TAG"

        public override fun toString(): kotlin.String = value
    }

    /**
     * A data class, so two SdkUnknown values holding the same string are equal. SdkUnknown("TAG")
     * built directly is still not equal to Tag.
     */
    public data class SdkUnknown(override val value: kotlin.String) : GroupDefinitionType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        public fun fromValue(str: kotlin.String): GroupDefinitionType = when (str) {
            "COST_CATEGORY" -> CostCategory
            "DIMENSION" -> Dimension
            "TAG" -> Tag
            else -> SdkUnknown(str)
        }

        public fun values(): List<GroupDefinitionType> = listOf(
            CostCategory,
            Dimension,
            Tag,
        )
    }
}
