/*
 * Reads a Savings Plans utilization object with four string members: total commitment, unused
 * commitment, used commitment and utilization percentage. Because the values stay strings, nothing
 * here parses them as numbers or checks that they agree with each other.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansUtilization
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansUtilizationDocument(deserializer: Deserializer): SavingsPlansUtilization {
    val builder = SavingsPlansUtilization.Builder()
    val TOTALCOMMITMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalCommitment"))
    val UNUSEDCOMMITMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UnusedCommitment"))
    val USEDCOMMITMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UsedCommitment"))
    val UTILIZATIONPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UtilizationPercentage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TOTALCOMMITMENT_DESCRIPTOR)
        field(UNUSEDCOMMITMENT_DESCRIPTOR)
        field(USEDCOMMITMENT_DESCRIPTOR)
        field(UTILIZATIONPERCENTAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TOTALCOMMITMENT_DESCRIPTOR.index -> builder.totalCommitment = deserializeString()
                UNUSEDCOMMITMENT_DESCRIPTOR.index -> builder.unusedCommitment = deserializeString()
                USEDCOMMITMENT_DESCRIPTOR.index -> builder.usedCommitment = deserializeString()
                // In the test data the figures are 360.00 total, 331.20 used, 28.80 unused and
                // 92.00 percent. They come through verbatim, trailing zeros included, because
                // deserializeString does no numeric conversion.
                UTILIZATIONPERCENTAGE_DESCRIPTOR.index -> builder.utilizationPercentage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
