/*
 * Builds the HTTP request for creating a cost category definition. The class sets a POST to the
 * root path and a JSON 1.1 content type, then takes its body from the top-level function. That
 * function writes the request's non-null fields as one JSON object, handing each rule to
 * serializeCostCategoryRuleDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CreateCostCategoryDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

public class CreateCostCategoryDefinitionOperationSerializer : HttpSerialize<CreateCostCategoryDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateCostCategoryDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeCreateCostCategoryDefinitionOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder in place and only fills it
        // when absent.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }

}

internal fun serializeCreateCostCategoryDefinitionOperationBody(context: ExecutionContext, input: CreateCostCategoryDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The string given to JsonSerialName becomes the JSON key, so name is written under "Name".
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultValue"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val RULEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuleVersion"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rules"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTVALUE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RULEVERSION_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are skipped instead of written as JSON null, so a request with only name set
        // yields {"Name":"..."}.
        input.defaultValue?.let { field(DEFAULTVALUE_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // ruleVersion is written as its value string, not as the object itself.
        input.ruleVersion?.let { field(RULEVERSION_DESCRIPTOR, it.value) }
        // A null rules list omits the key, while an empty list still writes "Rules":[].
        if (input.rules != null) {
            listField(RULES_DESCRIPTOR) {
                for (el0 in input.rules) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCostCategoryRuleDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
