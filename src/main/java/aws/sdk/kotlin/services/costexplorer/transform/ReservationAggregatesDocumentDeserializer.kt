/*
 * Reads one JSON object into a ReservationAggregates. It declares seventeen field descriptors
 * keyed by their JSON names and registers them in one object descriptor, then walks the object's
 * fields in whatever order they arrive. Each recognised field is copied onto a builder, unknown
 * fields are skipped, and the builder is built once the object ends. Every descriptor is
 * SerialKind.String and every value is read with deserializeString, so hours, units and
 * percentages stay as the text the input held and are never parsed into numbers here.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ReservationAggregates
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The descriptors and builder are local values, so each call starts fresh, and a builder property
 * is assigned only if its key appears in the input.
 */
fun deserializeReservationAggregatesDocument(deserializer: Deserializer): ReservationAggregates {
    val builder = ReservationAggregates.Builder()
    
    // Each descriptor pairs a wire kind with the exact JSON key. A key that matches none of the
    // names declared here reaches the else branch and is skipped.
    val AMORTIZEDRECURRINGFEE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AmortizedRecurringFee"))
    
    val AMORTIZEDUPFRONTFEE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AmortizedUpfrontFee"))
    
    val NETRISAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NetRISavings"))
    
    val ONDEMANDCOSTOFRIHOURSUSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OnDemandCostOfRIHoursUsed"))
    
    val PURCHASEDHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PurchasedHours"))
    
    val PURCHASEDUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PurchasedUnits"))
    
    val RICOSTFORUNUSEDHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RICostForUnusedHours"))
    
    val REALIZEDSAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RealizedSavings"))
    
    val TOTALACTUALHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalActualHours"))
    
    val TOTALACTUALUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalActualUnits"))
    
    val TOTALAMORTIZEDFEE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalAmortizedFee"))
    
    val TOTALPOTENTIALRISAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalPotentialRISavings"))
    
    val UNREALIZEDSAVINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UnrealizedSavings"))
    
    val UNUSEDHOURS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UnusedHours"))
    
    val UNUSEDUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UnusedUnits"))
    
    val UTILIZATIONPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UtilizationPercentage"))
    
    val UTILIZATIONPERCENTAGEINUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UtilizationPercentageInUnits"))
    
    // The when below compares against each descriptor's index, so every descriptor it tests must
    // be registered in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
        field(AMORTIZEDRECURRINGFEE_DESCRIPTOR)
        field(AMORTIZEDUPFRONTFEE_DESCRIPTOR)
        field(NETRISAVINGS_DESCRIPTOR)
        field(ONDEMANDCOSTOFRIHOURSUSED_DESCRIPTOR)
        field(PURCHASEDHOURS_DESCRIPTOR)
        field(PURCHASEDUNITS_DESCRIPTOR)
        field(RICOSTFORUNUSEDHOURS_DESCRIPTOR)
        field(REALIZEDSAVINGS_DESCRIPTOR)
        field(TOTALACTUALHOURS_DESCRIPTOR)
        field(TOTALACTUALUNITS_DESCRIPTOR)
        field(TOTALAMORTIZEDFEE_DESCRIPTOR)
        field(TOTALPOTENTIALRISAVINGS_DESCRIPTOR)
        field(UNREALIZEDSAVINGS_DESCRIPTOR)
        field(UNUSEDHOURS_DESCRIPTOR)
        field(UNUSEDUNITS_DESCRIPTOR)
        field(UTILIZATIONPERCENTAGE_DESCRIPTOR)
        field(UTILIZATIONPERCENTAGEINUNITS_DESCRIPTOR)
    }

    // The loop keeps asking for the next field index until it gets null, so key order in the input
    // does not matter. For example, {"UnusedHours":"12","Extra":1} sets unusedHours to "12", skips
    // Extra and leaves the other sixteen builder properties unassigned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each branch is a plain assignment, so if the same key appears twice, the later
                // value overwrites the earlier one.
                AMORTIZEDRECURRINGFEE_DESCRIPTOR.index -> builder.amortizedRecurringFee = deserializeString()
                
                AMORTIZEDUPFRONTFEE_DESCRIPTOR.index -> builder.amortizedUpfrontFee = deserializeString()
                
                NETRISAVINGS_DESCRIPTOR.index -> builder.netRiSavings = deserializeString()
                
                ONDEMANDCOSTOFRIHOURSUSED_DESCRIPTOR.index -> builder.onDemandCostOfRiHoursUsed = deserializeString()
                
                PURCHASEDHOURS_DESCRIPTOR.index -> builder.purchasedHours = deserializeString()
                
                PURCHASEDUNITS_DESCRIPTOR.index -> builder.purchasedUnits = deserializeString()
                
                RICOSTFORUNUSEDHOURS_DESCRIPTOR.index -> builder.riCostForUnusedHours = deserializeString()
                
                REALIZEDSAVINGS_DESCRIPTOR.index -> builder.realizedSavings = deserializeString()
                
                TOTALACTUALHOURS_DESCRIPTOR.index -> builder.totalActualHours = deserializeString()
                
                TOTALACTUALUNITS_DESCRIPTOR.index -> builder.totalActualUnits = deserializeString()
                
                TOTALAMORTIZEDFEE_DESCRIPTOR.index -> builder.totalAmortizedFee = deserializeString()
                
                TOTALPOTENTIALRISAVINGS_DESCRIPTOR.index -> builder.totalPotentialRiSavings = deserializeString()
                
                UNREALIZEDSAVINGS_DESCRIPTOR.index -> builder.unrealizedSavings = deserializeString()
                
                UNUSEDHOURS_DESCRIPTOR.index -> builder.unusedHours = deserializeString()
                
                UNUSEDUNITS_DESCRIPTOR.index -> builder.unusedUnits = deserializeString()
                
                UTILIZATIONPERCENTAGE_DESCRIPTOR.index -> builder.utilizationPercentage = deserializeString()
                
                UTILIZATIONPERCENTAGEINUNITS_DESCRIPTOR.index -> builder.utilizationPercentageInUnits = deserializeString()
                
                // A null index marks the end of the object's fields, and this break is the only
                // way out of the loop. An unknown key has its value consumed by skipValue so that
                // reading stays aligned with the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the whole struct has been read. Properties whose keys never appeared
    // keep whatever value the builder starts with.
    return builder.build()
}
