package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.InvalidNextTokenException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InvalidNextTokenExceptionDeserializer : HttpDeserialize<InvalidNextTokenException> {
  override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidNextTokenException {
    val builder = InvalidNextTokenException.Builder()
    // If readAll yields null, no payload is parsed and the exception is built with no fields set.
    response.body.readAll()?.let { payload ->
        builder.deserializeInvalidNextTokenExceptionError(payload)
        
    }
    return builder.build()
  }
}
