/*
 * Shows a search screen that lists topics filtered by the typed text and a selected category. Each
 * edit of the search box and each category tap call searchGround, which asks TopicViewModel for
 * topics and replaces the result list. Only the reply to the most recent request is shown.
 * lazyLoadData first loads the categories and builds the horizontal type row, and only then runs
 * the first search. Voting from the list calls toVote, which updates the matching row in place
 * rather than searching again.
 */
package com.beldanex.beldanex.ui.home

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.beldanex.beldanex.R
import com.beldanex.beldanex.core.base.BaseFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.toGone
import com.beldanex.beldanex.core.ext.toInVisible
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.ViewShapeConfig
import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.FragmentSearchBinding
import com.beldanex.beldanex.databinding.ItemSearchResultBinding
import com.beldanex.beldanex.databinding.ItemSearchTypeBinding

import java.lang.reflect.InvocationTargetException

import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.getColorExt
import me.hgj.jetpackmvvm.ext.util.load

class SearchFragment : BaseFragment<TopicViewModel, FragmentSearchBinding>() {

    /**
     * Category id passed as the last argument of every topicSquareList call. It is replaced by the
     * tapped category's id in the type row's click handler.
     */
    var mCurrentId = ""

    /**
     * Request counter; searchGround increments it per call and captures the new value, so a
     * success reply whose captured value no longer matches is dropped.
     */
    private var mSearchSeq = 0

    companion object {
        fun newInstance(): SearchFragment {
            val args = Bundle()
            val fragment: SearchFragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val showTitle: Boolean = false

    override val title: String = "首页"

    /**
     * Every change to the search text fires a new search immediately, with no delay or batching.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivBack.clickNoRepeat {
            nav().navigateUp()
        }
        initResultList()
        mBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchGround()
            }

        })
    }

    fun initResultList() {
        mBind.rvSearch.linear().setup {
            addType<TopicInfo>(R.layout.item_search_result)
            // A topic the user has not voted on is voted on from this button. An already voted
            // topic opens its detail page instead, the same as tapping the row.
            onClick(R.id.tvPost) {
                val item = getModel<TopicInfo>()
                if (item.isVoted) {
                    nav().navigate(SearchFragmentDirections.toArticleDetailFragment(item.id))
                } else toVote(item.id)
            }
            onClick(R.id.llItem) {
                val item = getModel<TopicInfo>()
                nav().navigate(SearchFragmentDirections.toArticleDetailFragment(item.id))
            }
            onBind {
                val item = getModel<TopicInfo>()
                // Reuse the holder's cached binding; bind the item view once when none is cached
                val binding = if (viewBinding == null) {
                    try {
                        (ItemSearchResultBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as? ItemSearchResultBinding)
                            .also { viewBinding = it }
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    viewBinding as? ItemSearchResultBinding
                }
                binding?.let { vb ->
                    vb.tvTitle.text = item.title
                    vb.tvResult.text = item.votedCount.toString() + "人已投票"
                    if (item.isVoted) {
                        vb.tvPost.text = "看一看"
                        vb.tvPost.setTextColor(getColorExt(R.color.font_light_grey))
                        vb.tvPost.background = ViewShapeConfig.isVoted
                    } else {
                        vb.tvPost.text = "投一票"
                        vb.tvPost.setTextColor(getColorExt(R.color.font_blue))
                        vb.tvPost.background = ViewShapeConfig.noVoted
                    }
                    // The first three rows show rank images no1 to no3 and hide the number text.
                    // Every later row shows its one-based rank; for example, position 3 shows "4".
                    // Here ivNo is made invisible rather than gone, so it keeps its space in the
                    // row.
                    when (adapterPosition) {
                        0 -> {
                            vb.ivNo.toVisible()
                            vb.ivNo.load(R.mipmap.no1)
                            vb.tvNo.toGone()
                        }
                        1 -> {
                            vb.ivNo.toVisible()
                            vb.ivNo.load(R.mipmap.no2)
                            vb.tvNo.toGone()
                        }
                        2 -> {
                            vb.ivNo.toVisible()
                            vb.ivNo.load(R.mipmap.no3)
                            vb.tvNo.toGone()
                        }
                        else -> {
                            vb.ivNo.toInVisible()
                            vb.tvNo.toVisible()
                            vb.tvNo.text = (position + 1).toString()
                        }
                    }
                }
            }
        }
    }

    fun toVote(id: String) {
        // After a successful vote, the topic is looked up by id in the list currently shown. That
        // list may have been replaced by a newer search since the vote began. If the topic is no
        // longer there, nothing changes.
        mViewModel.topicVote(id).obs(this) {
            it.onSuccess { _ ->
                mBind.rvSearch.models?.let { models ->
                    val index = models.indexOfFirst { m -> (m as? TopicInfo)?.id == id }
                    if (index < 0) return@let
                    val item = models[index] as TopicInfo
                    item.isVoted = true
                    // The count is raised locally by one and only that row is redrawn, so the
                    // button switches to the voted style without reloading the list.
                    item.votedCount = item.votedCount + 1
                    mBind.rvSearch.adapter?.notifyItemChanged(index)
                }
            }
            it.onError { error ->
                showMessage(error.msg)
            }
        }
    }

    override fun lazyLoadData() {
        // Categories must load before the first search so that the type row exists. The search
        // therefore runs only from this success branch.
        mViewModel.categoryList2().obs(this) {
            it.onSuccess { list ->
                initTypeList(list)
                searchGround()
            }
            it.onError { error ->
                showMessage(error.msg)
            }
        }
    }

    /**
     * The passed list is changed in place. An entry labelled "全部" is inserted at index 0 and
     * marked selected, and the same list becomes the adapter's models.
     */
    fun initTypeList(infos: ArrayList<CategoryItem>) {
        infos.add(
            0,
            CategoryItem("", "全部", "", "", 0, 0, true)
        )
        mBind.rvType.linear(RecyclerView.HORIZONTAL).setup {
            addType<CategoryItem>(R.layout.item_search_type)
            onClick(R.id.tvType) {
                val item = getModel<CategoryItem>()
                // Selection is kept as a flag on the items: all flags are cleared and then the
                // tapped one is set. The whole row is redrawn because the previously selected
                // entry may be anywhere in it.
                for (category in infos) category.isSelected = false
                item.isSelected = true
                notifyDataSetChanged()
                mCurrentId = item.id
                searchGround()
            }
            onBind {
                val item = getModel<CategoryItem>()
                // Reuse the holder's cached binding; bind the item view once when none is cached
                val binding = if (viewBinding == null) {
                    try {
                        (ItemSearchTypeBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as? ItemSearchTypeBinding)
                            .also { viewBinding = it }
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    viewBinding as? ItemSearchTypeBinding
                }
                binding?.let { vb ->
                    vb.tvType.text = item.categoryName
                    // Both states use the same text size, so only the colour marks the selected
                    // category.
                    if (item.isSelected) {
                        vb.tvType.textSize = 16f
                        vb.tvType.setTextColor(getColorExt(R.color.font_black))

                    } else {
                        vb.tvType.textSize = 16f
                        vb.tvType.setTextColor(getColorExt(R.color.font_light_grey))
                    }
                }

            }
        }.models = infos
    }

    fun searchGround() {
        val searchStr = mBind.etSearch.text.toString()
        // The value captured here is compared when the reply arrives. For example, typing "a" then
        // "ab" sends requests 1 and 2; if request 1 answers last, it is ignored.
        val seq = ++mSearchSeq
        // Mode 2 is sent for an empty query and mode 1 when text is present.
        var type = 2
        if (!TextUtils.isEmpty(searchStr)) {
            type = 1
        }
        mViewModel.topicSquareList(
            type,
            searchStr,
            CacheConfig.memberInfo!!.id,
            mCurrentId
        ).obs(this) {
            it.onSuccess { list ->
                if (seq != mSearchSeq) return@onSuccess
                // An empty result shows the noData view, but the list is still replaced with the
                // empty list so that old results disappear.
                if (list.isEmpty()) {
                    mBind.noData.toVisible()
                } else {
                    mBind.noData.toGone()
                }
                mBind.rvSearch.models = list
            }
            it.onError { error ->
                showMessage(error.msg)
            }
        }
    }

    fun initData(it: CampInfo) {
    }
}
