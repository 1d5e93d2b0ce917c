/*
 * Helpers that look up personal-center entries by code and apply them to the main fragment's
 * views. Lookups return the first entry with a matching code, or null. The display list keeps only
 * enabled entries from a fixed set of codes, in a set order. setItemVisible toggles and labels one
 * view per known code.
 */
package com.welmenia.media.center.utils

import androidx.core.view.isVisible
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.utils.UserSaved

fun List<PersonalCenterModel>.getItemByCode(code: String): PersonalCenterModel? {
    return find { it.code == code }
}

fun List<PersonalCenterModel>.getNameByCode(code: String): String? {
    return getItemByCode(code)?.introName
}

/**
 * Drops disabled entries and codes outside PF05, PF06 and PF08 to PF12. The sort key is the digits
 * after "PF", so PF05 gives 5 but PF12 gives 0: PF12, PF06, PF05 sort to PF12, PF05, PF06.
 */
fun List<PersonalCenterModel>.getDisplayListEntry(): List<PersonalCenterModel> {
    return filter {
        when {
            it.code == "PF05" && it.isEnable -> true
            it.code == "PF06" && it.isEnable -> true
            it.code == "PF08" && it.isEnable -> true
            it.code == "PF09" && it.isEnable -> true
            it.code == "PF10" && it.isEnable -> true
            it.code == "PF11" && it.isEnable -> true
            it.code == "PF12" && it.isEnable -> true
            else -> false
        }
    }.sortedBy { if (it.code == "PF12") 0 else it.code.substring(2).toInt() } // PF12 first, the rest by their number
}

/**
 * When the entry is absent, its view is hidden and its text set to null; codes with no branch
 * change nothing.
 */
fun Pair<CenterFragmentMainBinding, List<PersonalCenterModel>>.setItemVisible(code: String) {
    val binding = first
    val item = second.find { it.code == code }
    when (code) {
        "PF01" -> {
            binding.tvAppointment.isVisible = item?.isEnable == true
            binding.tvAppointment.text = item?.introName
        }

        "PF02" -> {
            binding.tvFavorites.isVisible = item?.isEnable == true
            binding.tvFavorites.text = item?.introName
        }

        "PF03" -> {
            binding.tvComment.isVisible = item?.isEnable == true
            binding.tvComment.text = item?.introName
        }

        "PF04" -> {
            binding.tvHistory.isVisible = item?.isEnable == true
            binding.tvHistory.text = item?.introName
        }

        "PF13" -> {
            binding.btnIntegral.isVisible = item?.isEnable == true
            binding.btnIntegral.text = item?.introName
        }

        "PF14" -> {
            // Unlike the others, a missing PF14 entry leaves the icon visible, and only isEnable
            // false hides it.
            binding.ivInform.isVisible = item?.isEnable ?: true
        }

        "PF15" -> {
            binding.btnEarnIntegral.isVisible = item?.isEnable == true
            binding.btnEarnIntegral.text = item?.introName
        }

        "PF16" -> {
            binding.ivSign.isVisible = item?.isEnable == true
        }

        "PF17" -> {
            // Login is read only at call time, so a later login does not update this view by
            // itself.
            binding.tvCurrentIntegral.isVisible = item?.isEnable == true && UserSaved.isLogin()
        }
    }
}
