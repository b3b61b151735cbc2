/*
 * Reads one JSON object into RedshiftInstanceDetails by copying the "Family", "NodeType" and
 * "Region" strings. The object is consumed from the caller's deserializer, and the built value is
 * returned.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.RedshiftInstanceDetails
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeRedshiftInstanceDetailsDocument(deserializer: Deserializer): RedshiftInstanceDetails {
    val builder = RedshiftInstanceDetails.Builder()
    val FAMILY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Family"))
    val NODETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NodeType"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAMILY_DESCRIPTOR)
        field(NODETYPE_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }
    // Fields are filled in arrival order, and unknown keys are skipped. A repeated key overwrites
    // the earlier value, and absent keys leave their fields unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FAMILY_DESCRIPTOR.index -> builder.family = deserializeString()
                NODETYPE_DESCRIPTOR.index -> builder.nodeType = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
