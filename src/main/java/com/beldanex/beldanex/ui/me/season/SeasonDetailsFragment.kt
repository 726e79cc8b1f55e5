/*
 * Shows the member's standing in the current season and that season's reward tiers, and lets the
 * user claim rewards. lazyLoadData starts two independent requests. The current-season response
 * stores memberSeasonDetails, fills the date range and level, and only then requests the reward
 * list, which fills the header through initData before setting the list models. The list binder
 * and initData both read memberSeasonDetails, so this order is required. Claiming one reward or
 * all of them reloads everything through lazyLoadData on success.
 */
package com.beldanex.beldanex.ui.me.season

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.loadAvatar
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.vm.MeViewModel
import com.beldanex.beldanex.databinding.FragmentSeasonDetailsBinding
import com.beldanex.beldanex.databinding.ItemSeasonReward2Binding
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.getDrawableExt
import me.hgj.jetpackmvvm.ext.util.load
import me.hgj.jetpackmvvm.ext.util.loadRound

class SeasonDetailsFragment : BaseFragment<MeViewModel, FragmentSeasonDetailsBinding>() {

    // 会员等级详情
    var memberSeasonDetails: Season.SeasonMemberDetails? = null
    override val showTitle: Boolean
        get() = false
    override val title: String
        get() = "首页"

    /**
     * Falls back to an empty string when no "id" argument exists; newInstance supplies an empty
     * Bundle, so instances built there always resolve to "".
     */
    private val seasonId: String by lazy {
        arguments?.getString("id") ?: ""
    }

    // 经验值历史
    var seasonMemberList = arrayListOf<Season.SeasonMemberInfo>()

    companion object {
        fun newInstance(): SeasonDetailsFragment =
            SeasonDetailsFragment().apply {
                arguments = Bundle().apply { }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.setColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.white)
        )
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        initRewardView()
        // Claims every reward at once, then reloads season details and the reward list.
        mBind.btnDetails.clickNoRepeat {
            mViewModel.rewardAll().obs(this) {
                it.onSuccess {
                    lazyLoadData()
                }
                it.onError {
                    showMessage(it.msg)
                }
            }
        }
    }

    private fun initRewardView() {
        mBind.rvList.linear().setup {
            addType<Season.SeasonReward>(R.layout.item_season_reward2)
            onBind {
                // Only SeasonReward is registered with addType, so other model types get no
                // binding.
                when (val m = getModel<Any>()) {
                    is Season.SeasonReward -> {
                        getBindingOrNull<ItemSeasonReward2Binding>()?.apply {
                            tvLevelName.text = m.levelName
                            // sort is zero-based, so the tier with sort 0 is labelled "1".
                            tvLevel.text = "${m.sort + 1}"
                            // Shows the first equity's name and photo; a tier with no equities
                            // shows its background image and no name.
                            if (m.equities.isNotEmpty()) {
                                tvGoodsName.text = m.equities[0].name
                                ivPortrait.loadRound(m.equities[0].photos, 8)
                            } else {
                                tvGoodsName.text = ""
                                ivPortrait.loadRound(m.backgroundImage, 8)
                            }
                            // 判断会员的赛季经验值是否大于最小值
                            if ((memberSeasonDetails?.memberGrowthValue ?: 0) < m.growthValueMin) {
                                tvPost.background = ViewShapeConfig.commentChoose
                                tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                                tvPost.text = "未解锁"
                                v1.setBackgroundColor(getColorExt(R.color.bg_color))
                                v2.setBackgroundColor(getColorExt(R.color.bg_color))
                                tvLevel.background= getDrawableExt(R.mipmap.ic_ling_grey)
                            } else {
                                tvLevel.background= getDrawableExt(R.mipmap.ic_ling_blue)
                                v1.setBackgroundColor(getColorExt(R.color.colorPrimary))
                                v2.setBackgroundColor(getColorExt(R.color.colorPrimary))
                                // For unlocked tiers, the button shows either claimed or
                                // claimable.
                                if (m.alreadyGet) {
                                    tvPost.background = ViewShapeConfig.noVoted
                                    tvPost.setTextColor(getColorExt(R.color.font_blue))
                                    tvPost.text = "已领取"
                                } else {
                                    tvPost.background = ViewShapeConfig.loginButtonChoose
                                    tvPost.setTextColor(getColorExt(R.color.font_white))
                                    tvPost.text = "领取"
                                }
                            }
                        }
                    }
                }
            }
            onClick(R.id.tvPost) {
                val reward = getModel<Season.SeasonReward>()
                // Only alreadyGet gates the request here; a successful claim reloads the screen so
                // the button state refreshes.
                if (!reward.alreadyGet) {
                    mViewModel.getReward(reward.id).obs(this@SeasonDetailsFragment) {
                        it.onSuccess {
                            lazyLoadData()
                        }
                        it.onError {
                            showMessage(it.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * The experience-history and current-season requests run independently; the reward list waits
     * for the current season.
     */
    override fun lazyLoadData() {
        // 获取会员赛季的经验值
        mViewModel.seasonMember(seasonId).obs(this) {
            it.onSuccess {
                seasonMemberList = it.records
            }
            it.onError {
                showMessage(it.msg)
            }
        }
        // 获取当前会员所在的赛季
        mViewModel.seasonCurrent().obs(this) {
            it.onSuccess {
                memberSeasonDetails = it
                try {
                    // Keeps the text before the first space of each date and joins the two parts
                    // with a hyphen; on an exception it shows the raw strings.
                    mBind.tvTime.text =
                        "${it.startDate.split(" ")[0]}-${it.endDate.split(" ")[0]}"
                } catch (e: Exception) {
                    mBind.tvTime.text = "${it.startDate}-${it.endDate}"
                }
                mBind.ivIcon.text = it.memberLevel

                // Requested only after memberSeasonDetails is set, because the binder and initData
                // read it.
                getSeasonReward()
            }
            it.onError {
                showMessage(it.msg)
            }
        }
    }

    private fun getSeasonReward() {
        // 获取赛季奖励列表
        mViewModel.seasonReward(seasonId).obs(this) {
            it.onSuccess {
                // Fills the header before the list is bound.
                initData(it.records)
                mBind.rvList.setModels(it.records)
            }
            it.onError {
                showMessage(it.msg)
            }
        }
    }

    fun initData(records: ArrayList<Season.SeasonReward>) {
        // The member's current tier is the record whose id equals memberLevelId.
        val reward = records.find {
            it.id == memberSeasonDetails!!.memberLevelId
        }

        // The header is filled only when cached member info exists.
        CacheConfig.memberInfo?.apply {
            mBind.ivPortrait.loadAvatar(avatar, gender)
            mBind.tvNickName.text = nickname
            val index = records.indexOfFirst {
                it.id == memberSeasonDetails!!.memberLevelId
            }
            // indexOfFirst returns -1 when there is no match, which shows "Lv 0"; a match on the
            // third record shows "Lv 3".
            mBind.tvLevel.text = "Lv ${index + 1}"
            reward?.apply {
                mBind.ivLevel.load(backgroundImage)
                mBind.tvExp.text = "经验值 ${memberSeasonDetails!!.memberGrowthValue}/$growthValueMax"
            } ?: run {
                if (records.isEmpty()) return@run
                mBind.tvExp.text = "经验值 0/${records[0].growthValueMax}"
                mBind.ivLevel.load(records[0].backgroundImage)
            }
        }

    }

}
