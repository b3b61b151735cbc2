/*
 * Turns a DescribeCostCategoryDefinitionRequest into an HTTP POST to the root path with a JSON
 * body. The class sets the method, path and content type, then hands the payload to
 * serializeDescribeCostCategoryDefinitionOperationBody, which declares the two string fields and
 * writes only those that are non-null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DescribeCostCategoryDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class DescribeCostCategoryDefinitionOperationSerializer : HttpSerialize<DescribeCostCategoryDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeCostCategoryDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            this.path = "/"
        }
        builder.body = ByteArrayContent(serializeDescribeCostCategoryDefinitionOperationBody(context, input))
        // setMissing leaves any Content-Type already present on the builder in place and adds the
        // JSON 1.1 type only when none is set.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeDescribeCostCategoryDefinitionOperationBody(context: ExecutionContext, input: DescribeCostCategoryDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()

    val costCategoryArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryArn"))
    val effectiveOnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveOn"))


    // The same descriptor instances must be passed to field() below, so that the JSON names
    // written match the ones declared here.
    val objDescriptor = SdkObjectDescriptor.build {
        field(costCategoryArnDescriptor)
        field(effectiveOnDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {


        // Null members are left out rather than written as JSON null. For example, with only
        // costCategoryArn set the body is {"CostCategoryArn":"..."}.
        input.costCategoryArn?.let {field( costCategoryArnDescriptor, it)}

        input.effectiveOn?.let {field(effectiveOnDescriptor, it)}


    }
    // This reads the bytes only after serializeStruct has closed the object.
    return serializer.toByteArray()

}
