/*
 * Builds the HTTP request for UpdateCostCategoryDefinition as a POST to "/" with a JSON body.
 * serialize sets the method and path, takes the body bytes from
 * serializeUpdateCostCategoryDefinitionOperationBody, and adds the awsJson 1.1 content type. The
 * body function writes one JSON object with up to five keys and omits each key whose input is
 * null. The two list fields are written element by element through per-element rule serializers.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.UpdateCostCategoryDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateCostCategoryDefinitionOperationSerializer : HttpSerialize<UpdateCostCategoryDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateCostCategoryDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeUpdateCostCategoryDefinitionOperationBody(context, input))
        // setMissing leaves alone any Content-Type that is already on the builder.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeUpdateCostCategoryDefinitionOperationBody(
    context: ExecutionContext,
    input: UpdateCostCategoryDefinitionRequest,
): ByteArray {
    val serializer = JsonSerializer()
    val COSTCATEGORYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryArn"))
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultValue"))
    val RULEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuleVersion"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rules"))
    val SPLITCHARGERULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SplitChargeRules"))

    // Each key written below must be registered here, since the struct serializer works from this
    // descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYARN_DESCRIPTOR)
        field(DEFAULTVALUE_DESCRIPTOR)
        field(RULEVERSION_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
        field(SPLITCHARGERULES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null input is left out of the JSON entirely instead of being written as null.
        input.costCategoryArn?.let { field(COSTCATEGORYARN_DESCRIPTOR, it) }
        input.defaultValue?.let { field(DEFAULTVALUE_DESCRIPTOR, it) }
        // ruleVersion is written as the string held in its value property, not as the wrapper
        // object.
        input.ruleVersion?.let { field(RULEVERSION_DESCRIPTOR, it.value ) }

        // A null list omits the key. An empty list still writes the key, with no elements.
        if (input.rules != null) {
            listField(RULES_DESCRIPTOR) {
                for (el in input.rules) {
                    serializeSdkSerializable(el.asSdkSerializable(::serializeCostCategoryRuleDocument))
                }
            }
        }

        if (input.splitChargeRules != null) {
            listField(SPLITCHARGERULES_DESCRIPTOR) {
                for (el in input.splitChargeRules) {
                    serializeSdkSerializable(el.asSdkSerializable(::serializeCostCategorySplitChargeRuleDocument))
                }
            }
        }
    }
    // Runs after serializeStruct returns, so the object is complete before it is turned into
    // bytes.
    return serializer.toByteArray()
}
