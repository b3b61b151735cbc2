/*
 * Reads one JSON object into a MetricValue by copying its "Amount" and "Unit" strings. The
 * caller's deserializer must be positioned at the object, and this function consumes all of it so
 * the caller can go on to its next key.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.MetricValue
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeMetricValueDocument(deserializer: Deserializer): MetricValue {
    val builder = MetricValue.Builder()
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Amount"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Unit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMOUNT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }
    // Unknown keys are skipped, and a missing key leaves that builder field unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Amount is read as a string, not a number, so the text is kept exactly as sent.
                AMOUNT_DESCRIPTOR.index -> builder.amount = deserializeString()
                UNIT_DESCRIPTOR.index -> builder.unit = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
