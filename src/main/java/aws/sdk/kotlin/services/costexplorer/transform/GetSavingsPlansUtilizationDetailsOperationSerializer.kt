/*
 * Builds the HTTP request for the GetSavingsPlansUtilizationDetails call. The serializer class
 * fixes the method and path, and it takes the body from the top-level body function. That function
 * writes the request's set fields as one JSON object and hands the nested structures to their own
 * document serializers. A Content-Type header is added only when the builder has none yet.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansUtilizationDetailsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Descriptors are built afresh on every call. Each input field is written only when it is set, so
 * unset fields are left out of the JSON object rather than written as null.
 */
internal fun serializeGetSavingsPlansUtilizationDetailsOperationBody(context: ExecutionContext, input: GetSavingsPlansUtilizationDetailsRequest): ByteArray {
    val serializer = JsonSerializer()
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataType"))
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Filter"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SORTBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SortBy"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATATYPE_DESCRIPTOR)
        field(FILTER_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SORTBY_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The list is written only when dataType is non-null. Each element goes out as its value
        // string, so an empty list still produces "DataType":[].
        if (input.dataType != null) {
            listField(DATATYPE_DESCRIPTOR) {
                for (dataTypeItem in input.dataType) {
                    serializeString(dataTypeItem.value)
                }
            }
        }
        // filter, sortBy and timePeriod are each written as a nested object by their own document
        // serializer. Each is written only when non-null.
        input.filter?.let { field(FILTER_DESCRIPTOR, it, ::serializeExpressionDocument) }
        // Zero counts as unset: maxResults = 0 writes no "MaxResults" key, while 5 writes
        // "MaxResults":5.
        if (input.maxResults != 0) {
            field(MAXRESULTS_DESCRIPTOR, input.maxResults)
        }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.sortBy?.let { field(SORTBY_DESCRIPTOR, it, ::serializeSortDefinitionDocument) }
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    return serializer.toByteArray()
}

internal class GetSavingsPlansUtilizationDetailsOperationSerializer : HttpSerialize<GetSavingsPlansUtilizationDetailsRequest> {
    /**
     * Every call returns a new builder, with the body already serialized into bytes.
     */
    override suspend fun serialize(context: ExecutionContext, input: GetSavingsPlansUtilizationDetailsRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        body = ByteArrayContent(serializeGetSavingsPlansUtilizationDetailsOperationBody(context, input))
        // setMissing leaves any Content-Type already present and otherwise sets the awsJson 1.1
        // media type.
        headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
