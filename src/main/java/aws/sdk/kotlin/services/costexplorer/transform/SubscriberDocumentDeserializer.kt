/*
 * Reads a subscriber object into a Subscriber: the address as a string and the type converted from
 * its wire string to a SubscriberType. It mirrors the subscriber serializer, so a type written as
 * SNS reads back as SubscriberType.Sns, which the update test relies on.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Subscriber
import aws.sdk.kotlin.services.costexplorer.model.SubscriberType
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSubscriberDocument(deserializer: Deserializer): Subscriber {
    val builder = Subscriber.Builder()
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = SubscriberType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
