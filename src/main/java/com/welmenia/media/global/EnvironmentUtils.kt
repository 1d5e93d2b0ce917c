/*
 * Chooses the server environment strategy from GlobalConfig.environmentType, treating a null value
 * as release.
 */
package com.welmenia.media.global

import com.welmenia.media.global.env_strategy.DevelopEnvStrategy_3
import com.welmenia.media.global.env_strategy.DevelopEnvStrategy_4
import com.welmenia.media.global.env_strategy.IEnvStrategy
import com.welmenia.media.global.env_strategy.ReleaseEnvStrategy

object EnvironmentUtils {

    private const val ENV_NAME_DEVELOP3 = "test3"
    private const val ENV_NAME_DEVELOP4 = "test4"
    private const val ENV_NAME_RELEASE = "release"

    private val environmentType: String
        get() = GlobalConfig.environmentType ?: ENV_NAME_RELEASE

    /**
     * Builds a new strategy object on every read.
     */
    val envConfig: IEnvStrategy
        get() = when (environmentType) {
            ENV_NAME_DEVELOP3 -> {
                DevelopEnvStrategy_3()
            }

            ENV_NAME_DEVELOP4 -> {
                DevelopEnvStrategy_4()
            }

            ENV_NAME_RELEASE -> {
                ReleaseEnvStrategy()
            }

            else -> {
                // Unknown names such as "test5" fall to ReleaseEnvStrategy, yet isRelease() still
                // returns false for them, since it compares the name itself.
                ReleaseEnvStrategy()
            }
        }

    fun isRelease(): Boolean {
        return environmentType == ENV_NAME_RELEASE
    }


}
