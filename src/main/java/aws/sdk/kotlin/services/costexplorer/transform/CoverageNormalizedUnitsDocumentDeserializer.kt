/*
 * Reads a coverage normalized units JSON object into CoverageNormalizedUnits, copying its four
 * string members and skipping any unknown ones. Values are kept as the text that was sent, so a
 * figure like "12.5" is not parsed into a number here.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CoverageNormalizedUnits
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCoverageNormalizedUnitsDocument(deserializer: Deserializer): CoverageNormalizedUnits {
    val builder = CoverageNormalizedUnits.Builder()
    val COVERAGENORMALIZEDUNITSPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoverageNormalizedUnitsPercentage"))
    val ONDEMANDNORMALIZEDUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OnDemandNormalizedUnits"))
    val RESERVEDNORMALIZEDUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReservedNormalizedUnits"))
    val TOTALRUNNINGNORMALIZEDUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalRunningNormalizedUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COVERAGENORMALIZEDUNITSPERCENTAGE_DESCRIPTOR)
        field(ONDEMANDNORMALIZEDUNITS_DESCRIPTOR)
        field(RESERVEDNORMALIZEDUNITS_DESCRIPTOR)
        field(TOTALRUNNINGNORMALIZEDUNITS_DESCRIPTOR)
    }
    // The loop takes members in whatever order the payload lists them and dispatches on descriptor
    // index. The order of fields in OBJ_DESCRIPTOR therefore does not constrain the input order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COVERAGENORMALIZEDUNITSPERCENTAGE_DESCRIPTOR.index -> builder.coverageNormalizedUnitsPercentage = deserializeString()
                ONDEMANDNORMALIZEDUNITS_DESCRIPTOR.index -> builder.onDemandNormalizedUnits = deserializeString()
                RESERVEDNORMALIZEDUNITS_DESCRIPTOR.index -> builder.reservedNormalizedUnits = deserializeString()
                TOTALRUNNINGNORMALIZEDUNITS_DESCRIPTOR.index -> builder.totalRunningNormalizedUnits = deserializeString()
                // A repeated member overwrites the earlier value, since each match simply
                // reassigns the builder field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
