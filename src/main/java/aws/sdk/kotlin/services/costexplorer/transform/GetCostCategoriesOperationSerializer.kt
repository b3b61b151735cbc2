/*
 * Builds the HTTP request for the GetCostCategories call. serialize sets up a POST to the root
 * path with the awsJson 1.1 content type. It takes the body bytes from
 * serializeGetCostCategoriesOperationBody, which writes the request's non-null fields as one JSON
 * object. The nested time period is handed to serializeDateIntervalDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostCategoriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class GetCostCategoriesOperationSerializer : HttpSerialize<GetCostCategoriesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetCostCategoriesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeGetCostCategoriesOperationBody(context, input))
        // setMissing keeps any Content-Type that is already set on the builder and only adds this
        // one when none is present.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * Each field is written only when it is non-null on the request, so a request with all three
 * fields null yields an object with no members. Field names in the JSON come from the
 * JsonSerialName of each descriptor.
 */
internal fun serializeGetCostCategoriesOperationBody(context: ExecutionContext, input: GetCostCategoriesRequest): ByteArray {
    val serializer = JsonSerializer()
    val COSTCATEGORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CostCategoryName"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COSTCATEGORYNAME_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.costCategoryName?.let { field(COSTCATEGORYNAME_DESCRIPTOR, it) }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        // TimePeriod is a struct, so it is written through a nested serializer function rather
        // than as a plain value.
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    return serializer.toByteArray()
}
