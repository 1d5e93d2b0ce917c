/*
 * Hosts the style screen chosen by the service config. lazyInit starts the config request and
 * observes the result, replacing the child in the container with the matching style fragment on
 * every emission.
 */
package com.welmenia.media.service.ui.fragment

import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.replace
import com.welmenia.media.service.R
import com.welmenia.media.service.viewmodels.MainViewModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

@ColumnWhitelist
@PageTypeWhitelist
class ServiceFragment : BaseLazyFragment(R.layout.service_main_fragment) {

    private val viewModel: MainViewModel by viewModels()

    /**
     * Passed unchanged to whichever style fragment is created. The default is 1.
     */
    @JvmField
    var origin: Int = 1

    override fun lazyInit() {
        // 获取配置
        viewModel.getServiceConfig()

        viewModel.configLiveData.observe(viewLifecycleOwner) { config ->
            val fragment = when (config.style) {
                2 -> Style2Fragment.create(origin)
                3 -> Style3Fragment.create(origin)
                else -> Style1Fragment.create(origin)
            }

            childFragmentManager.replace(fragment, R.id.container)
        }
    }
}
