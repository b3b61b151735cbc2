/*
 * Writes an AnomalyDateInterval as a JSON object with EndDate and StartDate string members. The
 * field descriptors are built afresh on every call.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.AnomalyDateInterval
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeAnomalyDateIntervalDocument(serializer: Serializer, input: AnomalyDateInterval) {
    val ENDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndDate"))
    val STARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDDATE_DESCRIPTOR)
        field(STARTDATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are skipped, so an interval with no end date produces an object with only
        // StartDate.
        input.endDate?.let { field(ENDDATE_DESCRIPTOR, it) }
        input.startDate?.let { field(STARTDATE_DESCRIPTOR, it) }
    }
}
