/*
 * Shows a season growth-value screen with the member's points, level and experience, a horizontal
 * strip of reward tiers, and two task lists. Two tabs switch between panels. initView wires the
 * clicks and sets up the three lists. lazyLoadData watches the points, picks tab "1" after a short
 * delay and asks for the current season. That season's callback stores memberSeasonDetails and
 * seasonId and only then starts the member, task and reward requests, which read those fields.
 */
package com.beldanex.beldanex.ui.market

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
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
import com.beldanex.beldanex.data.model.entity.Season.SeasonMemberDetails
import com.beldanex.beldanex.data.model.entity.Season.SeasonMemberInfo
import com.beldanex.beldanex.data.model.entity.Season.SeasonReward
import com.beldanex.beldanex.data.model.entity.Season.SeasonTaskInfo
import com.beldanex.beldanex.data.vm.MarketViewModel
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentScoreTaskBinding
import com.beldanex.beldanex.databinding.ItemPaihangBinding
import com.beldanex.beldanex.databinding.ItemSeasonRewardBinding
import com.beldanex.beldanex.databinding.ItemSeasonTaskBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.lifecycle.getViewModel
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.getDrawableExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound
import me.hgj.jetpackmvvm.ext.view.textString

/**
 * 成长值任务页
 */
class ScoreTaskFragment : BaseFragment<MarketViewModel, FragmentScoreTaskBinding>() {

    override val showTitle: Boolean = false
    override val title: String = "首页"
    /**
     * A second view model next to mViewModel: the season, task, member and reward requests go
     * through it, while the points come from mViewModel.
     */
    val mMeViewModel: MeViewModel by getViewModel()
    /**
     * Set in the seasonCurrent success callback. getSeason, getSeasonReward and initData read it
     * with !!, so they must run after that callback. Reward binding treats null as a growth value
     * of 0.
     */
    var memberSeasonDetails: SeasonMemberDetails? = null
    /**
     * Replaced as a whole with the records returned by getSeason.
     */
    var seasonMemberList: ArrayList<SeasonMemberInfo> = arrayListOf()
    /**
     * Copied from the current season's id when it loads. getTask sends it with each request, and
     * the details button passes it as a navigation argument.
     */
    var seasonId: String = ""

    companion object {
        /**
         * Attaches an empty Bundle, so the fragment carries no arguments.
         */
        fun newInstance(): ScoreTaskFragment {
            val args = Bundle()
            val fragment = ScoreTaskFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        // The two titles act as tabs: each calls refreshData with its own tab key.
        mBind.tvTitle.clickNoRepeat {
            refreshData("1")
        }
        mBind.tvTitle2.clickNoRepeat {
            refreshData("2")
        }
        mBind.btnDetails.clickNoRepeat {
            nav().navigate(ScoreTaskFragmentDirections.toSeasonDetailsFragment(seasonId))
        }

        initRewardView()
        initTaskView()
    }

    /**
     * Both lists register the same two row types and the same click and bind logic, and the layout
     * follows the model's class. rvScore gets category "0" tasks and rvTask gets category "1".
     */
    private fun initTaskView() {
        mBind.rvTask.linear().setup {
            addType<SeasonMemberInfo>(R.layout.item_paihang)//积分排行
            addType<SeasonTaskInfo>(R.layout.item_season_task)//每日任务
            // Acts only while the task has runs left, for example curCount 2 with limit 3. It sets
            // the global needToHome flag and pops back, so the screen it returns to decides what
            // to do. At 3/3 the tap does nothing.
            onClick(R.id.tvPost) {
                val item = getModel<SeasonTaskInfo>()
                if (item.curCount < item.dailyLimitTimes) {
                    CacheConfig.needToHome = true
                    nav().navigateUp()
                }
            }
            onBind {
                val item = getModel<Any>()
                when (item) {
                    is SeasonTaskInfo -> {
                        getBindingOrNull<ItemSeasonTaskBinding>()?.run {
                            tvTitle.text = item.taskName
                            // Builds the text first, then replaceSpan colours each match of the
                            // limit's digits in it, so with limit 5 every "5" is highlighted.
                            tvTip.text = "每日最多完成${item.dailyLimitTimes}次 成长"
                            tvTip.text = tvTip.textString().replaceSpan(item.dailyLimitTimes.toString()) {
                                HighlightSpan(getColorExt(R.color.colorPrimary))
                            }
                            tvResult.text = "+" + item.rewardPoint
                            ivNo.load(item.icon)
                            // Picks one of three button states. curCount 0 shows "去完成". A count
                            // equal to the limit shows "已完成". Any other count, including one above
                            // the limit, shows progress such as "2/5".
                            if (item.curCount == 0) {
                                tvPost.background = ViewShapeConfig.season1
                                tvPost.setTextColor(getColorExt(R.color.font_blue))
                                tvPost.text = "去完成"
                            } else if (item.curCount == item.dailyLimitTimes) {
                                tvPost.background = ViewShapeConfig.ageUnChoose
                                tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                                tvPost.text = "已完成"
                            } else {
                                tvPost.background = ViewShapeConfig.season2
                                tvPost.setTextColor(getColorExt(R.color.font_blue))
                                tvPost.text = item.curCount.toString() + "/" + item.dailyLimitTimes
                            }
                        }
                    }
                    is SeasonMemberInfo -> {
                        getBindingOrNull<ItemPaihangBinding>()?.run {
                            // Adapter positions 0 to 2 show medal images. Later rows hide the
                            // image and show the rank counted from 1, so position 3 shows "4".
                            when (adapterPosition) {
                                0 -> {
                                    ivNo.toVisible()
                                    ivNo.load(R.mipmap.no1)
                                    tvNo.toGone()
                                }

                                1 -> {
                                    ivNo.toVisible()
                                    ivNo.load(R.mipmap.no2)
                                    tvNo.toGone()
                                }

                                2 -> {
                                    ivNo.toVisible()
                                    ivNo.load(R.mipmap.no3)
                                    tvNo.toGone()
                                }

                                else -> {
                                    // INVISIBLE, unlike GONE, still keeps the icon's layout space.
                                    ivNo.toInVisible()
                                    tvNo.toVisible()
                                    tvNo.text = (position + 1).toString()
                                }
                            }
                            // The gender is passed along with the avatar URL to loadAvatar.
                            ivPortrait.loadAvatar(item.avatar, item.gender)
                            tvNickName.text = item.nickname
                            tvScore.text = item.growthValue.toString()
                        }
                    }
                }
            }
        }
        // Same setup as rvTask. This list is filled with category "0" tasks by getTask.
        mBind.rvScore.linear().setup {
            addType<SeasonMemberInfo>(R.layout.item_paihang)//积分排行
            addType<SeasonTaskInfo>(R.layout.item_season_task)//每日任务
            // The same guard applies: navigate back only while curCount is below dailyLimitTimes.
            onClick(R.id.tvPost) {
                val item = getModel<SeasonTaskInfo>()
                if (item.curCount < item.dailyLimitTimes) {
                    CacheConfig.needToHome = true
                    nav().navigateUp()
                }
            }
            onBind {
                val item = getModel<Any>()
                when (item) {
                    is SeasonTaskInfo -> {
                        getBindingOrNull<ItemSeasonTaskBinding>()?.run {
                            tvTitle.text = item.taskName
                            tvTip.text = "每日最多完成${item.dailyLimitTimes}次 成长"
                            tvTip.text = tvTip.textString().replaceSpan(item.dailyLimitTimes.toString()) {
                                HighlightSpan(getColorExt(R.color.colorPrimary))
                            }
                            tvResult.text = "+" + item.rewardPoint
                            ivNo.load(item.icon)
                            // Same three-way state as the other list: not started, at the limit,
                            // or a progress count.
                            if (item.curCount == 0) {
                                tvPost.background = ViewShapeConfig.season1
                                tvPost.setTextColor(getColorExt(R.color.font_blue))
                                tvPost.text = "去完成"
                            } else if (item.curCount == item.dailyLimitTimes) {
                                tvPost.background = ViewShapeConfig.ageUnChoose
                                tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                                tvPost.text = "已完成"
                            } else {
                                tvPost.background = ViewShapeConfig.season2
                                tvPost.setTextColor(getColorExt(R.color.font_blue))
                                tvPost.text = item.curCount.toString() + "/" + item.dailyLimitTimes
                            }
                        }
                    }
                    is SeasonMemberInfo -> {
                        getBindingOrNull<ItemPaihangBinding>()?.run {
                            // Medals for the first three adapter positions, and a numeric rank
                            // from the fourth onward.
                            when (adapterPosition) {
                                0 -> {
                                    ivNo.toVisible()
                                    ivNo.load(R.mipmap.no1)
                                    tvNo.toGone()
                                }

                                1 -> {
                                    ivNo.toVisible()
                                    ivNo.load(R.mipmap.no2)
                                    tvNo.toGone()
                                }

                                2 -> {
                                    ivNo.toVisible()
                                    ivNo.load(R.mipmap.no3)
                                    tvNo.toGone()
                                }

                                else -> {
                                    ivNo.toInVisible()
                                    tvNo.toVisible()
                                    tvNo.text = (position + 1).toString()
                                }
                            }
                            ivPortrait.loadAvatar(item.avatar, item.gender)
                            tvNickName.text = item.nickname
                            tvScore.text = item.growthValue.toString()
                        }
                    }
                }
            }
        }
    }

    /**
     * The points observer is registered first. Tab selection waits in a coroutine. The season
     * request fans out into the dependent requests once it succeeds.
     */
    override fun lazyLoadData() {
        mViewModel.points.obs(this) {
            onSuccess {
                mBind.tvScore.text = it.toString()
            }
            onError {
                showMessage(it.msg)
            }
        }

        // Runs in lifecycleScope, so the delayed tab switch is cancelled if the lifecycle ends
        // within the 200 ms.
        lifecycleScope.launch {
            delay(200)
            refreshData("1")
        }

        // Each later request needs the id stored here, so they are only started from inside this
        // success block.
        mMeViewModel.seasonCurrent().obs(this) {
            onSuccess {
                memberSeasonDetails = it
                seasonId = it.id
                getSeason()
                // Category "0" ends up in rvScore and "1" in rvTask.
                getTask("0")
                getTask("1")
                getSeasonReward()
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Sends the request with the current seasonId. In the result, category "0" goes to rvScore and
     * any other value to rvTask.
     */
    fun getTask(category: String) {
        mMeViewModel.seasonTask(seasonId, category).obs(this) {
            onSuccess {
                if (category == "0") {
                    mBind.rvScore.setModels(it)
                } else {
                    mBind.rvTask.setModels(it)
                }
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    private fun getSeasonReward() {
        // Uses the season id from memberSeasonDetails, which throws if that field is still null.
        mMeViewModel.seasonReward(memberSeasonDetails!!.id).obs(this) {
            onSuccess {
                // Fills the header from the tiers before the same records are handed to the strip.
                initData(it.records)
                mBind.rvList.setModels(it.records)
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Matches the member's level id against the tier ids. The tier index is shown counted from 1,
     * and the matched tier's maximum is the experience limit. Example: a match at index 2 with
     * growth 350 and max 500 shows "Lv 3" and "经验值 350/500".
     */
    fun initData(records: ArrayList<SeasonReward>) {
        val currentLevel = records.firstOrNull {
            it.id == memberSeasonDetails!!.memberLevelId
        }
        // The header is filled only when cached member info exists; otherwise avatar, name, level
        // and experience are left as they were.
        CacheConfig.memberInfo?.run {
            mBind.ivPortrait.loadAvatar(avatar, gender)
            mBind.tvNickName.text = nickname
            // indexOfFirst gives -1 when no tier matches, so the label then reads "Lv 0".
            var level = records.indexOfFirst { it.id == memberSeasonDetails!!.memberLevelId }

            mBind.tvLevel.text = "Lv ${level + 1}"
            if (currentLevel != null) {
                mBind.tvExp.text = "经验值 ${memberSeasonDetails!!.memberGrowthValue}/${currentLevel.growthValueMax}"
            } else {
                // With no matching tier this reads the first record, or shows 0 when there is none.
                mBind.tvExp.text = "经验值 0/${records.firstOrNull()?.growthValueMax ?: 0}"
            }
        }
    }

    /**
     * Loads the season's member records into seasonMemberList, keyed by the current season id.
     */
    fun getSeason() {
        mMeViewModel.seasonMember(memberSeasonDetails!!.id).obs(this) {
            onSuccess {
                seasonMemberList = it.records
            }
            onError {
                showMessage(it.msg)
            }
        }
    }

    /**
     * Key "1" shows the vAll indicator and panel cl1 and hides cl3. Key "2" does the reverse. Any
     * other key changes nothing.
     */
    private fun refreshData(type: String) {
        if (type == "1") {
            mBind.vAll.toVisible()
            mBind.vUse.toInVisible()
            mBind.cl1.toVisible()
            mBind.cl3.toGone()
        } else if (type == "2") {
            mBind.vAll.toInVisible()
            mBind.vUse.toVisible()
            mBind.cl3.toVisible()
            mBind.cl1.toGone()
        }
    }

    private fun initRewardView() {
        // Reward tiers scroll sideways. Each row's locked state depends on memberSeasonDetails at
        // bind time.
        mBind.rvList.linear(orientation = RecyclerView.HORIZONTAL).setup {
            addType<SeasonReward>(R.layout.item_season_reward)
            onBind {
                val item = getModel<Any>()
                when (item) {
                    is SeasonReward -> {
                        getBindingOrNull<ItemSeasonRewardBinding>()?.run {
                            // The badge shows sort plus one, so sort 0 reads "1".
                            tvLevel.text = (item.sort + 1).toString()
                            //头像
                            if (item.equities.isNotEmpty()) {
                                // Prefers the first equity's photo and falls back to the tier's
                                // background image. Both are drawn with corner radius 8.
                                this.ivPortrait.loadRound(item.equities[0].photos, 8)
                            } else {
                                this.ivPortrait.loadRound(item.backgroundImage, 8)
                            }

                            // A tier is locked while the member's growth is below its minimum.
                            // With growth 120, a tier with min 200 is locked and one with min 100
                            // is unlocked. Before the season loads the growth counts as 0, so
                            // every tier with a positive minimum shows as locked.
                            if ((memberSeasonDetails?.memberGrowthValue ?: 0) < item.growthValueMin) {
                                //文字没亮
                                tvPost.background = ViewShapeConfig.commentChoose
                                tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                                tvPost.text = "未解锁"

                                v1.setBackgroundColor(getColorExt(R.color.bg_color))
                                v2.setBackgroundColor(getColorExt(R.color.bg_color))

                                tvLevel.background = getDrawableExt(R.mipmap.ic_ling_grey)
                            } else {
                                // Unlocked tiers switch the badge and both connector views to the
                                // highlight colour.
                                tvLevel.background = getDrawableExt(R.mipmap.ic_ling_blue)
                                v1.setBackgroundColor(getColorExt(R.color.colorPrimary))
                                v2.setBackgroundColor(getColorExt(R.color.colorPrimary))
                                // alreadyGet only picks between the claimed and the claim label.
                                // Locked tiers never reach this check.
                                if (item.alreadyGet) {
                                    tvPost.background = ViewShapeConfig.noVoted
                                    tvPost.setTextColor(getColorExt(R.color.font_blue))
                                    tvPost.text = "已领取"
                                } else {
                                    // 解锁项没领取
                                    tvPost.background = ViewShapeConfig.loginButtonChoose
                                    tvPost.setTextColor(getColorExt(R.color.font_white))
                                    tvPost.text = "领取"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
