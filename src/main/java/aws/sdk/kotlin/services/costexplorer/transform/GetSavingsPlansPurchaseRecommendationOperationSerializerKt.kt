package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansPurchaseRecommendationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeGetSavingsPlansPurchaseRecommendationOperationBody(context: ExecutionContext, input: GetSavingsPlansPurchaseRecommendationRequest): ByteArray {
    val serializer = JsonSerializer()
    val LOOKBACKPERIODINDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LookbackPeriodInDays"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val PAYMENTOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PaymentOption"))
    val SAVINGSPLANSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SavingsPlansType"))
    val TERMINYEARS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TermInYears"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOOKBACKPERIODINDAYS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(PAYMENTOPTION_DESCRIPTOR)
        field(SAVINGSPLANSTYPE_DESCRIPTOR)
        field(TERMINYEARS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.lookbackPeriodInDays?.let { field(LOOKBACKPERIODINDAYS_DESCRIPTOR, it.value) }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        input.paymentOption?.let { field(PAYMENTOPTION_DESCRIPTOR, it.value) }
        input.savingsPlansType?.let { field(SAVINGSPLANSTYPE_DESCRIPTOR, it.value) }
        input.termInYears?.let { field(TERMINYEARS_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
