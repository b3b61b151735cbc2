/*
 * Reads one forecast entry: MeanValue and the two prediction interval bounds are copied as
 * strings, and TimePeriod is read as a nested DateInterval by deserializeDateIntervalDocument on
 * the same deserializer.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ForecastResult
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeForecastResultDocument(deserializer: Deserializer): ForecastResult {
    val builder = ForecastResult.Builder()
    val MEANVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MeanValue"))
    val PREDICTIONINTERVALLOWERBOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PredictionIntervalLowerBound"))
    val PREDICTIONINTERVALUPPERBOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PredictionIntervalUpperBound"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MEANVALUE_DESCRIPTOR)
        field(PREDICTIONINTERVALLOWERBOUND_DESCRIPTOR)
        field(PREDICTIONINTERVALUPPERBOUND_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The amounts stay strings; nothing here parses them or checks that the lower
                // bound is below the upper one.
                MEANVALUE_DESCRIPTOR.index -> builder.meanValue = deserializeString()
                PREDICTIONINTERVALLOWERBOUND_DESCRIPTOR.index -> builder.predictionIntervalLowerBound = deserializeString()
                PREDICTIONINTERVALUPPERBOUND_DESCRIPTOR.index -> builder.predictionIntervalUpperBound = deserializeString()
                // The nested reader consumes the whole TimePeriod object, leaving the reader at
                // the next key of this one.
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeDateIntervalDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys that were absent leave their properties unset on the built result.
    return builder.build()
}
