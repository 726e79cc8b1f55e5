/*
 * Holds the server calls for the profile, settings, post history, ban list, privacy and season
 * screens. Each public method wraps one call in the request builder from the jetpackmvvm core
 * package and returns a MutableLiveData carrying an ApiResult, which the screen observes for the
 * outcome. Most methods await a deferred from UserRepository inside onRequest, while a few call
 * local helpers that return the value directly. The class has no fields, so the methods can be
 * called in any order and none relies on another having run first.
 */
package com.beldanex.beldanex.data.vm

import androidx.lifecycle.MutableLiveData
import com.beldanex.beldanex.data.model.entity.ApiPagerResponse
import com.beldanex.beldanex.data.model.entity.BanInfo
import com.beldanex.beldanex.data.model.entity.Banner
import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.model.entity.RecentInfo
import com.beldanex.beldanex.data.model.entity.Record
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.model.entity.UnReadCommentInfo
import com.beldanex.beldanex.data.model.entity.UnReadLikedInfo
import com.beldanex.beldanex.data.model.entity.WareInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.core.data.request

class MeViewModel : BaseViewModel() {

    /**
     * All four filters are passed through unchanged and in this order. An empty title, memberId or
     * categoryId is sent as is rather than dropped or replaced.
     */
    fun topicSquareList(
        searchType: Int,
        title: String,
        memberId: String,
        categoryId: String,
    ): MutableLiveData<ApiResult<ArrayList<TopicInfo>>> =
        request<ArrayList<TopicInfo>> {
            onRequest {
                UserRepository.topicSquareList(
                    searchType,
                    title,
                    memberId,
                    categoryId
                ).await()
            }
            // Each call sets loadingType itself. The profile edit methods below use 1 and every
            // other method here uses 0, so changing this value changes how the builder treats
            // loading for that call, not the request that is sent.
            loadingType = 0
        }

    fun userInfo(id: String): MutableLiveData<ApiResult<MemberInfo>> =
        request<MemberInfo> {
            onRequest { UserRepository.userInfo(id).await() }
            loadingType = 0
        }

    fun isAllowStrangerChat(): MutableLiveData<ApiResult<Boolean>> =
        request<Boolean> {
            onRequest { UserRepository.isAllowStrangerChat().await() }
            loadingType = 0
        }

    fun substance(): MutableLiveData<ApiResult<ArrayList<WareInfo>>> =
        request<ArrayList<WareInfo>> {
            onRequest { UserRepository.substance().await() }
            loadingType = 0
        }

    /**
     * Each map in data goes to the repository untouched. Nothing here checks keys or value types,
     * so the caller must build the entries in the shape the wear request expects. An empty list is
     * passed through too.
     */
    fun substanceWear(data: List<Map<String, Any>>): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.substanceWear(data).await() }
            loadingType = 0
        }

    fun mycomment(id: String): MutableLiveData<ApiResult<ArrayList<UnReadCommentInfo>>> =
        request<ArrayList<UnReadCommentInfo>> {
            onRequest { UserRepository.mycomment(id).await() }
            loadingType = 0
        }

    fun myPost(id: String): MutableLiveData<ApiResult<ArrayList<Record>>> =
        request<ArrayList<Record>> {
            onRequest { UserRepository.myPost(id).await() }
            loadingType = 0
        }

    fun myliked(id: String): MutableLiveData<ApiResult<ArrayList<UnReadLikedInfo>>> =
        request<ArrayList<UnReadLikedInfo>> {
            onRequest { UserRepository.myliked(id).await() }
            loadingType = 0
        }

    /**
     * Only nickname and gender are required. upload("nick", gender = 1) sends an empty avatar and
     * an empty introduction.
     */
    fun upload(
        nickname: String,
        avatar: String = "",
        gender: Int,
        introduction: String = ""
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            // The upload request takes avatar first and nickname second, the reverse of this
            // signature. Keep the named mapping if either order changes.
            onRequest { upload(avatar, nickname, gender, introduction) }
            // This 1 matches uploadOnlyAvatar, modify and modifyOnlyNickname, which are the only
            // methods that do not use 0.
            loadingType = 1
        }

    /**
     * The result is typed as String, unlike upload which yields Any, so observers can read the
     * returned value directly as text.
     */
    fun uploadOnlyAvatar(
        avatar: String = ""
    ): MutableLiveData<ApiResult<String>> =
        request<String> {
            // Like meBanner, memberInfo and getAgreement, this calls a helper that returns its
            // value directly, with no deferred awaited here.
            onRequest { uploadOnlyAvatar(avatar) }
            loadingType = 1
        }

    /**
     * Sends nickname, gender and introduction but no avatar. Use upload when the avatar must
     * change in the same request.
     */
    fun modify(
        nickname: String,
        gender: Int,
        introduction: String = ""
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.modify(nickname, gender, introduction).await() }
            loadingType = 1
        }

    /**
     * Only the nickname is forwarded, while modify also sends gender and an introduction that
     * defaults to empty.
     */
    fun modifyOnlyNickname(
        nickname: String
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.modifyOnlyNickname(nickname).await() }
            loadingType = 1
        }

    fun meBanner(): MutableLiveData<ApiResult<Banner>> =
        request<Banner> {
            onRequest { meBannerAwait() }
            loadingType = 0
        }

    fun logoff(): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.logoff().await() }
            loadingType = 0
        }

    fun recentStats(): MutableLiveData<ApiResult<RecentInfo.RecentData>> =
        request<RecentInfo.RecentData> {
            onRequest { UserRepository.recentStats().await() }
            loadingType = 0
        }

    fun trend(): MutableLiveData<ApiResult<ArrayList<RecentInfo.RecentLineData>>> =
        request<ArrayList<RecentInfo.RecentLineData>> {
            onRequest { UserRepository.trend().await() }
            loadingType = 0
        }

    fun banPage(): MutableLiveData<ApiResult<ArrayList<BanInfo>>> =
        request<ArrayList<BanInfo>> {
            onRequest {
                UserRepository.banPage().await()
            }
            loadingType = 0
        }

    fun delBan(id: String): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.delBan(id).await() }
            loadingType = 0
        }

    /**
     * Each toggle forwards one Boolean and yields Any, so the new value does not come back as a
     * typed result. For the stranger chat flag, isAllowStrangerChat is the read side.
     */
    fun toggleStrangerChat(
        allowStrangerChat: Boolean
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.toggleStrangerChat(allowStrangerChat).await() }
            loadingType = 0
        }

    fun togglePushLike(
        allow: Boolean
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.togglePushLike(allow).await() }
            loadingType = 0
        }

    fun togglePushComment(
        allow: Boolean
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.togglePushComment(allow).await() }
            loadingType = 0
        }

    fun togglePushTaged(
        allow: Boolean
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.togglePushTaged(allow).await() }
            loadingType = 0
        }

    fun memberInfo(): MutableLiveData<ApiResult<MemberInfo>> =
        request<MemberInfo> {
            onRequest { memberInfoAwait() }
            loadingType = 0
        }

    /**
     * The JSON string goes out exactly as given. No parsing or validation happens here.
     */
    fun AppBooths(jsonString: String): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest {
                UserRepository.AppBooths(jsonString).await()
            }
            loadingType = 0
        }

    fun tagAllList(memberId: String): MutableLiveData<ApiResult<ArrayList<MemberTagInfo>>> =
        request<ArrayList<MemberTagInfo>> {
            onRequest { UserRepository.tagAllList(memberId).await() }
            loadingType = 0
        }

    /**
     * Only privacyState is required. The three status values default to 1, so
     * privacySetting(false) forwards false, 1, 1, 1 in that order.
     */
    fun privacySetting(
        privacyState: Boolean,
        publicPostStatus: Int = 1,
        publicCommentStatus: Int = 1,
        publicLikeStatus: Int = 1
    ): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest {
                UserRepository.privacySetting(privacyState, publicPostStatus, publicCommentStatus, publicLikeStatus).await()
            }
            loadingType = 0
        }

    /**
     * Returns a paged wrapper rather than a plain list. seasonReward is the only other method here
     * with a paged result.
     */
    fun seasonMember(id: String): MutableLiveData<ApiResult<ApiPagerResponse<Season.SeasonMemberInfo>>> =
        request<ApiPagerResponse<Season.SeasonMemberInfo>> {
            onRequest { UserRepository.seasonMember(id).await() }
            loadingType = 0
        }

    /**
     * id and category are both strings forwarded by position, so swapping them at the call site
     * would not be caught by the compiler.
     */
    fun seasonTask(id: String, category: String): MutableLiveData<ApiResult<ArrayList<Season.SeasonTaskInfo>>> =
        request<ArrayList<Season.SeasonTaskInfo>> {
            onRequest { UserRepository.seasonTask(id,category).await() }
            loadingType = 0
        }

    fun seasonCurrent(): MutableLiveData<ApiResult<Season.SeasonMemberDetails>> =
        request<Season.SeasonMemberDetails> {
            onRequest { UserRepository.seasonCurrent().await() }
            loadingType = 0
        }

    fun rewardAll(): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.rewardAll().await() }
            loadingType = 0
        }

    fun seasonLevel(id: String): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.seasonLevel(id).await() }
            loadingType = 0
        }

    /**
     * The agreement comes back as a loose map with nullable values. Callers look up fields by key
     * and must handle missing or null entries themselves.
     */
    fun getAgreement(title: String): MutableLiveData<ApiResult<HashMap<String, Any?>>> =
        request<HashMap<String, Any?>> {
            onRequest { getAgreementAwait(title) }
            loadingType = 0
        }

    fun seasonReward(id: String): MutableLiveData<ApiResult<ApiPagerResponse<Season.SeasonReward>>> =
        request<ApiPagerResponse<Season.SeasonReward>> {
            onRequest { UserRepository.seasonReward(id).await() }
            loadingType = 0
        }

    /**
     * Takes a single id and yields Any. rewardAll takes no arguments, and both report only success
     * or failure.
     */
    fun getReward(id: String): MutableLiveData<ApiResult<Any>> =
        request<Any> {
            onRequest { UserRepository.getReward(id).await() }
            loadingType = 0
        }

}
