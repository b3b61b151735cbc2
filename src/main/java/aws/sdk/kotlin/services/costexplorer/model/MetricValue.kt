/*
 * Holds one metric amount and its unit as nullable strings, built only through Builder because the
 * constructor is private. invoke and copy both fill a Builder and then call build, which reads the
 * builder's fields once, so later changes to that builder do not affect an instance already built.
 * equals and hashCode compare both fields.
 */
package aws.sdk.kotlin.services.costexplorer.model

/**
 * The aggregated value for a metric.
 *
 * @param amount
 * The actual number that represents the metric.
 *
 * @param unit
 * The unit that the metric is given in.
 *
 */
public class MetricValue private constructor(builder: MetricValue.Builder) {
    /**
     * Stored as a String and never parsed here.
     */
    public val amount: kotlin.String? = builder.amount
    public val unit: kotlin.String? = builder.unit

    public companion object {
        public operator fun invoke(block: MetricValue.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.costexplorer.model.MetricValue =
            aws.sdk.kotlin.services.costexplorer.model.MetricValue.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MetricValue(")
        append("amount=$amount,")
        append("unit=$unit")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, so when both fields are null the hash is 31 * 0 + 0 = 0.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MetricValue

        if (amount != other.amount) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * Starts from a Builder that holds this instance's fields, so the block sets only what
     * changes; the default empty block yields an equal instance.
     */
    public inline fun copy(block: MetricValue.Builder.() -> kotlin.Unit = {}): MetricValue = Builder(this).apply(block).build()

    public class Builder {
        public var amount: kotlin.String? = null
        public var unit: kotlin.String? = null

        public constructor()
        // PublishedApi lets the public inline copy call this internal constructor.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.costexplorer.model.MetricValue) : this() {
            this.amount = x.amount
            this.unit = x.unit
        }

        @kotlin.PublishedApi
        internal fun build(): MetricValue = MetricValue(this)
    }
}
