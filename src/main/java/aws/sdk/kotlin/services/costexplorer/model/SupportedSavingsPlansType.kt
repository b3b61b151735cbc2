/*
 * Maps the wire strings for Savings Plans types to one singleton per known value. Any other string
 * is wrapped in SdkUnknown, so a value this code does not list still parses. fromValue turns a
 * string into a case, and value and toString give that string back.
 */
package aws.sdk.kotlin.services.costexplorer.model

public sealed class SupportedSavingsPlansType {
    public abstract val value: kotlin.String

    public object ComputeSp : SupportedSavingsPlansType() {
        override val value: kotlin.String
            get() = "COMPUTE_SP"

        public override fun toString(): kotlin.String = value
    }

    public object Ec2InstanceSp : SupportedSavingsPlansType() {
        override val value: kotlin.String
            get() = "EC2_INSTANCE_SP"

        public override fun toString(): kotlin.String = value
    }

    public object SagemakerSp : SupportedSavingsPlansType() {
        override val value: kotlin.String
            get() = "SAGEMAKER_SP"

        public override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : SupportedSavingsPlansType() {
        public override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "COMPUTE_SP" gives ComputeSp, while "compute_sp"
         * gives SdkUnknown("compute_sp").
         */
        public fun fromValue(str: kotlin.String): SupportedSavingsPlansType = when (str) {
            "COMPUTE_SP" -> ComputeSp
            "EC2_INSTANCE_SP" -> Ec2InstanceSp
            "SAGEMAKER_SP" -> SagemakerSp
            else -> SdkUnknown(str)
        }

        public fun values(): List<SupportedSavingsPlansType> = listOf(
            ComputeSp,
            Ec2InstanceSp,
            SagemakerSp,
        )
    }
}
