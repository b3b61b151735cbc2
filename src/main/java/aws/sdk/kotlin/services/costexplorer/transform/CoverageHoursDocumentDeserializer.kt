/*
 * Reads a coverage-hours JSON object into CoverageHours, copying four string members into the
 * builder and skipping any others. The hour counts and the percentage stay as strings; nothing
 * here converts or checks them as numbers.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CoverageHours
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCoverageHoursDocument(deserializer: Deserializer): CoverageHours {
    val builder = CoverageHours.Builder()
    val COVERAGEHOURSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoverageHoursPercentage"))
    val ONDEMANDHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OnDemandHours"))
    val RESERVEDHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReservedHours"))
    val TOTALRUNNINGHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalRunningHours"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COVERAGEHOURSPERCENTAGE_DESCRIPTOR)
        field(ONDEMANDHOURS_DESCRIPTOR)
        field(RESERVEDHOURS_DESCRIPTOR)
        field(TOTALRUNNINGHOURS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A member missing from the JSON leaves its builder field null, so a payload with
                // only OnDemandHours yields an object whose other three fields are null.
                COVERAGEHOURSPERCENTAGE_DESCRIPTOR.index -> builder.coverageHoursPercentage = deserializeString()
                ONDEMANDHOURS_DESCRIPTOR.index -> builder.onDemandHours = deserializeString()
                RESERVEDHOURS_DESCRIPTOR.index -> builder.reservedHours = deserializeString()
                TOTALRUNNINGHOURS_DESCRIPTOR.index -> builder.totalRunningHours = deserializeString()
                // null means the object has ended; only then is the builder built.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
