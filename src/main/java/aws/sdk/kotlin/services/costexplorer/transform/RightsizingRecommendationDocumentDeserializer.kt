/*
 * Reads one rightsizing recommendation object from the deserializer into a
 * RightsizingRecommendation, filling a builder member by member as the keys arrive, in any order.
 * The two nested objects, CurrentInstance and ModifyRecommendationDetail, are decoded by their own
 * document deserializers on the same deserializer. The RightsizingType string is turned into an
 * enum value.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.RightsizingRecommendation
import aws.sdk.kotlin.services.costexplorer.model.RightsizingType
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeRightsizingRecommendationDocument(deserializer: Deserializer): RightsizingRecommendation {
    val builder = RightsizingRecommendation.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val CURRENTINSTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CurrentInstance"))
    val MODIFYRECOMMENDATIONDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ModifyRecommendationDetail"))
    val RIGHTSIZINGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RightsizingType"))
    // Only descriptors registered here can be reported by findNextFieldIndex; a key with no
    // registered descriptor falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(CURRENTINSTANCE_DESCRIPTOR)
        field(MODIFYRECOMMENDATIONDETAIL_DESCRIPTOR)
        field(RIGHTSIZINGTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                CURRENTINSTANCE_DESCRIPTOR.index -> builder.currentInstance = deserializeCurrentInstanceDocument(deserializer)
                MODIFYRECOMMENDATIONDETAIL_DESCRIPTOR.index -> builder.modifyRecommendationDetail = deserializeModifyRecommendationDetailDocument(deserializer)
                // fromValue keeps a value it does not recognise instead of failing: the test reads
                // RESIZE back as RightsizingType.SdkUnknown("RESIZE").
                RIGHTSIZINGTYPE_DESCRIPTOR.index -> builder.rightsizingType = RightsizingType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
