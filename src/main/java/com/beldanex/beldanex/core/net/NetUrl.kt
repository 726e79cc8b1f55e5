/*
 * Holds the server's root address, the status codes that the response parsers check, and the
 * endpoint paths, grouped in nested objects by feature. Most paths are relative and are joined to
 * BASE_URL by the HTTP client; some start with a slash and some do not. Entries containing %s are
 * format templates, and their placeholders must be filled in order before a request is built. List
 * paths hard-code the first page with a large size, so each call asks for one page meant to hold
 * everything.
 */
package com.beldanex.beldanex.core.net

object NetUrl {

    /**
     * Root address that the relative paths below are resolved against; it ends in a slash.
     */
    const val BASE_URL = "https://api.example/"

    const val WEB_SOCKET_URL = "https://api.example/app-ws"

    /**
     * ResponseParser accepts only this code; any other code becomes an AppException carrying the
     * server message.
     */
    const val SUCCESS_CODE = 200

    /**
     * PageResponseParser throws only on this code and on EXPIRED_CODE; any other code still
     * returns the page records.
     */
    const val ERROR_CODE = 500

    /**
     * Both parsers treat this code as an expired login: they clear the stored user and token, then
     * throw.
     */
    const val EXPIRED_CODE = 401
    object User{
        const val REGISTER = "user/register"
        /**
         * The two login paths differ only in their trailing segment.
         */
        const val LOGIN = "/auth/login/app/pass"
        const val LOGINByCode = "/auth/login/app"
    }

    /**
     * Each template in this group has exactly one %s; for example, postDel formatted with 42
     * becomes /app/topic/post/42/del.
     */
    object Topic{
        // 话题标签
        const val tagList = "/app/tag/list"

        // 话题标签新增
        const val tagAdd = "/app/tag/add"

        //  新增话题
        const val postAdd = "/app/topic/post/add"

        //  删除话题
        const val postDel = "/app/topic/post/%s/del"

        //  话题投票
        const val postVote = "/app/topic/post/vote"

        //  更新话题
        const val postUpdate = "/app/topic/post/update"

        //  获取话题信息
        const val topicPostInfo = "/app/topic/post/%s/info"

        // 话题列表
        const val topicSquareList = "/app/topic/square/list?current=1&size=1000"

        // 标签记录列表
        const val topicTagRecordList = "/app/tag/tagrecord?current=1&size=1000"

        /**
         * Requests page 1 with size 1000, so one call returns at most 1000 comments.
         */
        const val topicCommentList = "/app/topic/comment/list?current=1&size=1000"

        // 话题贴文列表
        const val topicPostList = "/app/topic/post/list?current=1&size=1000"

        //  话题点赞
        const val topicLike = "/app/topic/like"

        //  话题取消点赞
        const val topicUnLike = "/app/topic/unlike"

        //  用户话题点赞列表
        const val topicLikeList = "/app/topic/like/list?current=1&size=1000"

        //  用户话题信息
        const val topicInfo = "/app/topic/%s/info"

        //  参与话题投票
        const val topicVote = "/app/topic/%s/vote"

        // 当前问卷所有参与者
        const val allCampInfo = "/app/questionnaire/%s/allCamp"

        // 此人的参与信息
        const val campInfo = "/app/questionnaire/%s/campInfo"

        // 发表评论
        const val commentAdd = "/app/topic/comment/add"

        // 评论的子评论列表
        const val childlist = "/app/topic/comment/%s/childlist?current=1&size=1000"

        // 删除评论
        const val commentDel = "/app/topic/comment/%s/del"

        // 聊天举报
        const val reportsChat = "app/chat/report"

        // 举报
        const val reportsAdd = "app/reports/add"

        const val showstatus = "/app/membertopic/showstatus/settings"

        const val stand = "/app/topic/discussion/stand"

        // 展位资源
        const val boothResource = "/app/AppBooths/boothResource?boothName=%s"

        /**
         * Unlike most paths in this group, these three have no leading slash.
         */
        const val discussiontopicList = "app/topic/discussiontopic/list?current=1&size=1000"
        const val homeList = "app/topic/home/list?current=1&size=1000"
        const val userFeedback = "app/userFeedback/add"

        // 未读消息数
        const val memberTopicUnread = "/app/membertopic/unread/count"

        /**
         * These member lists ask for up to 100000 entries in one page, far more than the 1000 used
         * elsewhere in this group.
         */
        const val memberTopicTag = "/app/membertopic/tag/list?current=1&size=100000"

        const val memberTopicLiked = "/app/membertopic/liked/list?current=1&size=100000"

        const val memberTopicComment = "/app/membertopic/comment/list?current=1&size=100000"

        // 话题标签列表（指定用户）
        const val tagAllList = "/app/tag/member/%s/taglist"


        //  获取评论信息
        const val commentInfo = "app/topic/comment/%s/info"

    }

    /**
     * Market lists page with pageNum and pageSize rather than current and size.
     */
    object Market{
        //  盲盒列表
        const val getBlindBoxList = "app/market/getBlindBoxList"
        //  兑换物品详情
        const val getExchangeDetail = "app/market/getExchangeDetail/%s"

        /**
         * Here the id goes into the query string, whereas getExchangeDetail puts its value in the
         * path.
         */
        const val getBlindBoxDetail = "app/market/getBlindBoxDetail?id=%s"

        // 背包
        const val getWareHouseItem = "app/market/getWareHouseItem?pageNum=1&pageSize=100000"

        // 获取已上架出售列表
        const val getItemsForSale= "app/market/getItemsForSale?pageNum=1&pageSize=100000"

        // 已售出列表
        const val getItemsSellOut = "app/market/getItemsSellOut?pageNum=1&pageSize=100000"

        // 我的背包详情
        const val getWareHouseItemDetail = "app/market/getWareHouseItemDetail/%s"

        // 盲盒记录
        const val getBlindBoxRecord = "app/market/getBlindBoxRecord?state=%s"

        /**
         * This path is grouped here but lies outside the app/ prefix.
         */
        const val refresh = "auth/refresh"

        const val offGoods = "app/market/off-goods/%s"

        // 我的积分
        const val getPoints = "app/market/getPoints"


        //  用户信息
        const val userInfo = "app/member/%s/memberinfo"

        //  在售商品数量
        const val getListingNum = "app/market/getListingNum"

        const val searchGoodsList = "app/market/searchGoodsList?current=1&size=1000"

        const val getGoodsDetail = "app/market/getGoodsDetail?id=%s"

        /**
         * The %s fills the type query parameter.
         */
        const val getPointsDetail = "app/market/getPointsDetail?type=%s"

        const val openBlindBox = "app/market/openBlindBox?id=%s"

        const val exchangeBlindBox = "app/market/exchangeBlindBox?id=%s"

        const val getBlindBoxReward = "app/market/getBlindBoxReward/%s"




    }



    object Questionnaire{

        const val info = "app/questionnaire/%s/info"

        const val saveResults = "app/questionnaire/saveResults"
    }

    /**
     * task takes two values, seasonId then category, so arguments must be passed in that order;
     * the ranking path asks for 10 entries, while the other pages ask for 100000.
     */
    object Season{
        // 获取当前赛季
        const val current = "app/season/current"

        // 我的赛季任务
        const val task = "app/season/task/page?pageNum=1&pageSize=100000&seasonId=%s&category=%s"

        // 每日登录
        const val login = "app/season/task/login?seasonId=%s"

        // 在线任务
        const val online = "app/season/task/online?seasonId=%s"

        // 我的赛季等级
        const val level= "app/season/level/page?pageNum=1&pageSize=100000&seasonId=%s"

        // 赛季等级奖励
        const val reward = "app/season/level/reward/page?pageNum=1&pageSize=100000&seasonId=%s"

        // 领取赛季奖励
        const val getReward = "app/season/reward?levelId=%s"

        // 赛季排行榜
        const val member = "app/season/member/page?pageNum=1&pageSize=10&seasonId=%s"

        const val rewardAll = "app/season/reward/all"
    }

    object File{
        // 通用文件上传
        const val upload = "file/openfile/upload"
    }

    object Message{

        const val wsUrl = "/app/msg/ws-url"
    }

    /**
     * agreement takes a title in its query string; the two constants after it are complete URLs
     * rather than paths joined to BASE_URL, and they hold the same value.
     */
    object Agreement{

        const val agreement = "/app/appContent/search?title=%s"
        const val PRIVACY_POLICY = "https://rule.tencent.com/rule/46a15f24-e42c-4cb6-a308-2347139b1201"
        const val TERMS_OF_SERVICE = "https://rule.tencent.com/rule/46a15f24-e42c-4cb6-a308-2347139b1201"
    }

    object Member{
        /**
         * The phone number is placed directly into the query string, so it must be URL-safe before
         * formatting.
         */
        const val getAuthCode =  "app/member/getAuthCode?telephone=%s"

        const val modify =  "app/member/modify"

        const val memberInfo = "app/member/memberinfo"

        const val blocksContent =  "app/member/blocks/content"

        const val modifyGenderAge = "app/member/modify/gender/age"

        const val recentStats = "app/membertopic/recent/stats"

        const val substance = "app/member/substance/list"

        const val substanceWear = "app/member/substance/wear"

        const val privacySetting = "app/member/privacy/settings"

        const val logoff = "app/member/logoff"

        const val AppBooths = "app/AppBooths/log/add"

        const val categoryList = "app/member/list"

        const val categoryList2 = "app/member/category/list"

        const val categoryAllList = "app/member/category/allList"

        const val categorySave = "app/member/category/save"

        const val categoryUpdate = "app/member/category/update"

        // 动态
        const val trend = "app/membertopic/view/trend"
        /**
         * Each of these three takes one value in the path and fetches page 1 with size 1000.
         */
        const val myliked = "app/membertopic/myliked/%s/list?current=1&size=1000"

        const val mycomment = "app/membertopic/mycomment/%s/list?current=1&size=1000"
        const val myPost = "app/membertopic/myPost/%s/list?current=1&size=1000"


    }

    object Chat{
        const val chat = "app/msg/chat"

        const val togglePushComment = "app/chat/togglePushComment"
        const val togglePushLike = "app/chat/togglePushLike"

        const val togglePushTaged = "app/chat/togglePushTaged"

        const val banPage = "app/chat/ban/page?current=1&size=1000"
        const val toggleStrangerChat = "app/chat/toggleStrangerChat"
        const val isAllowStrangerChat = "app/chat/isAllowStrangerChat"

        /**
         * delBan appends one value to the same base path that addBan uses.
         */
        const val delBan = "app/chat/ban/%s"

        const val addBan = "app/chat/ban"


    }


}
