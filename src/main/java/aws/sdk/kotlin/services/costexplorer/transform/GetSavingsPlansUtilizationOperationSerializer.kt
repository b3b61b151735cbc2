/*
 * Builds the HTTP request for the Cost Explorer GetSavingsPlansUtilization call. serialize makes a
 * POST to "/" and sets its body to the JSON bytes from
 * serializeGetSavingsPlansUtilizationOperationBody. That function declares the two JSON field
 * names, then writes only the fields that are non-null, handing the time period to
 * serializeDateIntervalDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetSavingsPlansUtilizationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal class GetSavingsPlansUtilizationOperationSerializer : HttpSerialize<GetSavingsPlansUtilizationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSavingsPlansUtilizationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
            body = ByteArrayContent(serializeGetSavingsPlansUtilizationOperationBody(context, input))
            // setMissing keeps any Content-Type already present and adds the JSON 1.1 type only
            // when none is set.
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeGetSavingsPlansUtilizationOperationBody(context: ExecutionContext, input: GetSavingsPlansUtilizationRequest): ByteArray {
    val serializer = JsonSerializer()
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Granularity"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRANULARITY_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null granularity or time period is left out of the object, not written as JSON null;
        // granularity is written as its string value.
        input.granularity?.let { field(GRANULARITY_DESCRIPTOR, it.value) }
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    return serializer.toByteArray()
}
