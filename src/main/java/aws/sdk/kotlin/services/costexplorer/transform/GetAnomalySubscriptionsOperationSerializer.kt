/*
 * Builds the HTTP request for fetching anomaly subscriptions. serialize creates a POST to the root
 * path and delegates the body to serializeGetAnomalySubscriptionsOperationBody. That function
 * writes only the request's non-null fields into one JSON object.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomalySubscriptionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class GetAnomalySubscriptionsOperationSerializer : HttpSerialize<GetAnomalySubscriptionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAnomalySubscriptionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The operation is chosen by the JSON body and headers rather than the path, so every call
        // posts to "/".
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        builder.body = ByteArrayContent(serializeGetAnomalySubscriptionsOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder untouched.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}

internal fun serializeGetAnomalySubscriptionsOperationBody(context: ExecutionContext, input: GetAnomalySubscriptionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val SUBSCRIPTIONARNLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubscriptionArnList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MONITORARN_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(SUBSCRIPTIONARNLIST_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the JSON entirely. For example, setting only monitorArn
        // produces an object with the single key MonitorArn.
        input.monitorArn?.let { field(MONITORARN_DESCRIPTOR, it) }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        // A non-null but empty list is still written, as an empty JSON array; only a null list is
        // omitted.
        input.subscriptionArnList?.let { list ->
            listField(SUBSCRIPTIONARNLIST_DESCRIPTOR) {
                for (s0 in list) serializeString(s0)
            }
        }
    }
    return serializer.toByteArray()
}
