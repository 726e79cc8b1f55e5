/*
 * Exposes the topic, post, comment, tag, like, vote, questionnaire, report and season endpoints to
 * the UI as LiveData. Each method wraps one request function in the library's request builder,
 * passes its arguments through unchanged, and returns a MutableLiveData holding an ApiResult of
 * the response type. The class keeps no fields, so calls need no particular order, and callers get
 * the outcome by observing the returned LiveData. Apart from which request is called, the builders
 * differ only in loadingType: commentAdd, postAdd, postUpdate and upload set it to 1, and every
 * other method sets it to 0.
 */
package com.beldanex.beldanex.data.vm

import androidx.lifecycle.MutableLiveData
import com.beldanex.beldanex.data.model.entity.Banner
import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.model.entity.CommentInfo
import com.beldanex.beldanex.data.model.entity.CommentRecord
import com.beldanex.beldanex.data.model.entity.LikeRecord
import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.model.entity.PostPic
import com.beldanex.beldanex.data.model.entity.QuestionnaireInfo
import com.beldanex.beldanex.data.model.entity.QuestionnaireResults
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.model.entity.TagInfo
import com.beldanex.beldanex.data.model.entity.TagRecord
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.model.entity.topicCommentListRequest
import com.beldanex.beldanex.data.model.entity.topicHomeListRequest
import com.beldanex.beldanex.data.model.entity.topicInfoRequest
import com.beldanex.beldanex.data.model.entity.topicLikeListRequest
import com.beldanex.beldanex.data.model.entity.topicLikeRequest
import com.beldanex.beldanex.data.model.entity.topicPostInfoRequest
import com.beldanex.beldanex.data.model.entity.topicPostListRequest
import com.beldanex.beldanex.data.model.entity.topicSquareListRequest
import com.beldanex.beldanex.data.model.entity.topicTagRecordListRequest
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.core.data.request
import java.io.File

/**
 * Declares no properties, so all data moves through method arguments and the returned LiveData.
 */
class TopicViewModel : BaseViewModel() {


    //    ***********************   40-站点相关  ***********************

    /**
     * 平台获取站点人员当前赛季详情
     */
    fun seasonCurrent(): MutableLiveData<ApiResult<Season.SeasonMemberDetails>> =
        request {
            // Takes no arguments, so nothing in this method selects which member's season detail
            // comes back.
            onRequest { seasonCurrentRequest() }
            loadingType = 0
        }

    /**
     * 平台站点相关：我点击了差配(播放)
     */
    fun AppBooths(jsonString: String): MutableLiveData<ApiResult<Any>> =
        request {
            // The body arrives as a ready-made JSON string and is forwarded as is. The same
            // applies to reportsAdd and reportsChat.
            onRequest { AppBoothsRequest(jsonString) }
            loadingType = 0
        }

    /**
     * 平台站点相关：我登陆了
     */
    fun seasonLogin(seasonId: String): MutableLiveData<ApiResult<Any>> =
        request {
            // seasonLogin and seasonOnline take the same seasonId string and differ only in the
            // request they forward it to, so the caller chooses between them by event, not by
            // argument.
            onRequest { seasonLoginRequest(seasonId) }
            loadingType = 0
        }

    /**
     * 平台站点相关：我上线了
     */
    fun seasonOnline(seasonId: String): MutableLiveData<ApiResult<Any>> =
        request {
            onRequest { seasonOnlineRequest(seasonId) }
            loadingType = 0
        }

//    ***********************   40-站点相关  ***********************

//    ***********************   35-帖子相关  ***********************

    /**
     * 平台帖子相关：会员信息
     */
    fun memberInfo(): MutableLiveData<ApiResult<MemberInfo>> =
        request {
            // The result is a single MemberInfo rather than a list, unlike most reads in this
            // class.
            onRequest { memberInfoRequest() }
            loadingType = 0
        }



//    ***********************   35-帖子相关  ***********************

//    ***********************   15-话题相关  ***********************

    /**
     * 平台广场和首页话题列表
     */
    fun topicHomeList(): MutableLiveData<ApiResult<ArrayList<Any>>> =
        request {
            // Elements come back typed as Any, so the observer must check or cast each item before
            // use; no element type is enforced here.
            onRequest { topicHomeListRequest() }
            loadingType = 0
        }

    /**
     * 平台启动页图片
     */
    fun cp(name: String): MutableLiveData<ApiResult<Banner>> =
        request {
            // name is forwarded unchanged, and the result is a single Banner rather than a list.
            onRequest { cpRequest(name) }
            loadingType = 0
        }

    /**
     * 平台用户未读通知
     */
    fun getUnRead(type: String): MutableLiveData<ApiResult<ArrayList<out Any>>> =
        request {
            // The out projection lets the request supply a list of any element type, but the
            // observer can only read items as Any and cannot add to the list.
            onRequest { getUnReadRequest(type) }
            loadingType = 0
        }

    /**
     * 平台获取私聊话题列表
     */
    fun discussiontopicList(): MutableLiveData<ApiResult<ArrayList<TopicInfo>>> =
        request {
            onRequest { discussiontopicListRequest() }
            loadingType = 0
        }

    /**
     * 平台检查是否被屏蔽返回屏蔽信息
     */
    fun blocksContent(targetId: String, targetType : String): MutableLiveData<ApiResult<Any>> =
        request {
            // Both identifiers are strings, including targetType, whereas topicLike and
            // topicUnLike take the target type as an Int.
            onRequest { blocksContentRequest(targetId, targetType) }
            loadingType = 0
        }

    /**
     * 评论添加
     */
    fun commentAdd(map: HashMap<String, Any?>, file: File?): MutableLiveData<ApiResult<Any>> =
        request {
            // The arguments are swapped on the way through, with the file first and the field map
            // second. A null file is passed on as null, so this method itself lets a comment be
            // sent without an attachment.
            onRequest { commentAddRequest(file, map) }
            loadingType = 1
        }

    /**
     * 删除评论
     */
    fun commentDel(id: String): MutableLiveData<ApiResult<Any>> =
        request {
            // Deletes by id alone and asks for no confirmation, so any prompt has to come from the
            // caller.
            onRequest { commentDelRequest(id) }
            loadingType = 0
        }

    /**
     * 评论详情
     */
    fun commentInfo(id: String): MutableLiveData<ApiResult<CommentInfo>> =
        request {
            // Fetches one CommentInfo, the same type that topicCommentList returns as a list.
            onRequest { commentInfoRequest(id) }
            loadingType = 0
        }

    /**
     * 删除帖子
     */
    fun postDel(id: String): MutableLiveData<ApiResult<Any>> =
        request {
            onRequest { postDelRequest(id) }
            loadingType = 0
        }

    /**
     * 帖子添加
     */
    fun postAdd(map: Map<String, Any?>): MutableLiveData<ApiResult<Any>> =
        request {
            // postAdd and postUpdate take the same read-only map. Whether a post is created or
            // changed depends only on which method is called, and since neither has an id
            // parameter, anything identifying the post must travel inside the map.
            onRequest { postAddRequest(map) }
            loadingType = 1
        }

    /**
     * 帖子修改
     */
    fun postUpdate(map: Map<String, Any?>): MutableLiveData<ApiResult<Any>> =
        request {
            onRequest { postUpdateRequest(map) }
            loadingType = 1
        }

    /**
     * 标签列表
     */
    fun tagList(targetId: String): MutableLiveData<ApiResult<ArrayList<TagInfo>>> =
        request {
            // Filters by one targetId and returns TagInfo, while topicTagRecordList also takes a
            // targetType and returns TagRecord.
            onRequest { tagListRequest(targetId) }
            loadingType = 0
        }


    /**
     * 子评论列表
     */
    fun childlist(targetId: String, postId : String): MutableLiveData<ApiResult<ArrayList<CommentRecord>>> =
        request {
            // targetId is passed before postId, in the same order the caller supplies them.
            onRequest { childlistRequest(targetId, postId) }
            loadingType = 0
        }

    /**
     * 标签添加
     */
    fun tagAdd(tags: List<Map<String, Any>>): MutableLiveData<ApiResult<Any>> =
        request {
            // Each map is one tag, and its values are non-null Any, unlike the nullable values
            // allowed in the postAdd and commentAdd maps.
            onRequest { tagAddRequest(tags) }
            loadingType = 0
        }

    /**
     * 帖子上传
     */
    fun upload(file: File): MutableLiveData<ApiResult<PostPic>> =
        request {
            // Unlike in commentAdd, the file is required here, and the response is parsed as
            // PostPic.
            onRequest { uploadRequest(file) }
            loadingType = 1
        }

    /**
     * 分类列表2
     */
    fun categoryList2(): MutableLiveData<ApiResult<ArrayList<CategoryItem>>> =
        request {
            // Takes no filter and requests the whole CategoryItem list in one call.
            onRequest { categoryList2Request() }
            loadingType = 0
        }

    /**
     * 话题详情
     *
     * @param id 话题id
     */
    fun topicInfo(id: String): MutableLiveData<ApiResult<TopicInfo>> =
        request {
            // Returns TopicInfo, while topicPostInfo returns TopicPostInfo for the same kind of
            // string id.
            onRequest { topicInfoRequest(id) }
            loadingType = 0
        }

    /**
     * 意见反馈添加
     */
    fun userFeedback(shortDescription: String, categoryId: Int, images: List<String>): MutableLiveData<ApiResult<Any>> =
        request {
            // images are passed as strings, not files, so this call sends no file data itself;
            // categoryId is the only Int argument.
            onRequest { userFeedbackRequest(shortDescription , categoryId , images) }
            loadingType = 0
        }

    /**
     * 老管理举报帖子，评论，回复，私聊
     */
    fun reportsAdd(jsonString: String): MutableLiveData<ApiResult<Any>> =
        request {
            onRequest { reportsAddRequest(jsonString) }
            loadingType = 0
        }

    /**
     * 老管理被举报的聊天记录列表
     */
    fun reportsChat(jsonString: String): MutableLiveData<ApiResult<Any>> =
        request {
            onRequest { reportsChatRequest(jsonString) }
            loadingType = 0
        }

    /**
     * 话题投票(话题下面阵营投票)
     */
    fun topicVote(id: String): MutableLiveData<ApiResult<Any>> =
        request {
            // Votes with a single id, whereas postVote needs six ids.
            onRequest { topicVoteRequest(id) }
            loadingType = 0
        }

    /**
     * 话题-阵营详情
     */
    fun campInfo(id: String): MutableLiveData<ApiResult<CampInfo>> =
        request {
            onRequest { campInfoRequest(id) }
            loadingType = 0
        }

    /**
     * 话题-话题详情
     */
    fun topicPostInfo(id: String): MutableLiveData<ApiResult<TopicPostInfo>> =
        request {
            onRequest { topicPostInfoRequest(id) }
            loadingType = 0
        }

    /**
     * 话题-话题广场话题列表
     */
    fun topicSquareList(searchType: Int, title: String, memberId: String, categoryId: String): MutableLiveData<ApiResult<ArrayList<TopicInfo>>> =
        request {
            // All four filters are always forwarded, and empty strings are not dropped here, so
            // the request function decides what an empty title, memberId or categoryId means.
            onRequest { topicSquareListRequest(searchType, title, memberId, categoryId) }
            loadingType = 0
        }

    /**
     * 投票
     */
    fun postVote(
        id: String,
        topicId: String,
        postId: String,
        voteId: String,
        memberId: String,
        optionId: String
    ): MutableLiveData<ApiResult<Any>> = request {
        // The six ids are forwarded in declaration order and are all Strings, so swapping two at
        // the call site still compiles but sends the wrong values.
        onRequest { postVoteRequest(id, topicId, postId, voteId, memberId, optionId) }
        loadingType = 0
    }

    /**
     * 全部阵营列表
     */
    fun allCampInfo(id: String): MutableLiveData<ApiResult<ArrayList<CampInfo>>> =
        request {
            // Returns every CampInfo for the given id as a list, whereas campInfo returns one.
            onRequest { allCampInfoRequest(id) }
            loadingType = 0
        }

    /**
     * 话题-话题喜欢列表
     */
    fun topicLikeList(targetId: String,targetType:String): MutableLiveData<ApiResult<ArrayList<LikeRecord>>> =
        request {
            // targetType is a String here, although topicLike and topicUnLike take it as an Int,
            // so callers must convert between the two forms.
            onRequest { topicLikeListRequest(targetId, targetType) }
            loadingType = 0
        }

    /**
     * 话题-话题标签列表
     */
    fun topicTagRecordList(targetId: String,targetType:String): MutableLiveData<ApiResult<ArrayList<TagRecord>>> =
        request {
            onRequest { topicTagRecordListRequest(targetId, targetType) }
            loadingType = 0
        }

    /**
     * 话题-话题评论列表
     */
    fun topicCommentList(id: String): MutableLiveData<ApiResult<ArrayList<CommentInfo>>> =
        request {
            // topicCommentList and topicPostList each take one id and differ only in the request
            // they call and the element type.
            onRequest { topicCommentListRequest(id) }
            loadingType = 0
        }

    /**
     * 话题-话题帖子列表
     */
    fun topicPostList(id: String): MutableLiveData<ApiResult<ArrayList<TopicPostInfo>>> =
        request {
            onRequest { topicPostListRequest(id) }
            loadingType = 0
        }

    /**
     * 问卷详情
     */
    fun questionnaireInfo(id: String): MutableLiveData<ApiResult<QuestionnaireInfo>> =
        request {
            onRequest { questionnaireInfoRequest(id) }
            loadingType = 0
        }

    /**
     * 用户提交问卷
     */
    fun saveResults(answer: String): MutableLiveData<ApiResult<QuestionnaireResults>> =
        request {
            // answer is a single string carrying the whole submission, and the reply is parsed as
            // QuestionnaireResults.
            onRequest { saveResultsRequest(answer) }
            loadingType = 0
        }

    /**
     * 喜欢操作
     * @param targetType	1-帖子 2-评论 3-回复
     * @param targetId 目标id 当前是哪个帖子、评论、回复
     * @param likedMemberId 被喜欢的会员
     */
    fun topicLike(
        targetType: Int,
        targetId: String,
        memberId: String,
        likedMemberId: String
    ): MutableLiveData<ApiResult<Any>> =
        request {
            // memberId, which the doc above leaves undescribed, is forwarded between targetId and
            // likedMemberId. topicUnLike uses the same argument order, so one set of values can
            // serve both calls.
            onRequest { topicLikeRequest(targetType, targetId, memberId, likedMemberId) }
            loadingType = 0
        }

    /**
     * 话题站队
     * @param standSide 选择的阵营
     * @param topicId 话题id
     */
    fun stand(standSide: Int, topicId: String): MutableLiveData<ApiResult<TopicInfo>> =
        request {
            // standSide is an Int sent alongside the topic id, and the reply is parsed as
            // TopicInfo.
            onRequest { standRequest(standSide, topicId) }
            loadingType = 0
        }

    /**
     * 取消喜欢
     * @param targetType	1-帖子 2-评论 3-回复
     * @param targetId 目标id 当前是哪个帖子、评论、回复
     * @param likedMemberId 被喜欢的会员
     */
    fun topicUnLike(
        targetType: Int,
        targetId: String,
        memberId: String,
        likedMemberId: String
    ): MutableLiveData<ApiResult<Any>> =
        request {
            onRequest { topicUnLikeRequest(targetType, targetId, memberId, likedMemberId) }
            loadingType = 0
        }

    /**
     * 设置显示状态
     * @param showType 显示类型
     * @param id 目标id
     * @param showStatus 已读状态
     */
    fun showstatus(showType: Int, id : String, showStatus: Int): MutableLiveData<ApiResult<Any>> =
        request {
            // showType, id and showStatus are forwarded in the order given, with both flags as
            // Ints whose values are not defined in this class.
            onRequest { showstatusRequest(showType , id , showStatus) }
            loadingType = 0
        }


//    ***********************   15-话题相关  ***********************
}
