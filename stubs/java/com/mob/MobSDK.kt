// Stand-in for MobSDK: nothing is shared or collected here, so the policy answer changes nothing.
package com.mob

object MobSDK {
    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean) {}
}
