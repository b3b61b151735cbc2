/*
 * Reads a coverage JSON object into Coverage. CoverageHours and CoverageNormalizedUnits go to
 * their own document deserializers on the same deserializer, and any other member is skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Coverage
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCoverageDocument(deserializer: Deserializer): Coverage {
    val builder = Coverage.Builder()
    val COVERAGEHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoverageHours"))
    val COVERAGENORMALIZEDUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoverageNormalizedUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COVERAGEHOURS_DESCRIPTOR)
        field(COVERAGENORMALIZEDUNITS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each nested deserializer consumes its whole object before this loop asks for the
                // next field, so the two members may appear in either order.
                COVERAGEHOURS_DESCRIPTOR.index -> builder.coverageHours = deserializeCoverageHoursDocument(deserializer)
                COVERAGENORMALIZEDUNITS_DESCRIPTOR.index -> builder.coverageNormalizedUnits = deserializeCoverageNormalizedUnitsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
