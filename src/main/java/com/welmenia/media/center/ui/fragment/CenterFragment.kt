/*
 * Drives a personal-center screen that shows the user's profile, points, membership badge, daily
 * sign-in card, task list, app-stay progress and a configurable function list, all filled from
 * CenterViewModel LiveData. init wires the state layout, registers the observers against
 * viewLifecycleOwner, sets click handlers and applies the themed header. onResume, the state
 * layout's refresh and the login-success bus each call getMinePage plus updateUserInfo to request
 * fresh data. Results come back through the observers, which toggle views; each introLiveData
 * emission recreates the list adapter and re-binds its clicks. The isHavInform flag is shared
 * state that tintTopIcon reads to pick the notification icon.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.showDebugDialog
import com.welmenia.media.center.databinding.CenterDialogMemberRightsBinding
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.databinding.CenterLayoutClientStayTimeBinding
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.ui.adapter.IntegralRuleAdapter
import com.welmenia.media.center.ui.adapter.MainListAdapter
import com.welmenia.media.center.utils.getDisplayListEntry
import com.welmenia.media.center.utils.getNameByCode
import com.welmenia.media.center.utils.setItemVisible
import com.welmenia.media.center.utils.startDetails
import com.welmenia.media.center.viewmodels.CenterViewModel
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.corners
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.utils.ResourcesCompat
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.extensions.viewBinding

/**
 * Fragment for the center page, inflated from center_fragment_main, with all views reached through
 * binding.
 */
@ColumnWhitelist
@PageTypeWhitelist
class CenterFragment : BaseFragment(R.layout.center_fragment_main) {

    private val binding: CenterFragmentMainBinding by viewBinding()

    /**
     * The observers and refreshSignUI read integralModel and signModel straight from the view
     * model rather than from the emitted values.
     */
    val viewModel: CenterViewModel by viewModels()

    private val loginSucEventBus by loginSucEventBus()

    /**
     * Recreated on each introLiveData emission from that model's phone; null until the first
     * emission, so list click setup must run after it is assigned.
     */
    private var mAdapter: MainListAdapter? = null

    /**
     * Built only when the task center is enabled. The sign observer updates its hasSignIn flag and
     * redraws it; the ?. calls do nothing when it was never created.
     */
    internal var mTaskAdapter: IntegralRuleAdapter? = null

    /**
     * True when the unread message count is above zero. tintTopIcon reads it to choose between the
     * "have" and "no" notification icons, so it must be set before that call. It is reset to false
     * on logout.
     */
    private var isHavInform = false

    //返回按钮
    private val returnType by lazy { arguments?.getInt("center_open_type") ?: 1 }

    /**
     * Registers the refresh action on the state layout and shows its loading state, then attaches
     * observers, clicks and header styling. The refresh block repeats what onResume does: reload
     * the page and, when logged in, the user-specific data.
     */
    override fun init() {
        binding.toolbar.setSystemPadding()
        //请求数据
        binding.stateLayout.onRefresh {
            viewModel.getMinePage()
            updateUserInfo()
        }.showLoading()
        //显示主页介绍数据
        showIntroInfo()
        //用户信息
        showUserInfo()
        //点击事件
        initClicks()
        //沉浸式
        immersive()
    }

    /**
     * Reloads page and user data on each resume, so returning to this fragment shows current
     * values.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMinePage()
        updateUserInfo()
    }

    private fun updateUserInfo() {
        // Logged out: every user-specific view goes back to its guest state and the method returns
        // without requests. The login hint replaces the name, the default avatar loses its border,
        // and the points, IP label and member badge are hidden. The inform icon is redrawn with
        // the no-message variant.
        if (!UserSaved.isLogin()) {
            binding.tvUserName.text = toText(R.string.center_login_register_hint)
            binding.ivAvatar.loadImage(R.mipmap.pic_login_avatar_def)
            updateAvatarBorder(false)
            binding.tvCurrentIntegral.isVisible = false
            binding.tvAttribution.isVisible = false
            isHavInform = false
            tintTopIcon(false)
            binding.tvMember.isVisible = false
            return
        }
        // Logged in: four independent requests, whose results land in the observers set up in
        // showUserInfo.
        viewModel.getUserInfo()
        viewModel.getMessageUnreadCount()
        viewModel.updateMyIntegral()
        viewModel.queryMemberInfo()
    }

    private fun showUserInfo() {
        // The emitted value is ignored; the name and avatar are read from UserSaved.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            binding.tvUserName.text = UserSaved.getNickName()
            binding.titleView.text = UserSaved.getNickName()
            binding.titleRoot.updateLayoutParams {
                // The title width leaves room for 75dp of fixed space and the three top icons. For
                // example, on a 1080px screen at density 3 with three 72px icons, 1080 - 225 - 216
                // = 639px.
                width = ScreenUtils.getScreenWidth() - 75f.dp2px().toInt() - binding.ivSign.width - binding.ivSettings.width - binding.ivInform.width
            }
            // A null or empty avatar URL loads the bundled default directly; otherwise the same
            // default is passed as both placeholder and error image.
            if (UserSaved.getAvatar().isNullOrEmpty()) {
                binding.ivAvatar.loadImage(R.mipmap.pic_login_avatar_def)
                binding.titleBarHeader.loadImage(R.mipmap.pic_login_avatar_def)
            } else {
                binding.ivAvatar.loadImage(UserSaved.getAvatar(), R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
                binding.titleBarHeader.loadImage(UserSaved.getAvatar(), R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            }
            binding.tvAttribution.isVisible = true
            binding.tvAttribution.text = "IP${UserSaved.getAttribution()}"
        }
        viewModel.myIntegralLiveData.observe(viewLifecycleOwner) {
            binding.tvCurrentIntegral.isVisible = true
            // The points label becomes visible only once a value arrives. Its click, set in
            // initAdapterClicks, opens detail page "5","10".
            binding.tvCurrentIntegral.text = "${toText(R.string.center_current_score)}${it}>"
        }
        viewModel.messageCountLiveData.observe(viewLifecycleOwner) {
            // tintTopIcon(false) redraws the top icons with the theme-based set, which also picks
            // the notification icon for the new count.
            isHavInform = it > 0
            tintTopIcon(false)
        }
        loginSucEventBus.observe(viewLifecycleOwner) {
            // After a login event, the whole page is reloaded and user data is requested, as on
            // resume.
            viewModel.getMinePage()
            updateUserInfo()
        }
        viewModel.memberLiveData.observe(viewLifecycleOwner) {
            // A null model is passed through and handled by showMemberView.
            showMemberView(it)
        }
    }

    private fun showIntroInfo() {
        // Shows or dismisses DialogManager's wait dialog on each loading state change.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) DialogManager.wait(requireContext()) else DialogManager.waitDismiss()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        // Each emission rebuilds the page body: the content state, a fresh list adapter, header
        // item visibility, list items and clicks, plus the optional points banner, sign-in, task
        // and stay-time cards. Click listeners and the task adapter are created again here on
        // every emission.
        viewModel.introLiveData.observe(viewLifecycleOwner) { mainModel ->
            binding.stateLayout.showContent()

            // The PF08 click later reads the number from mAdapter.telephone.
            mAdapter = MainListAdapter(mainModel.phone)
            binding.recycleView.adapter = mAdapter

            binding.recycleView.divider { }
            // Gives the list card a white background with 6dp rounded corners.
            binding.recycleView.background = DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(6f.dp2px())
                .build()

            // Pairs the binding with the function list so the setItemVisible extension can use
            // both. Each header code is passed in turn: PF01–PF04, PF14, PF13 and PF15–PF17.
            val itemPair = binding to mainModel.personalFunctionList
            itemPair.setItemVisible("PF01")
            itemPair.setItemVisible("PF02")
            itemPair.setItemVisible("PF03")
            itemPair.setItemVisible("PF04")
            itemPair.setItemVisible("PF14")
            itemPair.setItemVisible("PF13")
            itemPair.setItemVisible("PF15")
            itemPair.setItemVisible("PF16")
            itemPair.setItemVisible("PF17")

            // initAdapterClicks must follow this line, so its list listener is attached to this
            // newly created adapter rather than the previous one.
            mAdapter?.submitList(mainModel.personalFunctionList.getDisplayListEntry())
            initAdapterClicks(mainModel.personalFunctionList)

            // The emitted value is not used; refreshSignUI and the task adapter read the sign
            // state from viewModel.integralModel and signModel.
            viewModel.signLiveData.observe(viewLifecycleOwner) {
                refreshSignUI()
                mTaskAdapter?.hasSignIn = viewModel.integralModel?.hasSignIn ?: false
                // A full redraw is needed because hasSignIn is an adapter-wide flag, not a change
                // to one item.
                mTaskAdapter?.notifyDataSetChanged()
            }
            // The points banner is shown only when ResourcesCompat.integralPic is non-null;
            // otherwise ivIntegral's visibility is not changed here.
            ResourcesCompat.integralPic?.let {
                binding.ivIntegral.isVisible = true
                binding.ivIntegral.updateLayoutParams {
                    // The height is one fifth of the screen width minus 16dp. For example, 1080px
                    // at density 3 gives (1080 - 48) / 5 = 206.4, truncated to 206px.
                    height = ((ScreenUtils.getScreenWidth() - 16f.dp2px()) / 5).toInt()
                }
                binding.ivIntegral.loadImage(it)
                //点击
                binding.ivIntegral.throttleClick {
                    requireContext().startDetails("5", "8")
                }
            }
            //签到
            binding.clSign.isVisible = viewModel.isShowEverydaySign
            // Sign-in handlers are attached only when the feature flag is on; the card's
            // visibility follows the same flag.
            if (viewModel.isShowEverydaySign) {
                binding.tvCheckSignDate.throttleClick {
                    requireContext().startDetails("5", "9")
                }
                binding.tvSignIn.throttleClick {
                    // If already signed in, the button opens sign record page "5","9", as
                    // tvCheckSignDate does. Otherwise it asks for login first and then calls
                    // signIn, whose result arrives through signLiveData.
                    val isSignSign = viewModel.integralModel?.hasSignIn ?: false
                    if (isSignSign) {
                        requireContext().startDetails("5", "9")
                    } else {
                        requireActivity().withLogin {
                            viewModel.signIn()
                        }
                    }
                }
                // Draws the card immediately from whatever sign state the view model already
                // holds, without waiting for signLiveData.
                refreshSignUI()
            }
            //任务中心
            binding.clTaskCenter.isVisible = viewModel.isShowTaskCenter
            // The task center gets a bold title, a login-gated "more" link to page "5","22", and a
            // vertical list of rules from integralModel flagged with the current sign-in state.
            if (viewModel.isShowTaskCenter) {
                binding.tvTaskCenter.setTypeface(binding.tvTaskCenter.typeface, Typeface.BOLD)
                binding.tvMoreTask.throttleClick {
                    requireActivity().withLogin {
                        requireContext().startDetails("5", "22")
                    }
                }
                binding.recTask.layoutManager = LinearLayoutManager(requireContext())
                mTaskAdapter = IntegralRuleAdapter().also {
                    it.hasSignIn = viewModel.integralModel?.hasSignIn ?: false
                    // getCenterRuleList is reached through a ?. call, so a null integralModel
                    // passes null to the adapter.
                    it.setNewInstance(viewModel.integralModel?.getCenterRuleList())
                }
                binding.recTask.adapter = mTaskAdapter
            }
            //客户端停留
            binding.flClientStayTimeContainer.isVisible = viewModel.isShowStayTime
            // The stay-time card is configured only when enabled; its container visibility follows
            // the same flag.
            if (viewModel.isShowStayTime) {
                setClientStayTimeUI()
            }
        }
    }

    /**
     * A missing model or blank member level hides the badge, centers the avatar and removes its
     * border. Otherwise the badge shows the level, and the avatar moves to the top with a
     * primary-color border.
     */
    private fun showMemberView(data: ThirdMemberModel?) {
        if (data == null || data.memberLevel.isNullOrEmpty()) {
            binding.tvMember.isVisible = false
            binding.ivAvatar.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER
            }
            updateAvatarBorder(false)
            return
        }
        binding.tvMember.isVisible = true
        binding.tvMember.drawableBackground(cornersRadius = 7f.corners())
        binding.tvMember.text = data.memberLevel

        // The badge opens the rights dialog only when the model has benefits.
        if (!data.benefits.isNullOrEmpty()) {
            binding.tvMember.throttleClick {
                // Opens a center popup that cannot be dragged or dismissed by an outside touch or
                // back press; MemberRightsBinder receives the model when the dialog is created.
                DialogEngine<CenterDialogMemberRightsBinding>(requireContext())
                    .setPopupType(PopupType.CENTER)
                    .setViewBinding(CenterDialogMemberRightsBinding::inflate)
                    .enableDrag(false)
                    .isViewMode(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setOnCreateListener(MemberRightsBinder(data))
                    .show()
            }
        }

        binding.ivAvatar.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.TOP
        }
        updateAvatarBorder(true)
    }

    /**
     * Styles the main bar and the two pbLineProgress bars (the latter with an extra 0.37f
     * argument), bolds the title, then fills the card from integralModel's stay-time model.
     */
    private fun setClientStayTimeUI() {
        IntegralHelper.setTaskProgressUI(binding.rootClientStayTime.pbStayTimeProgress)
        IntegralHelper.setTaskProgressUI(binding.rootClientStayTime.pbLineProgress1, 0.37f)
        IntegralHelper.setTaskProgressUI(binding.rootClientStayTime.pbLineProgress2, 0.37f)
        binding.rootClientStayTime.tvTop.setTypeface(binding.rootClientStayTime.tvTop.typeface, Typeface.BOLD)

        initClientStayTime(binding.rootClientStayTime, viewModel.integralModel?.getCenterStayTimeModel())
    }

    /**
     * Looks up the logged-in user's foreground time in the MMKVTenantOwner record and maps it to a
     * count of reached steps, a percentage, and the bar and label states.
     */
    private fun initClientStayTime(clientBind: CenterLayoutClientStayTimeBinding, model: EarnIntegralModel?) {
        // 今日停留达标次数：0-599s 0次，600-1199s 1次，1200-1799s 2次，其余 3次
        val appForegroundTimeBean = MMKVTenantOwner.appForegroundTimeBean
        // A missing record, a missing list or no entry for this user all lead to the "0/3" text,
        // with ratio and times left at 0.
        val user = appForegroundTimeBean?.list?.firstOrNull { it.userId == UserSaved.getUserId() }
        var ratio = 0//比例值
        var times = 0//次数
        val timesText = if (user == null) "0/3" else when (user.time) {
            in 0..599 -> {
                // Percentage of the 1800-second goal, truncated. For example, 900s gives 900 /
                // 1800 * 100 = 50, in the branch below with times 1.
                ratio = ((user.time.toDouble() / 1800) * 100).toInt()
                times = 0
                "0/3"
            }

            in 600..1199 -> {
                ratio = ((user.time.toDouble() / 1800) * 100).toInt()
                times = 1
                "1/3"
            }

            in 1200..1799 -> {
                ratio = ((user.time.toDouble() / 1800) * 100).toInt()
                times = 2
                "2/3"
            }

            else -> {
                // From 1800 upward, the percentage is capped at 100 and all three steps count as
                // reached.
                ratio = 100
                times = 3
                "3/3"
            }
        }
        // context is null when the fragment is detached, in which case the label gets null text.
        clientBind.tvTop2.text = context?.getString(R.string.mall_stay_30_progress, timesText)

        // The main bar shows ratio out of 100, matching the percentage text.
        IntegralHelper.updateTaskProgress(clientBind.pbStayTimeProgress, ratio, 100)
        clientBind.tvStayTimeProgress.text = "$ratio%"
        // Each step label shows the points from appStayingFirst, appStayingSecond or
        // appStayingThird, or 0 when the model is missing.
        clientBind.tvFirstIntegral.text = context?.getString(R.string.mall_add_integral, (model?.appStayingFirst ?: 0).toString())
        clientBind.tvSecondIntegral.text = context?.getString(R.string.mall_add_integral, (model?.appStayingSecond ?: 0).toString())
        clientBind.tvThirdIntegral.text = context?.getString(R.string.mall_add_integral, (model?.appStayingThird ?: 0).toString())

        when (times) {
            0 -> {
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 0, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 0, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, false)
            }

            1 -> {//一次
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 50, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 0, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, false)
            }

            2 -> {//两次
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 50, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, false)
            }

            3 -> {//三次
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 100, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, true)
            }

            else -> {}
        }
    }

    /**
     * 刷新签到UI
     */
    internal fun refreshSignUI() {
        // Called both when the sign card is first built and after each signLiveData emission, so
        // each call rewrites the texts, colors and button state in full.
        binding.tvSignDaily.setTypeface(binding.tvSignDaily.typeface, Typeface.BOLD)
        binding.tvSignNumber.setTypeface(binding.tvSignNumber.typeface, Typeface.BOLD)
        // The label and day suffix are bold 14sp in the 90% text color; the day count is bold 16sp
        // in the theme primary color.
        binding.tvTotalSignedDays.text =
            SpanUtils().append(toText(R.string.center_signed_by)).setBold().setFontSize(14, true).setForegroundColor(toColorInt(R.color.app_main_text_color_90)).append(viewModel.signModel?.totalSignDays.toString()).setBold().setFontSize(16, true).setForegroundColor(SkinTheme.colorPrimary()).append(toText(R.string.txt_day)).setBold().setFontSize(14, true).setForegroundColor(toColorInt(R.color.app_main_text_color_90)).create()
        // The reward line shows its label in the 60% text color, and the points and unit in
        // color_EF7D17.
        binding.tvSignNumber.text =
            SpanUtils().append(toText(R.string.center_sign_for_point)).setForegroundColor(toColorInt(R.color.app_main_text_color_60)).append("${viewModel.signModel?.todayIntegral}${toText(R.string.mall_score)}").setForegroundColor(toColorInt(R.color.color_EF7D17)).create()
        // Background and text switch on the same hasSignIn value; a null integralModel counts as
        // not signed.
        IntegralHelper.setTaskIntroViewBackground(binding.tvSignIn, viewModel.integralModel?.hasSignIn ?: false)
        if (viewModel.integralModel?.hasSignIn == true) {
            binding.tvSignIn.text = toText(R.string.mall_sign_done)
            binding.tvSignIn.setTextColor(toColorInt(R.color.app_main_text_color_40))
        } else {
            binding.tvSignIn.text = toText(R.string.center_sign_immediately)
            binding.tvSignIn.setTextColor(SkinTheme.colorPrimary())
        }
    }

    /**
     * Header buttons and list items open detail pages by function code. Most require login first
     * through withLogin; earn-points, the sign record and the points record do not.
     */
    private fun initAdapterClicks(items: List<PersonalCenterModel>) {
        //预约记录
        binding.tvAppointment.throttleClick {
            requireActivity().withLogin {
                items.startDetails("PF01")
            }
        }
        //收藏记录
        binding.tvFavorites.throttleClick {
            requireActivity().withLogin {
                items.startDetails("PF02")
            }
        }
        //评论记录
        binding.tvComment.throttleClick {
            requireActivity().withLogin {
                items.startDetails("PF03")
            }
        }
        //历史记录
        binding.tvHistory.throttleClick {
            requireActivity().withLogin {
                items.startDetails("PF04")
            }
        }
        //通知
        binding.ivInform.throttleClick {
            requireActivity().withLogin {
                items.startDetails("PF14")
            }
        }
        //积分
        binding.btnIntegral.throttleClick {
            requireActivity().withLogin {
                items.startDetails("PF13")
            }
        }
        //赚取积分
        binding.btnEarnIntegral.throttleClick {
            requireContext().startDetails("5", "7")
        }
        //签到记录
        binding.ivSign.throttleClick {
            // The page title comes from the PF16 entry's name through getNameByCode; the points
            // record below uses PF17 the same way.
            requireContext().startDetails("5", "9", title = items.getNameByCode("PF16"))
        }
        //金币记录
        binding.tvCurrentIntegral.throttleClick {
            requireContext().startDetails("5", "10", title = items.getNameByCode("PF17"))
        }
        //列表点击处理
        mAdapter?.setOnDebouncedItemClick { _, _, position ->
            val model = mAdapter!!.getItem(position) ?: return@setOnDebouncedItemClick
            when (model.code) {
                //帮助
                "PF09" -> model.startDetails()
                //联系电话
                "PF08" -> {
                    // The phone entry acts only when the adapter has a number. It shows a bottom
                    // sheet with that one number and reports the page view to both statistics
                    // managers with the entry's id and name.
                    if (!mAdapter?.telephone.isNullOrEmpty()) {
                        DialogManager.showBottomDialog(requireActivity(), arrayOf(mAdapter?.telephone ?: ""), SkinTheme.colorPrimary(), DialPhone)
                        SobeyStatisticsManager.getInstance().trackPage(model.id, model.introName)
                        TfrmStatisticsManager.getInstance().trackPage(model.id, model.introName)
                    }
                }

                "PF06" -> requireActivity().withLogin {
                    model.startDetails()
                }

                "PF05" -> requireActivity().withLogin {
                    model.startDetails()
                }

                "PF10" -> requireActivity().withLogin {
                    model.startDetails()
                }

                "PF12" -> requireActivity().withLogin {
                    model.startDetails()
                }

                "PF11" -> requireActivity().withLogin {
                    model.startDetails()
                }
            }
        }
    }

    /**
     * The login row opens login only when logged out. The debug button is shown only in debug
     * builds. The back arrow is shown only when center_open_type is 2, and it finishes the host
     * activity.
     */
    private fun initClicks() {
        //登录
        binding.rootLogin.throttleClick {
            if (!UserSaved.isLogin()) requireActivity().withLogin()
        }
        //设置
        binding.ivSettings.throttleClick {
            startSetting()
        }
        //debug按钮（只在debug打包才显示）
        binding.btnAdb.isVisible = AppUtils.isAppDebug()
        binding.btnAdb.throttleClick {
            requireActivity().showDebugDialog()
        }
        //返回
        binding.ivBack.isVisible = returnType == 2
        binding.ivBack.throttleClick {
            requireActivity().finish()
        }
    }

    /**
     * Applies theme colors to the header texts and draws the initial icon set. It then hands the
     * refresh, scroll, header, toolbar and title views to RefreshLayoutMediator, whose stretching
     * callback swaps icon sets and shows or hides the earn-points button. The title starts fully
     * transparent over a transparent toolbar.
     */
    private fun immersive() {
        SkinTheme.setCenterTopBackground(binding.ivHeader)

        binding.tvUserName.setTextColor(SkinTheme.centerFontColor())
        binding.tvCurrentIntegral.setTextColor(SkinTheme.centerFontColor())
        binding.tvAttribution.setTextColor(SkinTheme.centerFontColor())
        binding.btnIntegral.setTextColor(SkinTheme.centerFontColor())
        binding.btnEarnIntegral.setTextColor(SkinTheme.centerFontColor())

        tintTopIcon(false)

        RefreshLayoutMediator(binding.refreshLayout, binding.scrollView, binding.ivHeader, binding.toolbar, binding.titleRoot, ContextCompat.getColor(requireContext(), R.color.white)).stretching {
            // true gives theme-based icons and a visible earn-points button; false gives forced
            // dark icons and hides the button. With returnType 2, the host BaseActivity's title
            // bar is also switched with showTitleBarTransparentCompat, passing true in the false
            // case.
            if (it) {
                if (returnType == 2) (requireActivity() as? BaseActivity)?.showTitleBarTransparentCompat(null)
                tintTopIcon(false)
            } else {
                if (returnType == 2) (requireActivity() as? BaseActivity)?.showTitleBarTransparentCompat(null, true)
                tintTopIcon(true)
            }

            binding.btnEarnIntegral.isVisible = it
        }

        binding.titleRoot.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * isDark true forces the black icon set. false defers to SkinTheme.isCenterBackgroundDarkMode,
     * choosing black icons when it returns true and the light set otherwise. Both branches pick
     * the notification icon from isHavInform.
     */
    private fun tintTopIcon(isDark: Boolean) {
        val isTransparentStyle = when (isDark) {
            false -> SkinTheme.isCenterBackgroundDarkMode()
            else -> true
        }
        if (isTransparentStyle) {
            //设置
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site_black)
            //通知
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no)
            binding.ivBack.setImageResource(
                R.mipmap.icon_com_return_back_24
            )
            binding.ivSign.setImageResource(R.mipmap.icon_mine_sign_dark)
            binding.btnAdb.imageTintListCompat(toColorInt(R.color.color_line_black))
            //赚取积分
            binding.btnEarnIntegral.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_mine_earn_integral_dark.toDrawable(), null, null, null
            )
        } else {
            //设置
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site)
            //通知
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_have else R.mipmap.icon_mine_inform_no)
            binding.ivBack.setImageResource(
                R.mipmap.icon_com_return_white_24
            )
            binding.ivSign.setImageResource(R.mipmap.icon_mine_sign)
            binding.btnAdb.imageTintListCompat(toColorInt(R.color.white))
            //赚取积分
            binding.btnEarnIntegral.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_mine_earn_integral.toDrawable(), null, null, null
            )
        }
    }

    /**
     * 更新头像边框配置
     * @param hasBorder 是否有边框
     */
    private fun updateAvatarBorder(hasBorder: Boolean) {
        // Members get a border 1 wide in the primary color; width 0 removes the border and leaves
        // the color unchanged.
        if (hasBorder) {
            binding.ivAvatar.setBorderWidth(1)
            binding.ivAvatar.setBorderColor(SkinTheme.colorPrimary())
        } else {
            binding.ivAvatar.setBorderWidth(0)
        }
    }
}
