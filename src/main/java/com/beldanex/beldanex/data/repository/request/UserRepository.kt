/*
 * Wraps each server endpoint the app calls in a function that builds an RxHttp request and returns
 * an Await or CallAwait for its parsed result. Building sends nothing; the request goes out only
 * when the caller awaits it. Each function picks a verb and a body style (JSON object, JSON array,
 * form, or path and query text filled through %s) and adds its fields. It then hands a parser the
 * full generic Java type from typeOf, and KType.javaType is why the file opts in to
 * ExperimentalStdlibApi. Most list endpoints go through PageResponseParser, the rest through
 * BaseRxHttp.wrapResponseParser, and the object holds no fields, so no call changes what another
 * sends.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.beldanex.beldanex.data.repository.request

import com.beldanex.beldanex.core.net.rxhttp.parses.PageResponseParser
import com.beldanex.beldanex.data.model.entity.ApiPagerResponse
import com.beldanex.beldanex.data.model.entity.BanInfo
import com.beldanex.beldanex.data.model.entity.Banner
import com.beldanex.beldanex.data.model.entity.BlindBoxDetails
import com.beldanex.beldanex.data.model.entity.BlindBoxInfo
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.model.entity.CampInfo
import com.beldanex.beldanex.data.model.entity.CategoryData
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.model.entity.CommentInfo
import com.beldanex.beldanex.data.model.entity.CommentRecord
import com.beldanex.beldanex.data.model.entity.FileInfo
import com.beldanex.beldanex.data.model.entity.GoodsInfo
import com.beldanex.beldanex.data.model.entity.GoodsResponse
import com.beldanex.beldanex.data.model.entity.LikeRecord
import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.model.entity.MemberTagInfo
import com.beldanex.beldanex.data.model.entity.MemberTagsCount
import com.beldanex.beldanex.data.model.entity.MessageResult
import com.beldanex.beldanex.data.model.entity.QuestionnaireInfo
import com.beldanex.beldanex.data.model.entity.QuestionnaireResults
import com.beldanex.beldanex.data.model.entity.RecentInfo
import com.beldanex.beldanex.data.model.entity.Record
import com.beldanex.beldanex.data.model.entity.ScoreInfo
import com.beldanex.beldanex.data.model.entity.Season
import com.beldanex.beldanex.data.model.entity.TagInfo
import com.beldanex.beldanex.data.model.entity.TagRecord
import com.beldanex.beldanex.data.model.entity.TokenInfo
import com.beldanex.beldanex.data.model.entity.TopicInfo
import com.beldanex.beldanex.data.model.entity.TopicPostInfo
import com.beldanex.beldanex.data.model.entity.UnReadCommentInfo
import com.beldanex.beldanex.data.model.entity.UnReadLikedInfo
import com.beldanex.beldanex.data.model.entity.UnReadTagInfo
import com.beldanex.beldanex.data.model.entity.WareInfo

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait

/**
 * Several functions share one endpoint and differ only in the keys they put in the body, such as
 * the four that post to app/member/modify and the two that post to /auth/login/app. A field added
 * to one of them is not sent by the others.
 */
object UserRepository {
    /**
     * Sends username and password as JSON string fields. setAssemblyEnabled(false) skips RxHttp's
     * global parameter-assembly step for this request, so any common parameters or headers that
     * step adds elsewhere are left off. Both LOGINBy functions set the same switch, and the parsed
     * TokenInfo is the result.
     */
    fun login(userName: String, password: String): Await<TokenInfo> =
        RxHttp.postJson("/auth/login/app/pass")
            .setAssemblyEnabled(false)
            .add("username", userName)
            .add("password", password)
            .toAwait(BaseRxHttp.wrapResponseParser<TokenInfo>(typeOf<TokenInfo>().javaType))

    /**
     * Shares /auth/login/app with LOGINByToken. Both send loginType, and only the fields beside it
     * differ: here telephone and code, there smsToken.
     */
    fun LOGINByCode(code: String, telephone: String, loginType: String): Await<TokenInfo> =
        RxHttp.postJson("/auth/login/app")
            .setAssemblyEnabled(false)
            .add("code", code)
            .add("telephone", telephone)
            .add("loginType", loginType)
            .toAwait(BaseRxHttp.wrapResponseParser<TokenInfo>(typeOf<TokenInfo>().javaType))

    /**
     * The argument named code is sent under the key smsToken, not code, and no telephone is sent.
     * Assembly is disabled, as in login.
     */
    fun LOGINByToken(code: String, loginType: String): Await<TokenInfo> =
        RxHttp.postJson("/auth/login/app")
            .setAssemblyEnabled(false)
            .add("smsToken", code)
            .add("loginType", loginType)
            .toAwait(BaseRxHttp.wrapResponseParser<TokenInfo>(typeOf<TokenInfo>().javaType))

    /**
     * No member id is sent, unlike userInfo, which puts a member id in the path.
     */
    fun memberinfo(): Await<MemberInfo> =
        RxHttp.get("app/member/memberinfo").toAwait(BaseRxHttp.wrapResponseParser<MemberInfo>(typeOf<MemberInfo>().javaType))

    /**
     * addJsonElement parses its string as JSON, so ageGroup and gender arrive as JSON numbers
     * (ageGroup 3 is sent as 3, not "3"). The first modify sends gender through add instead, so
     * there it arrives as a quoted string.
     */
    fun modifyGenderAge(ageGroup: Int, gender: Int): Await<Any?> =
        RxHttp.postJson("app/member/modify/gender/age")
            .addJsonElement("ageGroup", ageGroup.toString())
            .addJsonElement("gender", gender.toString())
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * Sends no fields. The reply is parsed straight into an ArrayList rather than through
     * PageResponseParser, so no paging query is involved.
     */
    fun categoryAllList(): Await<ArrayList<CategoryItem>> =
        RxHttp.postJson("app/member/category/allList").toAwait(BaseRxHttp.wrapResponseParser<ArrayList<CategoryItem>>(typeOf<ArrayList<CategoryItem>>().javaType))

    /**
     * Unlike categoryAllList and categoryList2, this is a GET and parses into a single
     * CategoryData object rather than a list.
     */
    fun categoryList(): Await<CategoryData> =
        RxHttp.get("app/member/list")
            .toAwait(BaseRxHttp.wrapResponseParser<CategoryData>(typeOf<CategoryData>().javaType))

    /**
     * Same shape as categoryAllList, a field-less POST parsed directly into an ArrayList, but
     * against category/list.
     */
    fun categoryList2(): Await<ArrayList<CategoryItem>> =
        RxHttp.postJson("app/member/category/list")
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<CategoryItem>>(typeOf<ArrayList<CategoryItem>>().javaType))

    /**
     * The body is form-encoded rather than JSON. repassword always equals password, since both
     * come from the one argument.
     */
    fun register(userName: String, password: String): Await<Any?> =
        RxHttp.postForm("user/register")
            .add("username", userName)
            .add("password", password)
            .add("repassword", password)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * postJsonArray with addAll makes the body a JSON array in which each map becomes one object,
     * so two maps give an array of two objects.
     */
    fun categorySave(selectCategory: List<Map<String, Any>>): Await<Any?> =
        RxHttp.postJsonArray("app/member/category/save")
            .addAll(selectCategory)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * Same array body as categorySave, sent to the update endpoint.
     */
    fun categoryUpdate(selectCategory: List<Map<String, Any>>): Await<Any?> =
        RxHttp.postJsonArray("app/member/category/update")
            .addAll(selectCategory)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * Paging is fixed in the query to page 1 of size 1000, so only the first 1000 topics come back
     * and later ones are never requested. The same two values are also put in the body with add,
     * where they travel as the strings "1000" and "1". discussiontopicList sends them through
     * addJsonElement as numbers instead.
     */
    fun topicHomeList(): CallAwait<ArrayList<TopicInfo>> =
        RxHttp.postJson("app/topic/home/list?current=1&size=1000")
            .add("size", "1000")
            .add("current", "1")
            .toAwait(PageResponseParser<TopicInfo>(typeOf<TopicInfo>().javaType))

    /**
     * Same fixed first page of 1000 as topicHomeList, with size and current repeated in the body
     * as JSON numbers.
     */
    fun discussiontopicList(): CallAwait<ArrayList<TopicInfo>> =
        RxHttp.postJson("app/topic/discussiontopic/list?current=1&size=1000")
            .addJsonElement("size", "1000")
            .addJsonElement("current", "1")
            .toAwait(PageResponseParser<TopicInfo>(typeOf<TopicInfo>().javaType))

    /**
     * RxHttp fills the %s placeholder from boothName through its format arguments before the URL
     * is used. topicInfo, campInfo and the other id-based calls fill their paths the same way.
     */
    fun boothResource(boothName: String): Await<Banner> =
        RxHttp.get("/app/AppBooths/boothResource?boothName=%s", boothName)
            .toAwait(BaseRxHttp.wrapResponseParser<Banner>(typeOf<Banner>().javaType))

    /**
     * telephone is sent as a query value and the reply is kept untyped as Any.
     */
    fun getAuthCode(telephone: String): Await<Any> =
        RxHttp.get("app/member/getAuthCode?telephone=%s", telephone)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * Posts to a path carrying the id and adds no body fields.
     */
    fun topicInfo(id: String): Await<TopicInfo> =
        RxHttp.postJson("/app/topic/%s/info", id)
            .toAwait(BaseRxHttp.wrapResponseParser<TopicInfo>(typeOf<TopicInfo>().javaType))

    /**
     * A GET with no parameters. The reply is untyped, so callers cast or convert it themselves.
     */
    fun wsUrl(): Await<Any> =
        RxHttp.get("/app/msg/ws-url").toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    // 话题投票
    fun topicVote(id: String): Await<Any> =
        RxHttp.postJson("/app/topic/%s/vote", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    // 获取阵营信息
    fun campInfo(id: String): Await<CampInfo> =
        RxHttp.get("/app/questionnaire/%s/campInfo", id)
            .toAwait(BaseRxHttp.wrapResponseParser<CampInfo>(typeOf<CampInfo>().javaType))

    // 获取帖子信息
    fun topicPostInfo(id: String): Await<TopicPostInfo> =
        RxHttp.postJson("/app/topic/post/%s/info", id)
            .toAwait(BaseRxHttp.wrapResponseParser<TopicPostInfo>(typeOf<TopicPostInfo>().javaType))

    // 获取所有阵营
    fun allCampInfo(id: String): Await<ArrayList<CampInfo>> =
        RxHttp.get("/app/questionnaire/%s/allCamp", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<CampInfo>>(typeOf<ArrayList<CampInfo>>().javaType))

    // 获取评论列表
    fun topicCommentList(id: String): CallAwait<ArrayList<CommentInfo>> =
        RxHttp.postJson(
            "/app/topic/comment/list?current=1&size=1000"
        )
            .addJsonElement("size", "1000")
            .addJsonElement("postId", id)
            .addJsonElement("current", "1")
            .toAwait(PageResponseParser<CommentInfo>(typeOf<CommentInfo>().javaType))

    // 获取点赞列表
    fun topicLikeList(targetId: String, targetType: String): CallAwait<ArrayList<LikeRecord>> =
        RxHttp.postJson(
            "/app/topic/like/list?current=1&size=1000"
        )
            .addJsonElement("size", "1000")
            .addJsonElement("targetId", targetId)
            .addJsonElement("targetType", targetType)
            .addJsonElement("current", "1")
            .toAwait(PageResponseParser<LikeRecord>(typeOf<LikeRecord>().javaType))

    // 获取标签列表
    fun topicTagRecordList(targetId: String, targetType: String): CallAwait<ArrayList<TagRecord>> =
        RxHttp.postJson(
            "/app/tag/tagrecord?current=1&size=1000"
        )
            .addJsonElement("size", "1000")
            .addJsonElement("targetId", targetId)
            .addJsonElement("targetType", targetType)
            .addJsonElement("current", "1")
            .toAwait(PageResponseParser<TagRecord>(typeOf<TagRecord>().javaType))

    /**
     * Lists the posts of one topic. topicId goes in the body, paging stays fixed at page 1 of 1000
     * in both query and body, and posts past the first 1000 are never fetched.
     */
    fun topicPostList(id: String): CallAwait<ArrayList<TopicPostInfo>> =
        RxHttp.postJson("/app/topic/post/list?current=1&size=1000")
            .addJsonElement("size", "1000")
            .addJsonElement("topicId", id)
            .addJsonElement("current", "1")
            .toAwait(PageResponseParser<TopicPostInfo>(typeOf<TopicPostInfo>().javaType))

    // 点赞
    fun topicLike(targetType: Int, targetId: String, memberId: String, likedMemberId: String): CallAwait<Any?> =
        RxHttp.postJson("/app/topic/like")
            .addJsonElement("targetType", targetType.toString())
            .addJsonElement("targetId", targetId)
            .addJsonElement("memberId", memberId)
            .addJsonElement("likedMemberId", likedMemberId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    // 取消点赞
    fun topicUnLike(targetType: Int, targetId: String, memberId: String, likedMemberId: String): CallAwait<Any?> =
        RxHttp.postJson("/app/topic/unlike")
            .addJsonElement("targetType", targetType.toString())
            .addJsonElement("targetId", targetId)
            .addJsonElement("memberId", memberId)
            .addJsonElement("likedMemberId", likedMemberId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * All three values pass through addJsonElement, so showType and showStatus arrive as numbers.
     * id is parsed as JSON too, so a numeric id string such as 42 arrives as a number rather than
     * text.
     */
    fun showstatus(showType: Int, id: String, showStatus: Int): CallAwait<Any?> =
        RxHttp.postJson("/app/membertopic/showstatus/settings")
            .addJsonElement("showType", showType.toString())
            .addJsonElement("id", id)
            .addJsonElement("showStatus", showStatus.toString())
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * standSide is sent as a number. topicId also passes through addJsonElement, so its JSON form
     * depends on the text it holds.
     */
    fun stand(standSide: Int, topicId: String): CallAwait<Any?> =
        RxHttp.postJson("/app/topic/discussion/stand")
            .addJsonElement("standSide", standSide.toString())
            .addJsonElement("topicId", topicId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * Unlike the topic lists above, all four filters go through add and arrive as strings,
     * searchType included. The memberId argument is sent under the key currentMemberId, and paging
     * is fixed at the first 1000.
     */
    fun topicSquareList(searchType: Int, title: String, memberId: String, categoryId: String): CallAwait<ArrayList<TopicInfo>> =
        RxHttp.postJson("/app/topic/square/list?current=1&size=1000")
            .add("searchType", searchType.toString())
            .add("title", title)
            .add("currentMemberId", memberId)
            .add("categoryId", categoryId)
            .toAwait(PageResponseParser<TopicInfo>(typeOf<TopicInfo>().javaType))

    /**
     * The query asks for one page of size 100000, so the whole list is pulled in one response.
     * memberTopicTag and memberTopicComment use the same size for their own records.
     */
    fun memberTopicLiked(): CallAwait<ArrayList<UnReadLikedInfo>> =
        RxHttp.get("/app/membertopic/liked/list?current=1&size=100000")
            .toAwait(PageResponseParser<UnReadLikedInfo>(typeOf<UnReadLikedInfo>().javaType))

    fun memberTopicTag(): CallAwait<ArrayList<UnReadTagInfo>> =
        RxHttp.get("/app/membertopic/tag/list?current=1&size=100000")
            .toAwait(PageResponseParser<UnReadTagInfo>(typeOf<UnReadTagInfo>().javaType))

    fun memberTopicComment(): CallAwait<ArrayList<UnReadCommentInfo>> =
        RxHttp.get("/app/membertopic/comment/list?current=1&size=100000")
            .toAwait(PageResponseParser<UnReadCommentInfo>(typeOf<UnReadCommentInfo>().javaType))

    /**
     * All six ids go into the body as plain strings through add. Nothing here checks that they
     * belong together, so the server receives exactly what the caller passes.
     */
    fun postVote( id: String, topicId: String, postId: String, voteId: String, memberId: String, optionId: String): CallAwait<Any> =
        RxHttp.postJson("/app/topic/post/vote")
            .add("id", id)
            .add("topicId", topicId)
            .add("postId", postId)
            .add("voteId", voteId)
            .add("memberId", memberId)
            .add("optionId", optionId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**
     * The query names page 1 of 1000, but the reply is parsed by wrapResponseParser straight into
     * an ArrayList. It does not go through the paged parser the other list calls use.
     */
    fun searchGoodsList(type: String, orderByPrice: String, orderByLevel: String, orderBySeason: String): CallAwait<ArrayList<GoodsInfo>> =
        RxHttp.postJson("app/market/searchGoodsList?current=1&size=1000")
            .add("type", type)
            .add("orderByPrice", orderByPrice)
            .add("orderByLevel", orderByLevel)
            .add("orderBySeason", orderBySeason)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<GoodsInfo>>(typeOf<ArrayList<GoodsInfo>>().javaType))

    /**
     * addAll with a String parses jsonString as a JSON object and adds each of its keys as a body
     * field, so the caller must build a whole object text. postAdd, postUpdate, saveResults,
     * AppBooths, chat and both reports calls take their bodies the same way.
     */
    fun commentAdd(jsonString: String): CallAwait<Any> =
        RxHttp.postJson("/app/topic/comment/add")
            .addAll(jsonString)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    // 获取评论信息
    fun commentInfo(id: String): CallAwait<CommentInfo> =
        RxHttp.get("app/topic/comment/%s/info", id)
            .toAwait(BaseRxHttp.wrapResponseParser<CommentInfo>(typeOf<CommentInfo>().javaType))

    fun postAdd(jsonString: String): CallAwait<Any> =
        RxHttp.postJson("/app/topic/post/add")
            .addAll(jsonString)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * Takes the full post as JSON text, like postAdd. Nothing here adds the post id, so it must
     * already be inside jsonString.
     */
    fun postUpdate(jsonString: String): CallAwait<Any> =
        RxHttp.postJson("/app/topic/post/update")
            .addAll(jsonString)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * targetId is the only filter, and the reply is a plain list, not paged.
     */
    fun tagList(targetId: String): CallAwait<ArrayList<TagInfo>> =
        RxHttp.postJson("/app/tag/list")
            .add("targetId", targetId)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<TagInfo>>(typeOf<ArrayList<TagInfo>>().javaType))

    /**
     * Array body like categorySave, where each map becomes one tag object.
     */
    fun tagAdd(tags: List<Map<String, Any>>): CallAwait<Any> =
        RxHttp.postJsonArray("/app/tag/add")
            .addAll(tags).toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * The counts come back as one MemberTagsCount object from a single GET with no parameters.
     */
    fun memberTopicUnread(): CallAwait<MemberTagsCount> =
        RxHttp.get("/app/membertopic/unread/count").
                toAwait(BaseRxHttp.wrapResponseParser<MemberTagsCount>(typeOf<MemberTagsCount>().javaType))

    /**
     * The member id fills the path, and the result is one unpaged list.
     */
    fun tagAllList(memberId: String): CallAwait<ArrayList<MemberTagInfo>> =
        RxHttp.get("/app/tag/member/%s/taglist", memberId).toAwait(BaseRxHttp.wrapResponseParser<ArrayList<MemberTagInfo>>(typeOf<ArrayList<MemberTagInfo>>().javaType))

    /**
     * The parent comment id fills the path and postId goes in the body. Replies past the first
     * 1000 are not requested.
     */
    fun childlist(id: String, postId: String): CallAwait<ArrayList<CommentRecord>> =
        RxHttp.postJson("/app/topic/comment/%s/childlist?current=1&size=1000", id).add("postId", postId)
            .toAwait(PageResponseParser<CommentRecord>(typeOf<CommentRecord>().javaType))

    /**
     * Only the first 1000 entries are requested. delBan removes an entry by its id, and addBan
     * creates one from a member id.
     */
    fun banPage(): CallAwait<ArrayList<BanInfo>> =
        RxHttp.get("app/chat/ban/page?current=1&size=1000").toAwait(PageResponseParser<BanInfo>(typeOf<BanInfo>().javaType))

    fun getBlindBoxList(): CallAwait<ArrayList<BlindBoxInfo>> =
        RxHttp.get("app/market/getBlindBoxList").toAwait(BaseRxHttp.wrapResponseParser<ArrayList<BlindBoxInfo>>(typeOf<ArrayList<BlindBoxInfo>>().javaType))

    /**
     * Both getListingNum and getPoints parse the whole reply as a single Int.
     */
    fun getListingNum(): CallAwait<Int> =
        RxHttp.get("app/market/getListingNum").toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))

    fun getPoints(): CallAwait<Int> =
        RxHttp.get("app/market/getPoints").toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))

    /**
     * type is sent in the query under the key type. getBlindBoxRecord sends its argument under the
     * key state instead, even though its parameter is also named type.
     */
    fun getPointsDetail(type: String): CallAwait<ArrayList<ScoreInfo>> =
        RxHttp.get("app/market/getPointsDetail?type=%s", type).toAwait(BaseRxHttp.wrapResponseParser<ArrayList<ScoreInfo>>(typeOf<ArrayList<ScoreInfo>>().javaType))

    fun getBlindBoxRecord(type: String): CallAwait<ArrayList<BlindRecord>> =
        RxHttp.get("app/market/getBlindBoxRecord?state=%s", type).toAwait(BaseRxHttp.wrapResponseParser<ArrayList<BlindRecord>>(typeOf<ArrayList<BlindRecord>>().javaType))

    /**
     * type chooses the endpoint: "1" reads warehouse items, "0" reads sold-out items, and any
     * other value, such as "2" or a misspelled code, falls through to items for sale. Each URL
     * asks for pageNum=1 with pageSize=100000 and parses one GoodsResponse wrapper rather than a
     * bare list.
     */
    fun getMyShop(type: String): CallAwait<GoodsResponse<GoodsInfo>> =
        RxHttp.get(
            if (type == "1") "app/market/getWareHouseItem?pageNum=1&pageSize=100000" else if (type == "0") "app/market/getItemsSellOut?pageNum=1&pageSize=100000" else "app/market/getItemsForSale?pageNum=1&pageSize=100000"
        ).toAwait(BaseRxHttp.wrapResponseParser<GoodsResponse<GoodsInfo>>(typeOf<GoodsResponse<GoodsInfo>>().javaType))

    fun getBlindBoxDetail(id: String): CallAwait<BlindBoxDetails> =
        RxHttp.get("app/market/getBlindBoxDetail?id=%s", id).toAwait(BaseRxHttp.wrapResponseParser<BlindBoxDetails>(typeOf<BlindBoxDetails>().javaType))

    fun getGoodsDetail(id: String): CallAwait<GoodsInfo> =
        RxHttp.get("app/market/getGoodsDetail?id=%s", id).toAwait(BaseRxHttp.wrapResponseParser<GoodsInfo>(typeOf<GoodsInfo>().javaType))

    /**
     * A POST with the id in the path and no body fields. The reply is untyped.
     */
    fun offGoods(id: String): CallAwait<Any> =
        RxHttp.postJson("app/market/off-goods/%s", id).toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    fun getWareHouseItemDetail(id: String): CallAwait<GoodsInfo> =
        RxHttp.get("app/market/getWareHouseItemDetail/%s", id).toAwait(BaseRxHttp.wrapResponseParser<GoodsInfo>(typeOf<GoodsInfo>().javaType))

    /**
     * getExchangeDetail and getBlindBoxReward both parse into BlindRecord, the same model that
     * exchangeBlindBox and openBlindBox return.
     */
    fun getExchangeDetail(id: String): CallAwait<BlindRecord> =
        RxHttp.get("app/market/getExchangeDetail/%s", id).toAwait(BaseRxHttp.wrapResponseParser<BlindRecord>(typeOf<BlindRecord>().javaType))

    fun getBlindBoxReward(id: String): CallAwait<BlindRecord> =
        RxHttp.get("app/market/getBlindBoxReward/%s", id).toAwait(BaseRxHttp.wrapResponseParser<BlindRecord>(typeOf<BlindRecord>().javaType))

    // 获取用户信息
    fun userInfo(id: String): CallAwait<MemberInfo> =
        RxHttp.get("app/member/%s/memberinfo", id).toAwait(BaseRxHttp.wrapResponseParser<MemberInfo>(typeOf<MemberInfo>().javaType))

    /**
     * Posts to auth/refresh with no fields and reads the reply as a Boolean. Unlike the login
     * calls, it does not disable assembly.
     */
    fun refresh(): CallAwait<Boolean> = RxHttp.postJson("auth/refresh").toAwait(BaseRxHttp.wrapResponseParser<Boolean>(typeOf<Boolean>().javaType))
    /**
     * A GET with the questionnaire id in the path, parsed into a QuestionnaireInfo.
     */
    fun questionnaireInfo(id: String): CallAwait<QuestionnaireInfo> = RxHttp.get("app/questionnaire/%s/info", id).toAwait(BaseRxHttp.wrapResponseParser<QuestionnaireInfo>(typeOf<QuestionnaireInfo>().javaType))
    /**
     * answer must be JSON object text, which addAll spreads into the body. The result type allows
     * null, so callers must handle a missing QuestionnaireResults.
     */
    fun saveResults(
        answer: String,
    ): CallAwait<QuestionnaireResults?> =
        RxHttp.postJson("app/questionnaire/saveResults").addAll(answer).toAwait(BaseRxHttp.wrapResponseParser<QuestionnaireResults?>(typeOf<QuestionnaireResults?>().javaType))

    /**
     * answer must be JSON object text, and its keys become the body posted to the log endpoint.
     * The reply is kept untyped.
     */
    fun AppBooths(
        answer: String,
    ): CallAwait<Any?> =
        RxHttp.postJson("app/AppBooths/log/add").addAll(answer).toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * One unpaged GET with no parameters, parsed into a list of WareInfo.
     */
    fun substance(): CallAwait<ArrayList<WareInfo>> = RxHttp.get("app/member/substance/list").toAwait(BaseRxHttp.wrapResponseParser<ArrayList<WareInfo>>(typeOf<ArrayList<WareInfo>>().javaType))
    /**
     * data becomes a JSON array body with one object per map, like categorySave.
     */
    fun substanceWear(data: List<Map<String, Any>>): CallAwait<Any?> =
        RxHttp.postJsonArray("app/member/substance/wear")
            .addAll(data).toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * id travels in the query string of a POST, not in the JSON body. The BlindRecord result is
     * nullable, so the caller must expect null.
     */
    fun exchangeBlindBox(id: String): CallAwait<BlindRecord?> =
        RxHttp.postJson("app/market/exchangeBlindBox?id=%s", id).toAwait(BaseRxHttp.wrapResponseParser<BlindRecord?>(typeOf<BlindRecord?>().javaType))

    /**
     * Same query-id POST shape as exchangeBlindBox, but the result type is a non-null BlindRecord.
     */
    fun openBlindBox(id: String): CallAwait<BlindRecord> =
        RxHttp.postJson("app/market/openBlindBox?id=%s", id).toAwait(BaseRxHttp.wrapResponseParser<BlindRecord>(typeOf<BlindRecord>().javaType))

    /**
     * pageSize is fixed at 10, so only the first ten members come back. The reply stays wrapped in
     * ApiPagerResponse instead of being flattened to a list.
     */
    fun seasonMember(id: String): CallAwait<ApiPagerResponse<Season.SeasonMemberInfo>> =
        RxHttp.get("app/season/member/page?pageNum=1&pageSize=10&seasonId=%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<Season.SeasonMemberInfo>>(typeOf<ApiPagerResponse<Season.SeasonMemberInfo>>().javaType))

    /**
     * The two format arguments fill seasonId and category in order. Swapping them at the call site
     * would query the wrong values without any error here.
     */
    fun seasonTask(id: String, category: String): CallAwait<ArrayList<Season.SeasonTaskInfo>> =
        RxHttp.get("app/season/task/page?pageNum=1&pageSize=100000&seasonId=%s&category=%s", id, category)
            .toAwait(PageResponseParser<Season.SeasonTaskInfo>(typeOf<Season.SeasonTaskInfo>().javaType))

    fun seasonCurrent(): CallAwait<Season.SeasonMemberDetails> =
        RxHttp.get("app/season/current").toAwait(BaseRxHttp.wrapResponseParser<Season.SeasonMemberDetails>(typeOf<Season.SeasonMemberDetails>().javaType))

    fun rewardAll(): CallAwait<Any> =
        RxHttp.get("app/season/reward/all").toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * Parsed as Any?, so the level page comes back untyped, unlike seasonReward, which is read as
     * an ApiPagerResponse.
     */
    fun seasonLevel(id: String): CallAwait<Any?> =
        RxHttp.get("app/season/level/page?pageNum=1&pageSize=100000&seasonId=%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * seasonLogin and seasonOnline are GETs that send only the season id and keep the reply
     * untyped.
     */
    fun seasonLogin(id: String): CallAwait<Any?> =
        RxHttp.get("app/season/task/login?seasonId=%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    fun seasonOnline(id: String): CallAwait<Any?> =
        RxHttp.get("app/season/task/online?seasonId=%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * title is placed in the query through %s. Results come back as raw maps from field name to
     * value, since no model class is used.
     */
    fun getAgreement(title: String): CallAwait<ArrayList<HashMap<String, Any?>>> =
        RxHttp.get("/app/appContent/search?title=%s", title)
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<HashMap<String, Any?>>>(typeOf<ArrayList<HashMap<String, Any?>>>().javaType))

    fun seasonReward(id: String): CallAwait<ApiPagerResponse<Season.SeasonReward>> =
        RxHttp.get("app/season/level/reward/page?pageNum=1&pageSize=100000&seasonId=%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<ApiPagerResponse<Season.SeasonReward>>(typeOf<ApiPagerResponse<Season.SeasonReward>>().javaType))

    /**
     * The argument named id is sent under the query key levelId.
     */
    fun getReward(id: String): CallAwait<Any?> =
        RxHttp.get("app/season/reward?levelId=%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * deleteForm with the ban id in the path. addBan takes a member id instead.
     */
    fun delBan(id: String): CallAwait<Any?> =
        RxHttp.deleteForm("app/chat/ban/%s", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * targetMemberId goes into a JSON body as a string.
     */
    fun addBan(targetMemberId: String): CallAwait<Any?> =
        RxHttp.postJson("app/chat/ban")
            .add("targetMemberId", targetMemberId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * deleteJson with the id only in the path. postDel does the same for posts.
     */
    fun commentDel(id: String): CallAwait<Any?> =
        RxHttp.deleteJson("/app/topic/comment/%s/del", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    fun postDel(id: String): CallAwait<Any?> =
        RxHttp.deleteJson("/app/topic/post/%s/del", id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * The member id fills the path and paging is fixed at the first 1000. mycomment and myliked
     * follow the same pattern for their own records.
     */
    fun myPost(id: String): CallAwait<ArrayList<Record>> =
        RxHttp.get("app/membertopic/myPost/%s/list?current=1&size=1000", id)
            .toAwait(PageResponseParser<Record>(typeOf<Record>().javaType))

    fun mycomment(id: String): CallAwait<ArrayList<UnReadCommentInfo>> =
        RxHttp.get("app/membertopic/mycomment/%s/list?current=1&size=1000", id)
            .toAwait(PageResponseParser<UnReadCommentInfo>(typeOf<UnReadCommentInfo>().javaType))

    fun myliked(id: String): CallAwait<ArrayList<UnReadLikedInfo>> =
        RxHttp.get("app/membertopic/myliked/%s/list?current=1&size=1000", id)
            .toAwait(PageResponseParser<UnReadLikedInfo>(typeOf<UnReadLikedInfo>().javaType))

    // 屏蔽某条信息
    fun blocksContent(targetId: String, targetType: String): CallAwait<Any> =
        RxHttp.postJson("app/member/blocks/content")
            .add("targetId", targetId)
            .add("targetType", targetType)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    // 聊天
    fun chat(jsonString: String): CallAwait<MessageResult> =
        RxHttp.postJson("app/msg/chat")
            .addAll(jsonString)
            .toAwait(BaseRxHttp.wrapResponseParser<MessageResult>(typeOf<MessageResult>().javaType))

    /**
     * allowStrangerChat passes through addJsonElement, so the body holds JSON true or false rather
     * than the text "true".
     */
    fun toggleStrangerChat(allowStrangerChat: Boolean): Await<Any?> {
        return RxHttp.postJson("app/chat/toggleStrangerChat")
            .addJsonElement("allowStrangerChat", allowStrangerChat.toString())
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))
    }

    /**
     * Reads the current setting and parses it as a Boolean.
     */
    fun isAllowStrangerChat(): Await<Boolean> {
        return RxHttp.get("app/chat/isAllowStrangerChat")
            .toAwait(BaseRxHttp.wrapResponseParser<Boolean>(typeOf<Boolean>().javaType))
    }

    /**
     * postForm with addFile builds a multipart form with one part named file, read from the local
     * path. The upload's details come back as FileInfo.
     */
    fun upload(path: String): Await<FileInfo> {
        return RxHttp.postForm("file/openfile/upload")
            .addFile("file", path)
            .toAwait(BaseRxHttp.wrapResponseParser<FileInfo>(typeOf<FileInfo>().javaType))
    }

    /**
     * Unlike most calls here, add receives categoryId as an Int and images as a List. The JSON
     * body therefore holds a number and an array with one string per image.
     */
    fun userFeedback(
        shortDescription: String,
        categoryId: Int,
        images: List<String>
    ): Await<Any> {
        return RxHttp.postJson("app/userFeedback/add")
            .add("shortDescription", shortDescription)
            .add("categoryId", categoryId)
            .add("images", images)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * jsonString must be JSON object text. reportsChat posts the same kind of body to the chat
     * report endpoint.
     */
    fun reportsAdd(jsonString: String): Await<Any> =
        RxHttp.postJson("app/reports/add")
            .addAll(jsonString)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    fun reportsChat(jsonString: String): Await<Any> =
        RxHttp.postJson("app/chat/report")
            .addAll(jsonString)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    fun logoff(): Await<Any?> = RxHttp.get("app/member/logoff")
        .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * recentStats returns one RecentData object, while trend returns a list of RecentLineData from
     * a separate endpoint.
     */
    fun recentStats(): Await<RecentInfo.RecentData> =
        RxHttp.get("app/membertopic/recent/stats")
            .toAwait(BaseRxHttp.wrapResponseParser<RecentInfo.RecentData>(typeOf<RecentInfo.RecentData>().javaType))

    fun trend(): Await<ArrayList<RecentInfo.RecentLineData>> =
        RxHttp.get("app/membertopic/view/trend")
            .toAwait(BaseRxHttp.wrapResponseParser<ArrayList<RecentInfo.RecentLineData>>(typeOf<ArrayList<RecentInfo.RecentLineData>>().javaType))


    /**
     * togglePushLike, togglePushTaged and togglePushComment each send one field named allow as
     * JSON true or false. They differ only in endpoint.
     */
    fun togglePushLike(allow: Boolean): Await<Any?> {
        return RxHttp.postJson("app/chat/togglePushLike")
            .addJsonElement("allow", allow.toString())
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))
    }

    fun togglePushTaged(allow: Boolean): Await<Any?> {
        return RxHttp.postJson("app/chat/togglePushTaged")
            .addJsonElement("allow", allow.toString())
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))
    }

    fun togglePushComment(allow: Boolean): Await<Any?> {
        return RxHttp.postJson("app/chat/togglePushComment")
            .addJsonElement("allow", allow.toString())
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))
    }

    /**
     * All three fields go through add, so gender is sent as a string such as "1", and introduction
     * is sent even when the default is used. The other modify variants post to the same endpoint
     * with fewer keys, so any field they leave out is absent from their body.
     */
    fun modify(nickname: String, gender: Int, introduction: String = ""): Await<Any?> =
        RxHttp.postJson("app/member/modify")
            .add("nickname", nickname)
            .add("gender", gender.toString())
            .add("introduction", introduction)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * Same endpoint as the profile modify, but the only key is password, sent as a plain JSON
     * string.
     */
    fun modify(password: String): Await<Any?> =
        RxHttp.postJson("app/member/modify")
            .add("password", password)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    fun modifyOnlyNickname(nickname: String): Await<Any?> =
        RxHttp.postJson("app/member/modify")
            .add("nickname", nickname)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * avatar is the only key in the body and is sent even when the default is used.
     */
    fun modifyOnlyAvatar(avatar: String = ""): Await<Any?> =
        RxHttp.postJson("app/member/modify")
            .add("avatar", avatar)
            .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

    /**
     * privacyState goes out as JSON true or false and the three public statuses as numbers. Each
     * status defaults to 1, so privacySetting(false) sends 1 for all three.
     */
    fun privacySetting(
        privacyState: Boolean,
        publicPostStatus: Int = 1,
        publicCommentStatus: Int = 1,
        publicLikeStatus: Int = 1
    ): Await<Any?> = RxHttp.postJson("app/member/privacy/settings")
        .addJsonElement("privacyState", privacyState.toString())
        .addJsonElement("publicPostStatus", publicPostStatus.toString())
        .addJsonElement("publicCommentStatus", publicCommentStatus.toString())
        .addJsonElement("publicLikeStatus", publicLikeStatus.toString())
        .toAwait(BaseRxHttp.wrapResponseParser<Any?>(typeOf<Any?>().javaType))

}
