/*
 * Builds the HTTP request for deleting a cost category definition. serialize always issues a POST
 * to the root path and takes its body from the private helper, which writes a JSON object with at
 * most one field, CostCategoryArn.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DeleteCostCategoryDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class DeleteCostCategoryDefinitionOperationSerializer : HttpSerialize<DeleteCostCategoryDefinitionRequest> {

    override suspend fun serialize(context: ExecutionContext, input: DeleteCostCategoryDefinitionRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }

        // The body is produced once, as a complete byte array, before the headers are touched.
        body = ByteArrayContent(serializeDeleteCostCategoryDefinitionOperationBody(context, input))

        // setMissing leaves any Content-Type that is already present, so the awsJson 1.1 type is
        // only a default.
        headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}

private fun serializeDeleteCostCategoryDefinitionOperationBody(context: ExecutionContext, input: DeleteCostCategoryDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call. The JSON name must match the service's field name
    // exactly.
    val COSTCATEGORYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN is skipped, so the object is written with no fields rather than with a null
        // value.
        input.costCategoryArn?.let { field(COSTCATEGORYARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
