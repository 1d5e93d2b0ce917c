/*
 * Shows a label-filtered list for one of three content types and, for two of them, a publish
 * shortcut. onCreate sets the title from mLabelName, then updatePublishBtn and replaceFragment
 * both branch on mType. Type 1 shows the apply list, 2 the report list and 3 the social list, and
 * types 2 and 3 add the publish icon. The chosen fragment gets mLabelId and goes into
 * R.id.container.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivityLabelBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformSocial
import com.welmenia.media.provider.platform.startPlatformSocialCommit
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.withLogin

class LabelTopicActivity : BaseActivity(R.layout.platform_activity_label) {

    private val binding: PlatformActivityLabelBinding by viewBinding()

    /**
     * The class never assigns these fields; it only reads them, in onCreate and in the click
     * handlers.
     */
    @JvmField
    var mLabelId: String? = null
    @JvmField
    var mLabelName: String? = null

    /**
     * 1: 申请, 2: 报料, 3: 社区
     */
    @JvmField
    var mType: Int = -1
    /**
     * This flag and the next are read only for type 3, which forwards both to the social fragment.
     */
    @JvmField
    var showLocation: Boolean = true
    @JvmField
    var showInteraction: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = this.mLabelName)

        updatePublishBtn()

        replaceFragment()
    }

    /**
     * Type 1 and unknown types get no icon. A tap passes through withLogin first, then opens the
     * commit screen with the label name as "jumpTitle".
     */
    private fun updatePublishBtn() {
        when (mType) {
            2 -> {
                binding.titleBar.setRightIcon(R.mipmap.icon_com_release)
                binding.titleBar.setOnRightListener {
                    withLogin {
                        startPlatformReportCommit {
                            withString("jumpTitle", mLabelName)
                            withString("labelId", mLabelId)
                        }
                    }
                }
            }

            3 -> {
                binding.titleBar.setRightIcon(R.mipmap.icon_com_release)
                binding.titleBar.setOnRightListener {
                    withLogin {
                        startPlatformSocialCommit {
                            withString("jumpTitle", mLabelName)
                            withString("labelId", mLabelId)
                        }
                    }
                }
            }
        }
    }

    private fun replaceFragment() {
        // Every branch sends labelId, isMine=false and isClicked=false. Types 1 and 2 add
        // page_origin 1, while type 3 adds the location and interaction flags instead.
        val fragment = when (mType) {
            1 -> {
                startPlatformApply {
                    withString("labelId", mLabelId)
                    withInt("page_origin", 1)
                    withBoolean("isMine", false)
                    withBoolean("isClicked", false)
                }
            }

            2 -> {
                startPlatformReport {
                    withString("labelId", mLabelId)
                    withInt("page_origin", 1)
                    withBoolean("isMine", false)
                    withBoolean("isClicked", false)
                }
            }

            3 -> {
                startPlatformSocial {
                    withString("labelId", mLabelId)
                    withBoolean("isClicked", false)
                    withBoolean("isMine", false)
                    withBoolean("showLocation", showLocation)
                    withBoolean("showInteraction", showInteraction)
                }
            }

            else -> null
        }

        // If mType is -1 or any value outside 1..3, fragment is null and the container stays
        // empty.
        fragment?.let {
            FragmentUtils.replace(supportFragmentManager, it, R.id.container)
        }
    }

}
