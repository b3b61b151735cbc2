/*
 * Immutable wrapper around one nullable CostCategoryStatus copied from its Builder, with value
 * equality on that field. It has no companion invoke.
 */
package aws.sdk.kotlin.services.costexplorer.model

class CostCategoryProcessingStatus private constructor(builder: Builder) {
    val status: CostCategoryStatus? = builder.status

    override fun toString(): String = buildString {
        append("CostCategoryProcessingStatus(")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        // With a single field, the hash is that field's hash, or 0 when status is null.
        return status?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CostCategoryProcessingStatus

        if (status != other.status) return false

        return true
    }

    class Builder {
        var status: CostCategoryStatus? = null

        @PublishedApi
        internal fun build(): CostCategoryProcessingStatus = CostCategoryProcessingStatus(this)
    }
}
