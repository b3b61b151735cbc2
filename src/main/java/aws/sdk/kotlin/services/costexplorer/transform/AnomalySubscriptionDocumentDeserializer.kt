/*
 * Reads an anomaly subscription JSON object into an AnomalySubscription. Scalar members go
 * straight into the builder, Frequency is turned into its model type through fromValue, and the
 * two list members are read element by element. Subscriber entries go to
 * deserializeSubscriberDocument on the same deserializer. That function must consume exactly one
 * value, or the next element read would be misaligned.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.AnomalySubscription
import aws.sdk.kotlin.services.costexplorer.model.AnomalySubscriptionFrequency
import aws.sdk.kotlin.services.costexplorer.model.Subscriber
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeAnomalySubscriptionDocument(deserializer: Deserializer): AnomalySubscription {
    val builder = AnomalySubscription.Builder()
    val FREQUENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Frequency"))
    val MONITORARNLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MonitorArnList"))
    val SUBSCRIBERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscribers"))
    val SUBSCRIPTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionArn"))
    val SUBSCRIPTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionName"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Threshold"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FREQUENCY_DESCRIPTOR)
        field(MONITORARNLIST_DESCRIPTOR)
        field(SUBSCRIBERS_DESCRIPTOR)
        field(SUBSCRIPTIONARN_DESCRIPTOR)
        field(SUBSCRIPTIONNAME_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FREQUENCY_DESCRIPTOR.index -> builder.frequency = AnomalySubscriptionFrequency.fromValue(deserializeString())
                // JSON null entries are consumed and dropped rather than stored, so ["a", null,
                // "b"] yields the two-element list [a, b].
                MONITORARNLIST_DESCRIPTOR.index -> builder.monitorArnList = deserializer.deserializeList(MONITORARNLIST_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // deserializeNull runs before continue, so the null token is used up
                        // before the next hasNextElement check.
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                SUBSCRIBERS_DESCRIPTOR.index -> builder.subscribers = deserializer.deserializeList(SUBSCRIBERS_DESCRIPTOR) {
                    val col0 = mutableListOf<Subscriber>()
                    while (hasNextElement()) {
                        // Same null handling as above: a null subscriber is read and skipped, so
                        // the list can be shorter than the JSON array.
                        val el0 = if (nextHasValue()) deserializeSubscriberDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                SUBSCRIPTIONARN_DESCRIPTOR.index -> builder.subscriptionArn = deserializeString()
                SUBSCRIPTIONNAME_DESCRIPTOR.index -> builder.subscriptionName = deserializeString()
                // Threshold is read as a number into a Double; an absent Threshold leaves it null.
                THRESHOLD_DESCRIPTOR.index -> builder.threshold = deserializeDouble()
                // Reaching the end passes control to build(), and members outside the six
                // descriptors are skipped without error.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
