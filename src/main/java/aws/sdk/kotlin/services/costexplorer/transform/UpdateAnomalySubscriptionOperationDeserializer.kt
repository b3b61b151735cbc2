/*
 * Turns a Cost Explorer UpdateAnomalySubscription HTTP response into either an
 * UpdateAnomalySubscriptionResponse or a thrown exception. The public deserializer first checks
 * the status: a non-success status goes to the error helper, which never returns, and a success
 * status sends the body bytes to the JSON body parser. That parser fills a response builder, which
 * is then built. Error handling picks a typed exception from the error code parsed out of the
 * headers and payload, and attaches service error metadata to every exception it throws.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.costexplorer.model.CostExplorerException
import aws.sdk.kotlin.services.costexplorer.model.UpdateAnomalySubscriptionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared as returning Nothing, so every path ends in a throw.
 */
private suspend fun throwUpdateAnomalySubscriptionError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // The body stream is read once above, so the bytes are re-attached here for the typed
    // deserializers and metadata to read.
    val wrappedResponse = response.withPayload(payload)

    // If the error body cannot be parsed, an UnknownServiceErrorException wraps the cause, and its
    // metadata is set with null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        throw UnknownServiceErrorException("failed to parse response as awsJson1_1 error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only these three codes map to typed exceptions; any other code falls through to a plain
    // CostExplorerException.
    val errorDeserializer = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer()
        "UnknownSubscriptionException" -> UnknownSubscriptionExceptionDeserializer()
        "UnknownMonitorException" -> UnknownMonitorExceptionDeserializer()
        
        else -> null
    }
    
    // Before the typed exception is thrown, its metadata is filled from the parsed code and
    // message.
    if (errorDeserializer != null) {
        val err = errorDeserializer.deserialize(context, wrappedResponse)
        setAseErrorMetadata(err, wrappedResponse, errorDetails)
        throw err
    }

    throw CostExplorerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}


/**
 * Reads only SubscriptionArn from the JSON object into the builder.
 */
private fun deserializeUpdateAnomalySubscriptionOperationBody(builder: UpdateAnomalySubscriptionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SUBSCRIPTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBSCRIPTIONARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped, and a null index marks the end of the object.
            when (findNextFieldIndex()) {
                SUBSCRIPTIONARN_DESCRIPTOR.index -> builder.subscriptionArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

class UpdateAnomalySubscriptionOperationDeserializer : HttpDeserialize<UpdateAnomalySubscriptionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateAnomalySubscriptionResponse {
        // A non-success status never gets past this line, because the helper always throws.
        if (!response.status.isSuccess()) throwUpdateAnomalySubscriptionError(context, response)

        val builder = UpdateAnomalySubscriptionResponse.Builder()
        // A null body leaves the builder empty, so subscriptionArn stays unset.
        response.body.readAll()?.let { deserializeUpdateAnomalySubscriptionOperationBody(builder, it) }
        return builder.build()
    }
}
