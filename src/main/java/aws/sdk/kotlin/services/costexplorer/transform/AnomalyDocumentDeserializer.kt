/*
 * Reads one JSON object into an Anomaly. It pulls field indices until the deserializer reports
 * none and routes each known member into a Builder, then builds at the end. Impact is handed to
 * deserializeImpactDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Anomaly
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeAnomalyDocument(deserializer: Deserializer): Anomaly {
    val builder = Anomaly.Builder()
    val ANOMALYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AnomalyId"))
    val DIMENSIONVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DimensionValue"))
    val IMPACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Impact"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALYID_DESCRIPTOR)
        field(DIMENSIONVALUE_DESCRIPTOR)
        field(IMPACT_DESCRIPTOR)
        field(MONITORARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Members absent from the payload leave the builder's defaults in place, and a member
            // that appears twice keeps its last value.
            when (findNextFieldIndex()) {
                ANOMALYID_DESCRIPTOR.index -> builder.anomalyId = deserializeString()
                DIMENSIONVALUE_DESCRIPTOR.index -> builder.dimensionValue = deserializeString()
                IMPACT_DESCRIPTOR.index -> builder.impact = deserializeImpactDocument(deserializer)
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
                // null marks the end of the object; a member not registered in OBJ_DESCRIPTOR
                // falls to skipValue, so unknown keys are passed over.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
