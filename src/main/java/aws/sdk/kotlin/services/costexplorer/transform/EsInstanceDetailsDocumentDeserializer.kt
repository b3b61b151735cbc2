/*
 * Reads a JSON object into EsInstanceDetails, copying InstanceClass, InstanceSize and Region as
 * strings and skipping other keys.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.EsInstanceDetails
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeEsInstanceDetailsDocument(deserializer: Deserializer): EsInstanceDetails {
    val builder = EsInstanceDetails.Builder()
    val INSTANCECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceClass"))
    val INSTANCESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceSize"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCECLASS_DESCRIPTOR)
        field(INSTANCESIZE_DESCRIPTOR)
        field(REGION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Every descriptor here is SerialKind.String, so each match reads a plain string; a
            // value of another JSON type under one of these keys goes to deserializeString, not
            // skipValue.
            when (findNextFieldIndex()) {
                INSTANCECLASS_DESCRIPTOR.index -> builder.instanceClass = deserializeString()
                INSTANCESIZE_DESCRIPTOR.index -> builder.instanceSize = deserializeString()
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // An empty object still yields a built instance with all three properties unset.
    return builder.build()
}
