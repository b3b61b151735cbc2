/*
 * Reads a JSON CostCategory object from a Deserializer and returns a built CostCategory, filling a
 * CostCategory.Builder one field at a time. Each known key is matched by its descriptor index and
 * stored on the builder. The three list fields pass each element to the per-element document
 * deserializers for processing status, rules and split charge rules. Keys not described here are
 * skipped, and the builder is built only after the whole object has been read.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategory
import aws.sdk.kotlin.services.costexplorer.model.CostCategoryProcessingStatus
import aws.sdk.kotlin.services.costexplorer.model.CostCategoryRule
import aws.sdk.kotlin.services.costexplorer.model.CostCategoryRuleVersion
import aws.sdk.kotlin.services.costexplorer.model.CostCategorySplitChargeRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeCostCategoryDocument(deserializer: Deserializer) : CostCategory {
    val builder = CostCategory.Builder()
    // Each descriptor pairs a wire kind with the exact JSON key, and a key spelled differently in
    // the input is treated as unknown and skipped. EffectiveStart and EffectiveEnd are read as
    // plain strings, with no date parsing.
    val COSTCATEGORYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryArn"))
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultValue"))
    val EFFECTIVEEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveEnd"))
    val EFFECTIVESTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveStart"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PROCESSINGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ProcessingStatus"))

    val RULEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuleVersion"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rules"))
    val SPLITCHARGERULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SplitChargeRules"))

    // The when branches below compare against each descriptor's index within this object
    // descriptor, so every field the loop reads must be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYARN_DESCRIPTOR)
        field(DEFAULTVALUE_DESCRIPTOR)
        field(EFFECTIVEEND_DESCRIPTOR)
        field(EFFECTIVESTART_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROCESSINGSTATUS_DESCRIPTOR)

        field(RULEVERSION_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
        field(SPLITCHARGERULES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object has no more fields, which ends the loop.
        // Any index with no branch, such as a key this code does not know, falls to skipValue,
        // which moves the reader past that value.
        loop@while (true) {
            when(findNextFieldIndex()) {
                COSTCATEGORYARN_DESCRIPTOR.index -> builder.costCategoryArn = deserializeString()
                DEFAULTVALUE_DESCRIPTOR.index -> builder.defaultValue = deserializeString()
                EFFECTIVEEND_DESCRIPTOR.index -> builder.effectiveEnd = deserializeString()
                EFFECTIVESTART_DESCRIPTOR.index -> builder.effectiveStart = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The list is read through the outer deserializer, and each element is handed to
                // the per-element function with that same deserializer, so element reads continue
                // from the current position in the input.
                PROCESSINGSTATUS_DESCRIPTOR.index -> builder.processingStatus =
                    deserializer.deserializeList(PROCESSINGSTATUS_DESCRIPTOR) {
                        val col0 = mutableListOf<CostCategoryProcessingStatus>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed with deserializeNull and then
                            // skipped with continue, so it is dropped rather than stored. For
                            // example, [a, null, b] yields a two-item list.
                            val el0 = if (nextHasValue()) { deserializeCostCategoryProcessingStatusDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // The version string is mapped through CostCategoryRuleVersion.fromValue rather
                // than stored as raw text.
                RULEVERSION_DESCRIPTOR.index -> builder.ruleVersion = deserializeString().let { CostCategoryRuleVersion.fromValue(it) }
                RULES_DESCRIPTOR.index -> builder.rules =
                    deserializer.deserializeList(RULES_DESCRIPTOR) {
                        val col0 = mutableListOf<CostCategoryRule>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeCostCategoryRuleDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SPLITCHARGERULES_DESCRIPTOR.index -> builder.splitChargeRules =
                    deserializer.deserializeList(SPLITCHARGERULES_DESCRIPTOR) {
                        val col0 = mutableListOf<CostCategorySplitChargeRule>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeCostCategorySplitChargeRuleDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means the object is exhausted, and breaking here lets
                // deserializeStruct finish the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input stay unset in the builder. If a key appears twice, the later
    // value overwrites the earlier one.
    return builder.build()
}
