/*
 * Shows a season screen: a header with the cached member's avatar, level and experience, a
 * horizontal row of level rewards, and one vertical list that switches between daily tasks and a
 * member ranking. Every onResume issues the task, ranking and current-season requests, and the
 * reward request runs only after the current-season result is stored, because reward binding and
 * initData read memberSeasonDetails. The two tab handlers and the task callback all render into
 * the same rvTask adapter, so showRanking records which data set it currently holds. Claiming a
 * reward calls onResume again, which reloads all of this data.
 */
package com.beldanex.beldanex.ui.me.season

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentSeasonBinding
import com.beldanex.beldanex.databinding.ItemPaihangBinding
import com.beldanex.beldanex.databinding.ItemSeasonRewardBinding
import com.beldanex.beldanex.databinding.ItemSeasonTaskBinding
import com.beldanex.beldanex.ui.AgreementActivity
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.getDrawableExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.textString

class SeasonFragment : BaseFragment<MeViewModel, FragmentSeasonBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "首页"

    /**
     * Falls back to an empty id when the fragment has no "id" argument, which is the case for
     * instances built by newInstance.
     */
    private val seasonId by lazy { arguments?.getString("id") ?: "" }
    /**
     * Replaced as a whole on each ranking result; it is only rendered when the ranking tab is
     * tapped, not when the result arrives.
     */
    var seasonMemberList = arrayListOf<Season.SeasonMemberInfo>()
    /**
     * Replaced as a whole on each task result and rendered immediately only while the task tab is
     * active.
     */
    var seasonTaskList = arrayListOf<Season.SeasonTaskInfo>()
    /**
     * Null until the first current-season result; reward rows treat a null value as growth value
     * 0.
     */
    var memberSeasonDetails: Season.SeasonMemberDetails? = null
    private var showRanking = false

    companion object {
        /**
         * Attaches an empty Bundle, so seasonId resolves to the empty fallback for instances
         * created here.
         */
        fun newInstance(): SeasonFragment {
            val args = Bundle()
            val fragment = SeasonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A new view starts on the task tab.
        showRanking = false
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        initRecycleView()
        mBind.ivDetails.clickNoRepeat {
            AgreementActivity.start("赛季等级")
        }

        // Each tab handler sets both label colours, the flag and the adapter models together, so
        // the highlighted label always matches the list content.
        mBind.tvTask.clickNoRepeat {
            mBind.tvTask.setTextColor(getColorExt(R.color.font_black))
            mBind.tvPaiHang.setTextColor(getColorExt(R.color.font_light_grey))
            showRanking = false
            mBind.rvTask.setModels(seasonTaskList)
        }
        mBind.tvPaiHang.clickNoRepeat {
            mBind.tvPaiHang.setTextColor(getColorExt(R.color.font_black))
            mBind.tvTask.setTextColor(getColorExt(R.color.font_light_grey))
            showRanking = true
            mBind.rvTask.setModels(seasonMemberList)
        }
        mBind.btnDetails.clickNoRepeat {
            // Passes the same seasonId used for this screen's requests.
            nav().navigate(SeasonFragmentDirections.toSeasonDetailsFragment(seasonId))
        }

        initRewardView()
    }

    private fun initRewardView() {
        // One row type only: each item is a Season.SeasonReward laid out horizontally.
        mBind.rvList.linear(RecyclerView.HORIZONTAL).setup {
            addType<Season.SeasonReward>(R.layout.item_season_reward)
            onBind {
                val model = getModel<Any>()
                when (model) {
                    is Season.SeasonReward -> {
                        val binding = getBindingOrNull<ItemSeasonRewardBinding>() ?: return@onBind
                        // sort is zero-based, so a reward with sort 0 is labelled 1.
                        binding.tvLevel.text = (model.sort + 1).toString()
                        // Uses the first equity's photo when any equity exists, otherwise the
                        // reward's own background image.
                        if (model.equities.isNotEmpty()) {
                            binding.ivPortrait.loadRound(model.equities[0].photos, 8)
                        } else {
                            binding.ivPortrait.loadRound(model.backgroundImage, 8)
                        }
                        // Locked when the member's growth value is below the reward minimum, e.g.
                        // 50 against a minimum of 100; a growth value equal to the minimum already
                        // unlocks it.
                        if ((memberSeasonDetails?.memberGrowthValue
                                ?: 0) < model.growthValueMin
                        ) {
                            binding.tvPost.setBackground(ViewShapeConfig.commentChoose)
                            binding.tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                            binding.tvPost.text = "未解锁"
                            binding.v1.setBackgroundColor(getColorExt(R.color.bg_color))
                            binding.v2.setBackgroundColor(getColorExt(R.color.bg_color))
                            binding.tvLevel.setBackground(getDrawableExt(R.mipmap.ic_ling_grey))
                        } else {
                            binding.tvLevel.setBackground(getDrawableExt(R.mipmap.ic_ling_blue))
                            binding.v1.setBackgroundColor(getColorExt(R.color.colorPrimary))
                            binding.v2.setBackgroundColor(getColorExt(R.color.colorPrimary))

                            // Only unlocked rewards distinguish between claimed and claimable, so
                            // a locked reward never shows a claim style even if alreadyGet is set.
                            if (model.alreadyGet) {
                                binding.tvPost.setBackground(ViewShapeConfig.noVoted)
                                binding.tvPost.setTextColor(getColorExt(R.color.font_blue))
                                binding.tvPost.text = "已领取"
                            } else {
                                binding.tvPost.setBackground(ViewShapeConfig.loginButtonChoose)
                                binding.tvPost.setTextColor(getColorExt(R.color.font_white))
                                binding.tvPost.text = "领取"
                            }
                        }
                    }
                }
            }

            onClick(R.id.tvPost) {
                val model = getModel<Season.SeasonReward>()
                // The click is not gated on the lock state, only on alreadyGet, so the request is
                // also sent from a row that shows as locked.
                if (!model.alreadyGet) {
                    mViewModel.getReward(model.id).obs(this@SeasonFragment) {
                        onSuccess {
                            // Re-runs every load in onResume so the header, task list and reward
                            // states show the claim result.
                            onResume()
                        }
                        onError {
                            showMessage(it.msg)
                        }
                    }
                }
            }
        }
    }

    private fun initRecycleView() {
        // Holds two row types; which one is shown depends on the models last passed to setModels.
        mBind.rvTask.linear().setup {
            addType<Season.SeasonMemberInfo>(R.layout.item_paihang)
            addType<Season.SeasonTaskInfo>(R.layout.item_season_task)

            onClick(R.id.tvPost) {
                val model = getModel<Season.SeasonTaskInfo>()
                // Only tasks with completions left react; setting needToHome before navigating up
                // leaves a flag for another screen to act on.
                if (model.curCount < model.dailyLimitTimes) {
                    CacheConfig.needToHome = true
                    nav().navigateUp()
                }
            }
            onBind {
                val model = getModel<Any>()
                when (model) {
                    is Season.SeasonTaskInfo -> {
                        val binding = getBindingOrNull<ItemSeasonTaskBinding>() ?: return@onBind
                        binding.tvTitle.text = model.taskName
                        binding.tvTip.text = "每日最多完成${model.dailyLimitTimes}次 成长"
                        // Highlights the limit value inside the tip, e.g. a limit of 3 colours the
                        // "3"; the surrounding fixed text contains no digits to match.
                        binding.tvTip.text = binding.tvTip.textString().replaceSpan(
                            model.dailyLimitTimes.toString()
                        ) {
                            HighlightSpan(
                                getColorExt(R.color.colorPrimary)
                            )
                        }
                        binding.tvResult.text = "+${model.rewardPoint}"
                        binding.ivNo.load(model.icon)
                        // A count of 0 shows the start label, a count equal to the limit shows the
                        // done label, and any other count shows progress, e.g. 2 of 5 gives "2/5".
                        when {
                            model.curCount == 0 -> {
                                binding.tvPost.setBackground(ViewShapeConfig.season1)
                                binding.tvPost.setTextColor(getColorExt(R.color.font_blue))
                                binding.tvPost.text = "去完成"
                            }
                            model.curCount == model.dailyLimitTimes -> {
                                binding.tvPost.setBackground(ViewShapeConfig.ageUnChoose)
                                binding.tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                                binding.tvPost.text = "已完成"
                            }
                            else -> {
                                binding.tvPost.setBackground(ViewShapeConfig.season2)
                                binding.tvPost.setTextColor(getColorExt(R.color.font_blue))
                                binding.tvPost.text = "${model.curCount}/${model.dailyLimitTimes}"
                            }
                        }
                    }
                    is Season.SeasonMemberInfo -> {
                        val binding = getBindingOrNull<ItemPaihangBinding>() ?: return@onBind
                        // Every branch sets the visibility of both ivNo and tvNo because rows are
                        // recycled, and a reused row must not keep a medal or number from its
                        // previous position.
                        when (this.adapterPosition) {
                            0 -> {
                                binding.ivNo.toVisible()
                                binding.ivNo.load(R.mipmap.no1)
                                binding.tvNo.toGone()
                            }
                            1 -> {
                                binding.ivNo.toVisible()
                                binding.ivNo.load(R.mipmap.no2)
                                binding.tvNo.toGone()
                            }
                            2 -> {
                                binding.ivNo.toVisible()
                                binding.ivNo.load(R.mipmap.no3)
                                binding.tvNo.toGone()
                            }
                            else -> {
                                // Invisible rather than gone, so the image keeps its space and
                                // later rows stay aligned with the medal rows.
                                binding.ivNo.toInVisible()
                                binding.tvNo.toVisible()
                                // Rank is one-based, e.g. the row at position 3 shows 4.
                                binding.tvNo.text = "${this.position + 1}"
                            }
                        }
                        binding.ivPortrait.loadAvatar(model.avatar, model.gender)
                        binding.tvNickName.text = model.nickname
                        binding.tvScore.text = model.growthValue.toString()
                    }
                }
            }
        }
    }


    /**
     * Left empty because all loading happens in onResume, which refreshes the data each time the
     * screen becomes visible again.
     */
    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
        // The three requests are independent and their results can arrive in any order; only the
        // reward request is chained, through getSeasonReward.
        mViewModel.seasonTask(seasonId, "1").obs(this@SeasonFragment) {
            onSuccess {
                seasonTaskList = it
                if (!showRanking) {
                    mBind.rvTask.setModels(seasonTaskList)
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
        mViewModel.seasonMember(seasonId).obs(this@SeasonFragment) {
            onSuccess {
                // Only stored here; the ranking list is shown from this field when the ranking tab
                // is tapped.
                seasonMemberList = it.records
            }
            onError {
                showMessage(it.msg)
            }
        }
        mViewModel.seasonCurrent().obs(this@SeasonFragment) {
            onSuccess {
                memberSeasonDetails = it
                mBind.ivTop.load(it.backgroundImage)
                // Chained here so memberSeasonDetails is set before initData dereferences it with
                // !!.
                getSeasonReward()
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    private fun getSeasonReward() {
        mViewModel.seasonReward(seasonId).obs(this@SeasonFragment) {
            onSuccess {
                // Header fields are filled before the reward row is rebound, and both use the same
                // records.
                initData(it.records)
                mBind.rvList.setModels(it.records)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Requires memberSeasonDetails to be set. If the member's level is not in records and records
     * is empty, the maximum is shown as 0.
     */
    fun initData(records: ArrayList<Season.SeasonReward>) {
        // Matches the member's current level id against the reward ids; the first match is used.
        var reward: Season.SeasonReward? = null
        for (record in records) {
            if (record.id == memberSeasonDetails!!.memberLevelId) {
                reward = record
                break
            }
        }
        val info = CacheConfig.memberInfo
        // The header is left unchanged when no member info is cached.
        if (info != null) {
            mBind.ivPortrait.loadAvatar(info.avatar, info.gender)
            mBind.tvNickName.text = info.nickname
            // -1 when the member's level is not among the records, shown as "Lv 0"
            val index = records.indexOfFirst { it.id == memberSeasonDetails!!.memberLevelId }
            mBind.tvLevel.text = "Lv ${index + 1}"

            // With a matching level the value reads growth over that level's maximum, e.g.
            // 120/200; otherwise it reads 0 over the first record's maximum.
            if (reward != null) {
                mBind.tvExp.text =
                    "经验值 ${memberSeasonDetails!!.memberGrowthValue}/${reward.growthValueMax}"
            } else {
                mBind.tvExp.text = "经验值 0/${records.firstOrNull()?.growthValueMax ?: 0}"
            }
        }
    }
}
