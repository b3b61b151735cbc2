/*
 * Holds an address string and a SubscriberType, both optional, and can be created with Subscriber
 * { ... } through the companion invoke.
 */
package aws.sdk.kotlin.services.costexplorer.model

class Subscriber private constructor(builder: Builder) {
    /**
     * The address is not checked against the type, so any string can pair with Email, Sns or an
     * unknown type.
     */
    val address: String? = builder.address
    val type: SubscriberType? = builder.type

    override fun toString(): String = buildString {
        append("Subscriber(")
        append("address=$address,")
        append("type=$type)")
    }

    override fun hashCode(): Int {
        var result = address?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Subscriber

        if (address != other.address) return false
        // Known type cases compare by identity, and SdkUnknown cases compare by their string.
        if (type != other.type) return false

        return true
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Subscriber = Builder().apply(block).build()
    }

    class Builder {
        var address: String? = null
        var type: SubscriberType? = null

        @PublishedApi
        internal fun build(): Subscriber = Subscriber(this)
    }
}
