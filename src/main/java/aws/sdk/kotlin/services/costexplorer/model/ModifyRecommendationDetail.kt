/*
 * Wraps an optional list of TargetInstance values and is built only through its Builder, via
 * invoke or copy. build hands the builder's list reference to the new instance. equals and
 * hashCode rely on the list's own equality and hash, so two details whose lists hold equal
 * elements in the same order are equal.
 */
package aws.sdk.kotlin.services.costexplorer.model

/**
 * The details about the modify recommendation.
 *
 * @param targetInstances
 * The list of instances to modify to.
 *
 */
public class ModifyRecommendationDetail private constructor(builder: ModifyRecommendationDetail.Builder) {
    /**
     * The same list reference the builder held; it is not copied here.
     */
    public val targetInstances: List<aws.sdk.kotlin.services.costexplorer.model.TargetInstance>? = builder.targetInstances

    public companion object {
        public operator fun invoke(block: ModifyRecommendationDetail.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.costexplorer.model.ModifyRecommendationDetail =
            aws.sdk.kotlin.services.costexplorer.model.ModifyRecommendationDetail.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ModifyRecommendationDetail(")
        append("targetInstances=$targetInstances")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list gives 0; otherwise the result is the list's own hash, which depends on
        // element order.
        return targetInstances?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ModifyRecommendationDetail

        if (targetInstances != other.targetInstances) return false

        return true
    }

    public inline fun copy(block: ModifyRecommendationDetail.Builder.() -> kotlin.Unit = {}): ModifyRecommendationDetail = Builder(this).apply(block).build()

    public class Builder {
        public var targetInstances: List<aws.sdk.kotlin.services.costexplorer.model.TargetInstance>? = null

        public constructor()
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.costexplorer.model.ModifyRecommendationDetail) : this() {
            // Shares the list reference with x, so copy passes the same list to the new instance
            // unless the block assigns another one.
            this.targetInstances = x.targetInstances
        }

        @kotlin.PublishedApi
        internal fun build(): ModifyRecommendationDetail = ModifyRecommendationDetail(this)
    }
}
