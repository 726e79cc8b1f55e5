/*
 * Builds a bottom sheet of actions for a topic post, comment or comment record, chosen by the
 * runtime type of data. Construction inflates the binding, reveals the actions that fit that type,
 * and wires the click handlers; show() must then be called to display it. Handlers call mViewModel
 * requests observed on the lifecycle fragment, or navigate, and report back through onDismiss:
 * null from tv1, 0 after opening the report screen, and 1 after a share, block or delete.
 */
package com.beldanex.beldanex.utils.view.comment

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldanex.beldanex.core.base.BaseCommentFragment
import com.beldanex.beldanex.core.ext.nav
import com.beldanex.beldanex.core.ext.shareTextToSystem
import com.beldanex.beldanex.core.ext.toVisible
import com.beldanex.beldanex.data.model.CacheConfig
import com.beldanex.beldanex.data.model.entity.CommentInfo
import com.beldanex.beldanex.data.model.entity.CommentRecord
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.vm.TopicViewModel
import com.beldanex.beldanex.databinding.BottomCommentOptionBinding
import com.beldanex.beldanex.ui.home.ArticleDetailFragment
import com.beldanex.beldanex.ui.home.ArticleDetailFragmentDirections
import com.beldanex.beldanex.ui.home.QuestionDetailFragment
import com.beldanex.beldanex.ui.home.QuestionDetailFragmentDirections
import me.hgj.jetpackmvvm.core.data.obs
import me.hgj.jetpackmvvm.ext.util.clickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJsonStr

/**
 * The runtime type of data selects both the visible actions and the handlers. The lifecycle
 * fragment owns request observation and navigation, and its concrete type decides the report
 * route.
 */
class CommentOptionSheetDialog(
    private val context: Context,
    private var data: Any,
    private val mViewModel: TopicViewModel,
    private val lifecycle: BaseCommentFragment<*, *>,
    private val onDismiss: (Int?) -> Unit,
) {

    /**
     * These are declared before init, so dialog and mBind are already set when initView and
     * initClick run, because Kotlin runs initializers in source order.
     */
    private val dialog = BottomSheetDialog(context)
    private val mBind = BottomCommentOptionBinding.inflate(LayoutInflater.from(context))

    init {
        initView()
        initClick()
    }

    private fun initClick() {
        // Closes without any request and reports null, which keeps it distinct from the 0 and 1
        // results of the other actions.
        mBind.tv1.clickNoRepeat {
            dialog.dismiss()
            onDismiss(null)
        }
        mBind.tv2.clickNoRepeat {
            // Only a TopicPostInfo is shared; for any other type the click does nothing and the
            // sheet stays open.
            when (data) {
                is TopicPostInfo -> {
                    val topicPostInfo = data as TopicPostInfo
                    val context = lifecycle.requireContext()
                    // The shared text is the topic title, two spaces, and then a fixed share link
                    // that ends with the topic id.
                    context.shareTextToSystem(topicPostInfo.topicTitle + "  http://203.0.113.10/share.html?path=%2Ftopic%2FtopicPages%3Fid%3D${topicPostInfo.topicId}")
                    dialog.dismiss()
                    onDismiss(1)
                }

            }
        }
        mBind.tv3.clickNoRepeat {
            when (data) {
                is TopicPostInfo -> {
                    val topicPostInfo = data as TopicPostInfo
                    // Blocks the post with type "1"; the sheet closes and reports 1 only on
                    // success, so a failed request leaves it open.
                    mViewModel.blocksContent(topicPostInfo.id, "1").obs(lifecycle) {
                        onSuccess {
                            dialog.dismiss()
                            onDismiss(1)
                        }
                    }
                }
            }
        }
        mBind.tv4.clickNoRepeat {
            // Every supported type fills the same seven keys, with the reporter taken from the
            // cached member, where !! throws if none is set. For any other data type the map stays
            // empty.
            val map = HashMap<String, Any?>()
            when (data) {
                is TopicPostInfo -> {
                    val topicPostInfo = data as TopicPostInfo
                    map["reportType"] = "1"
                    map["reportContent"] = topicPostInfo.content
                    map["reporterUid"] = CacheConfig.memberInfo!!.id
                    map["reporterName"] = CacheConfig.memberInfo!!.nickname
                    map["reportedUid"] = topicPostInfo.memberId
                    map["reportedName"] = topicPostInfo.nickName
                    map["postId"] = topicPostInfo.id
                }
                is CommentInfo -> {
                    val commentInfo = data as CommentInfo
                    map["reportType"] = "1"
                    map["reportContent"] = commentInfo.content
                    map["reporterUid"] = CacheConfig.memberInfo!!.id
                    map["reporterName"] = CacheConfig.memberInfo!!.nickname
                    map["reportedUid"] = commentInfo.memberId
                    map["reportedName"] = commentInfo.memberName
                    map["postId"] = commentInfo.postId
                }
                is CommentRecord -> {
                    val commentRecord = data as CommentRecord
                    map["reportType"] = "1"
                    map["reportContent"] = commentRecord.content
                    map["reporterUid"] = CacheConfig.memberInfo!!.id
                    map["reporterName"] = CacheConfig.memberInfo!!.nickname
                    map["reportedUid"] = commentRecord.memberId
                    map["reportedName"] = commentRecord.memberName
                    map["postId"] = commentRecord.postId
                }
            }
            // Only these two fragment types navigate, passing the map as a JSON string; from any
            // other fragment nothing opens, but the sheet still closes and reports 0.
            when (lifecycle) {
                is ArticleDetailFragment -> lifecycle.nav().navigate(ArticleDetailFragmentDirections.toReport(map.toJsonStr()))
                is QuestionDetailFragment -> lifecycle.nav().navigate(QuestionDetailFragmentDirections.toReport(map.toJsonStr()))
            }
            dialog.dismiss()
            onDismiss(0)
        }

        mBind.tv5.clickNoRepeat {
            // Posts are deleted through postDel and both comment types through commentDel by id;
            // the sheet closes and reports 1 only after a successful response.
            when (data) {
                is TopicPostInfo -> {
                    val topicPostInfo = data as TopicPostInfo
                    mViewModel.postDel(topicPostInfo.id).obs(lifecycle) {
                        onSuccess {
                            dialog.dismiss()
                            onDismiss(1)
                        }
                    }
                }
                is CommentInfo -> {
                    val commentInfo = data as CommentInfo
                    mViewModel.commentDel(commentInfo.id).obs(lifecycle) {
                        onSuccess {
                            dialog.dismiss()
                            onDismiss(1)
                        }
                    }
                }
                is CommentRecord -> {
                    val commentRecord = data as CommentRecord
                    mViewModel.commentDel(commentRecord.id).obs(lifecycle) {
                        onSuccess {
                            dialog.dismiss()
                            onDismiss(1)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // Posts reveal tv2 and tv3 (share, block), and both comment types reveal tv1. tv5 (delete)
        // appears only when the item's memberId equals the cached member's id.
        when (data) {
            is TopicPostInfo -> {
                val topicPostInfo = data as TopicPostInfo
                mBind.tv2.toVisible()
                mBind.tv3.toVisible()
                if (topicPostInfo.memberId == CacheConfig.memberInfo!!.id) {
                    mBind.tv5.toVisible()
                }
            }
            is CommentInfo -> {
                val commentInfo = data as CommentInfo
                mBind.tv1.toVisible()
                if (commentInfo.memberId == CacheConfig.memberInfo!!.id) {
                    mBind.tv5.toVisible()
                }
            }
            is CommentRecord -> {
                val commentRecord = data as CommentRecord
                mBind.tv1.toVisible()
                if (commentRecord.memberId == CacheConfig.memberInfo!!.id) {
                    mBind.tv5.toVisible()
                }
            }
        }

        dialog.setContentView(mBind.root)
    }

    fun show() {
        dialog.show()
    }
}
