/*
 * Reads one Savings Plan's utilization detail: a string-to-string attribute map, the plan ARN and
 * a nested utilization object. The map is built entry by entry, and the utilization is handed to
 * the utilization document deserializer; unrecognised keys are skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansUtilizationDetail
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansUtilizationDetailDocument(deserializer: Deserializer): SavingsPlansUtilizationDetail {
    val builder = SavingsPlansUtilizationDetail.Builder()
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val SAVINGSPLANARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SavingsPlanArn"))
    val UTILIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Utilization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(SAVINGSPLANARN_DESCRIPTOR)
        field(UTILIZATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // The key is read before checking for a value, so an entry with a null
                        // value is still consumed and then dropped: {"k":null,"l":"v"} yields a
                        // map holding only l. An object whose values are all null therefore gives
                        // an empty map, not null.
                        val k0 = key()
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                SAVINGSPLANARN_DESCRIPTOR.index -> builder.savingsPlanArn = deserializeString()
                UTILIZATION_DESCRIPTOR.index -> builder.utilization = deserializeSavingsPlansUtilizationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
