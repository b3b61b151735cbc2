/*
 * Reads a JSON object from a shared deserializer into a DateInterval, copying End and Start as
 * strings without parsing them as dates and skipping other keys.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DateInterval
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeDateIntervalDocument(deserializer: Deserializer): DateInterval {
    val builder = DateInterval.Builder()
    val END_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("End"))
    val START_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Start"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(END_DESCRIPTOR)
        field(START_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Keys can come in either order; a missing one leaves that property unset, and nothing
            // here compares Start with End.
            when(findNextFieldIndex()) {
                END_DESCRIPTOR.index -> builder.end = deserializeString()
                START_DESCRIPTOR.index -> builder.start = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
