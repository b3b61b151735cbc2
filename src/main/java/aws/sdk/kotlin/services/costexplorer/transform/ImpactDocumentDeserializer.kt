/*
 * Reads one Impact from a JSON struct, setting maxImpact and totalImpact from their Double fields
 * and skipping unknown ones; the object is built once findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.Impact
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeImpactDocument(deserializer: Deserializer): Impact {
    val builder = Impact.Builder()
    val MAXIMPACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("MaxImpact"))
    val TOTALIMPACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("TotalImpact"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMPACT_DESCRIPTOR)
        field(TOTALIMPACT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Each value is read straight as a Double; if a field appears twice, the last
                // value wins.
                MAXIMPACT_DESCRIPTOR.index -> builder.maxImpact = deserializeDouble()
                TOTALIMPACT_DESCRIPTOR.index -> builder.totalImpact = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A field missing from the input stays unset on the builder.
    return builder.build()
}
