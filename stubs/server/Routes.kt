// Stand-in for the app's backend (the API behind NetUrl.BASE_URL): every HTTP call of UserRepository, answered from the server's in-memory State.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse

private val TYPE_NAMES = listOf("", "上衣", "裤子", "鞋子", "头发", "头饰", "眼睛", "头部")
private val POSITIONS = mapOf("1" to 2, "2" to 3, "3" to 4, "4" to 1, "5" to 5, "6" to 6, "7" to 7)
private val LEVEL_NAMES = mapOf("1" to "普通", "2" to "稀有", "3" to "史诗")
private const val SEASON_NAME = "初春赛季"

private fun isPhone(s: String?) = s != null && s.matches(Regex("1\\d{10}"))
private fun day(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()

// ---------------------------------------------------------------- renderers (entity JSON)

private fun Call.url(path: String?) = srv.url(path)
private fun Call.campOf(m: Member) = s.camps.find { it.id == m.campId }
private fun Call.campVo(m: Member) = campOf(m)?.let {
    mapOf("id" to it.id, "campId" to it.id, "campName" to it.name, "userCampName" to it.userName, "campIcon" to url("file/camp_${it.id}.png"), "memberId" to m.id)
}

private fun Call.tagAgg(recs: List<TagRec>) = recs.groupBy { it.tag }.map { (t, l) ->
    mapOf("id" to t.id, "tagId" to t.id, "tagName" to t.name, "backgroundColor" to t.color, "icon" to url("file/tag_${t.id}.png"), "count" to l.size)
}

private fun Call.sys(x: Member): Map<String, Any?> {
    val self = x.id == me?.id
    return mapOf(
        "id" to x.id, "username" to x.username, "nickname" to x.nickname, "password" to if (self && x.password != null) "******" else null,
        "phone" to if (self || x.phone.length < 11) x.phone else x.phone.replaceRange(3, 7, "****"), "transactionUrl" to null,
        "avatar" to url(x.avatar), "state" to 0, "ageGroup" to x.ageGroup, "gender" to x.gender, "introduction" to x.introduction,
        "userAllTags" to tagAgg(s.tagRecs.filter { it.toId == x.id }),
        "memberCamp" to campOf(x)?.let { mapOf("id" to it.id, "campName" to it.name, "userCampName" to it.userName, "campIcon" to url("file/camp_${it.id}.png")) },
        "allowPushTaged" to x.allowPushTaged, "allowPushLike" to x.allowPushLike, "allowPushComment" to x.allowPushComment,
        "privacyState" to x.privacyState, "publicPostStatus" to x.publicPostStatus, "publicCommentStatus" to x.publicCommentStatus,
        "publicLikeStatus" to x.publicLikeStatus
    )
}

private fun Call.memberInfo(x: Member) =
    mapOf("token" to if (x == me) token else null, "userid" to x.id.toLong(), "username" to x.username, "sysMember" to sys(x), "appLogin" to true)

private fun Call.visible(list: List<Post>) =
    list.filter { (it.showStatus == 1 || it.memberId == m.id) && it.id !in m.blocked }.sortedByDescending { it.createdAt }

private fun Call.popularity(t: Topic): Int {
    val ids = s.posts.filter { it.topicId == t.id }.map { it.id }.toSet()
    return t.pageView + 10 * t.votes.size + 5 * ids.size + 2 * s.comments.count { it.topicId == t.id } + s.likes.count { it.targetId in ids }
}

private fun Call.topic(t: Topic): Map<String, Any?> {
    val all = s.posts.filter { it.topicId == t.id }
    val ids = all.map { it.id }.toSet()
    val shown = visible(all)
    val author = s.members[t.createBy]
    return mapOf(
        "id" to t.id, "title" to t.title, "content" to t.content, "categoryId" to t.categoryId, "topicType" to t.type,
        "commentCount" to s.comments.count { it.topicId == t.id }, "likeCount" to s.likes.count { it.targetId in ids }, "postCount" to all.size,
        "pageView" to t.pageView, "popularityValue" to popularity(t), "proTitle" to t.proTitle, "conTitle" to t.conTitle,
        "proCount" to t.stands.values.count { it == 1 }, "conCount" to t.stands.values.count { it == 2 }, "currentMemberSide" to t.stands[m.id],
        "isVoted" to (m.id in t.votes), "votedCount" to t.votes.size, "tagCount" to s.tagRecs.count { it.targetId in ids },
        "createBy" to t.createBy, "nickname" to author?.nickname, "username" to author?.username,
        "topicAttachmentVos" to t.attachments.map { mapOf("id" to it.id, "fileName" to it.url.substringAfterLast('/'), "fileType" to it.type, "fileUrl" to url(it.url)) },
        "topicLabelDataVos" to listOf<Any>(),
        "postListAppVoIPage" to mapOf("records" to shown.take(3).map { post(it) }, "total" to shown.size, "size" to 3, "current" to 1, "pages" to (shown.size + 2) / 3)
    )
}

private fun Call.poll(p: Post, v: Poll) = mapOf(
    "id" to v.id, "postId" to p.id, "topicId" to p.topicId, "title" to v.title, "multipleChoice" to v.multipleChoice, "maxChoices" to v.maxChoices,
    "deadline" to null, "choose" to null, "chooseNumber" to "",
    "postVoteOptionVos" to v.options.map { o ->
        mapOf("id" to o.id, "voteId" to v.id, "content" to o.content, "voteCount" to v.votes.values.count { it == o.id }, "isVoted" to (v.votes[m.id] == o.id))
    }
)

private fun Call.post(p: Post): Map<String, Any?> {
    val a = s.members[p.memberId]
    val t = s.topics.find { it.id == p.topicId }
    return mapOf(
        "id" to p.id, "topicId" to p.topicId, "topicTitle" to t?.title, "topicType" to t?.type, "memberId" to p.memberId,
        "nickName" to a?.nickname, "avatar" to url(a?.avatar), "gender" to (a?.gender ?: 0), "content" to p.content, "createTime" to fmt(p.createdAt),
        "isAlreadyLike" to s.likes.any { it.targetId == p.id && it.memberId == m.id }, "likeCount" to s.likes.count { it.targetId == p.id },
        "commentCount" to s.comments.count { it.postId == p.id }, "tagCount" to s.tagRecs.count { it.targetId == p.id }, "showStatus" to p.showStatus,
        "currentMemberSide" to t?.stands?.get(p.memberId), "memberCampVo" to a?.let { campVo(it) },
        "postAttachmentVos" to p.attachments.mapIndexed { i, at -> mapOf("id" to at.id, "postId" to p.id, "fileType" to at.type, "fileUrl" to url(at.url), "sortOrder" to i) },
        "postVoteVo" to p.poll?.let { poll(p, it) }, "tagRedisSaveVos" to tagAgg(s.tagRecs.filter { it.targetId == p.id })
    )
}

private fun Call.replies(root: Comment) =
    s.comments.filter { it.parentId == root.id && (it.showStatus == 1 || it.memberId == m.id) }.sortedBy { it.createdAt }

private fun Call.comment(c: Comment, nested: Boolean): Map<String, Any?> {
    val a = s.members[c.memberId]
    val r = s.members[c.replyMemberId]
    val rs = if (nested) replies(c) else listOf()
    return mapOf(
        "id" to c.id, "postId" to c.postId, "topicId" to c.topicId, "parentId" to c.parentId, "memberId" to c.memberId,
        "memberName" to a?.nickname, "memberAvatar" to url(a?.avatar), "gender" to (a?.gender ?: 0), "content" to c.content,
        "createTime" to fmt(c.createdAt), "isLike" to s.likes.any { it.targetId == c.id && it.memberId == m.id },
        "likeCount" to s.likes.count { it.targetId == c.id }, "tagCount" to s.tagRecs.count { it.targetId == c.id },
        "haveAttachment" to c.attachments.isNotEmpty(),
        "commentAttachmentVos" to c.attachments.mapIndexed { i, at ->
            mapOf("id" to at.id, "commentId" to c.id, "fileUrl" to url(at.url), "mediaType" to at.type, "auditReason" to null, "auditStatus" to null,
                "createTime" to fmt(c.createdAt), "duration" to null, "sortOrder" to i)
        },
        "memberCampVo" to a?.let { campVo(it) }, "replyMemberId" to c.replyMemberId, "replyMemberName" to r?.nickname,
        "replyMemberAvatar" to url(r?.avatar), "replyGender" to (r?.gender ?: 0), "tagRedisSaveVos" to tagAgg(s.tagRecs.filter { it.targetId == c.id }),
        "commentListAppVos" to if (!nested) null else mapOf(
            "countId" to null, "current" to 1, "maxLimit" to null, "optimizeCountSql" to true, "orders" to listOf<Any>(), "pages" to if (rs.isEmpty()) 0 else 1,
            "records" to rs.map { comment(it, false) }, "searchCount" to true, "size" to 10, "total" to rs.size
        )
    )
}

private fun Call.target(id: String): Triple<String?, String?, String> {
    val post = s.post(id)
    val c = if (post == null) s.comment(id) else null
    val topicId = post?.topicId ?: c?.topicId
    return Triple(topicId, s.topics.find { it.id == topicId }?.title, post?.content ?: c?.content ?: "")
}

private fun Call.commentNote(c: Comment): Map<String, Any?> {
    val a = s.members[c.memberId]
    val to = s.members[c.replyMemberId ?: s.post(c.postId)?.memberId]
    return mapOf(
        "id" to c.id, "postId" to c.postId, "topicId" to c.topicId, "topicTitle" to s.topics.find { it.id == c.topicId }?.title,
        "content" to c.content, "createTime" to fmt(c.createdAt), "memberId" to c.memberId, "memberName" to a?.nickname,
        "memberAvatar" to url(a?.avatar), "gender" to (a?.gender ?: 0), "replyMemberId" to to?.id, "replyMemberName" to to?.nickname,
        "showStatus" to c.showStatus, "isRead" to c.read
    )
}

private fun Call.likeNote(l: Like): Map<String, Any?> {
    val from = s.members[l.memberId]
    val (topicId, title, content) = target(l.targetId)
    return mapOf(
        "id" to l.id, "topicId" to topicId, "topicTitle" to title, "targetId" to l.targetId, "targetType" to l.targetType, "targetContent" to content,
        "likedMemberId" to l.likedMemberId, "fromMemberId" to l.memberId, "fromMembername" to from?.nickname, "fromAvatar" to url(from?.avatar),
        "gender" to (from?.gender ?: 0), "createTime" to fmt(l.createdAt), "showStatus" to l.showStatus, "isRead" to l.read
    )
}

private fun Call.tagNote(r: TagRec): Map<String, Any?> {
    val from = s.members[r.fromId]
    val (topicId, title, content) = target(r.targetId)
    return mapOf(
        "id" to r.id, "topicId" to topicId, "topicTitle" to title, "targetId" to r.targetId, "targetType" to r.targetType.toIntOrNull(),
        "targetContent" to content, "tagId" to r.tag.id, "tagName" to r.tag.name, "icon" to url("file/tag_${r.tag.id}.png"),
        "backgroundColor" to r.tag.color, "fromMemberId" to r.fromId, "fromMembername" to from?.nickname, "fromAvatar" to url(from?.avatar),
        "gender" to (from?.gender ?: 0), "createTime" to fmt(r.createdAt), "isRead" to r.read
    )
}

private fun Call.camp(c: Camp): Map<String, Any?> {
    val at = if (m.campId == c.id) m.campAt else c.createdAt
    return mapOf(
        "id" to c.id, "campName" to c.name, "userCampName" to c.userName, "campMemberCount" to s.members.values.count { it.campId == c.id },
        "descInfo" to "<p><strong>阵营简介</strong></p><p>${c.name}的成员被称为${c.userName}。</p><p><strong>阵营特点</strong></p><p>维度取向：${c.compose}。</p>" +
            "<p><strong>阵营口号</strong></p><p>同心同行，${c.name}！</p>",
        "backgroundImage" to url("file/camp_${c.id}.png"), "iconLight" to url("file/camp_${c.id}.png"), "iconDark" to url("file/camp_${c.id}_dark.png"),
        "campIcon" to url("file/camp_${c.id}.png"), "createTime" to fmt(at), "createBy" to "admin", "updateBy" to "admin", "updateTime" to fmt(c.createdAt),
        "isDelete" to 0, "state" to 1, "typeIdCompose" to c.compose, "answerScores" to null, "dimensionTypeVos" to null
    )
}

private fun Call.level(l: Level) = mapOf(
    "id" to l.id, "levelName" to l.name, "growthValueMin" to l.min, "growthValueMax" to l.max, "sort" to l.sort, "isLastLevel" to (l == s.levels.last()),
    "preLevelId" to (s.levels.getOrNull(l.sort - 1)?.id ?: "0"), "seasonId" to s.seasonId, "backgroundImage" to url("file/season.png"),
    "createBy" to "admin", "createTime" to fmt(s.seasonStart), "updateBy" to "admin", "updateTime" to fmt(s.seasonStart)
)

private fun Call.reward(l: Level) = mapOf(
    "id" to l.id, "levelName" to l.name, "sort" to l.sort, "growthValueMin" to l.min, "growthValueMax" to l.max, "backgroundImage" to url("file/season.png"),
    "equityIds" to "${l.id}1", "alreadyGet" to ("${m.id}|${l.id}" in s.claims), "createBy" to "admin",
    "equities" to listOf(mapOf("id" to "${l.id}1", "name" to "积分礼包", "desc" to "+${l.rewardPoints}积分", "photos" to url("file/season.png"),
        "details" to null, "assocId" to null, "createBy" to null, "createTime" to null, "updateBy" to null, "updateTime" to null))
)

private fun Call.material(x: Material) = mapOf(
    "materialId" to x.id, "materialName" to x.name, "name" to x.name, "typeId" to x.typeId, "typeName" to TYPE_NAMES[x.typeId.toInt()],
    "levelId" to x.levelId, "levelName" to LEVEL_NAMES[x.levelId], "competitionSeasonId" to s.seasonId, "competitionSeason" to SEASON_NAME,
    "coverImage" to url("file/material_${x.id}.png"), "goodsDesc" to "<p>${x.name}，${TYPE_NAMES[x.typeId.toInt()]}类服饰。</p>",
    "substanceId" to x.id, "holdersNumber" to s.wares.count { it.materialId == x.id && it.quantity > 0 },
    "suggestionPrice" to x.price, "lowerLimitPrice" to x.price / 2, "upperLimitPrice" to x.price * 2
)

private fun Call.goods(l: Listing) = material(s.material(l.materialId)) + mapOf(
    "id" to l.id, "price" to l.price, "sellerId" to l.sellerId, "sellerNickname" to s.members[l.sellerId]?.nickname, "shopId" to l.sellerId,
    "state" to l.state, "stockQuantity" to l.stock, "availableQuantity" to l.stock, "transactionQuantity" to l.sold,
    "totalQuantity" to l.stock + l.sold, "createTime" to fmt(l.createdAt)
)

private fun Call.sold(w: Ware) = s.listings.filter { it.sellerId == w.memberId && it.materialId == w.materialId }.sumOf { it.sold }
private fun Call.onSale(w: Ware) = s.listings.filter { it.sellerId == w.memberId && it.materialId == w.materialId && it.state == 1 }.sumOf { it.stock }

private fun Call.wareGoods(w: Ware) = material(s.material(w.materialId)) + mapOf(
    "id" to w.id, "price" to s.material(w.materialId).price, "sellerId" to w.memberId, "sellerNickname" to s.members[w.memberId]?.nickname,
    "shopId" to w.memberId, "state" to 1, "stockQuantity" to w.quantity, "availableQuantity" to w.quantity, "transactionQuantity" to sold(w),
    "totalQuantity" to w.quantity + onSale(w), "createTime" to fmt(s.seasonStart)
)

private fun Call.wareInfo(w: Ware): Map<String, Any?> {
    val x = s.material(w.materialId)
    return mapOf(
        "id" to w.id, "memberId" to w.memberId, "materialId" to x.id, "materialName" to x.name, "typeId" to x.typeId, "typeName" to TYPE_NAMES[x.typeId.toInt()],
        "levelId" to x.levelId, "levelName" to LEVEL_NAMES[x.levelId], "competitionSeasonId" to s.seasonId, "coverImage" to url("file/material_${x.id}.png"),
        "androidFileUrl" to url("file/material_${x.id}.android"), "iosFileUrl" to url("file/material_${x.id}.ios"), "position" to POSITIONS[x.typeId],
        "isWear" to w.isWear, "availableQuantity" to w.quantity, "saleQuantity" to onSale(w), "suggestionPrice" to x.price, "transactionQuantity" to sold(w)
    )
}

private fun Call.blindRec(r: BlindRec): Map<String, Any?> {
    val x = r.item?.let { s.material(it.materialId) }
    return mapOf(
        "id" to r.id, "blindBoxId" to r.box.id, "blindBoxName" to r.box.name, "name" to (x?.name ?: ""),
        "coverImage" to url(if (x != null) "file/material_${x.id}.png" else r.box.cover), "createTime" to iso(r.createdAt),
        "exchangeSerialNumber" to r.serial, "materialId" to (x?.id ?: ""), "pointsPrice" to r.price, "source" to 1,
        "sourceDescription" to "积分兑换", "state" to r.state, "userId" to r.memberId
    )
}

private fun Call.box(id: String?) = s.boxes.find { it.id == id } ?: fail("盲盒不存在")
private fun Call.myRecord(id: String?) = s.records.find { it.id == id && it.memberId == m.id } ?: fail("兑换记录不存在")

private fun Call.attachments(k: String) = arr(el(k)).mapNotNull { a ->
    str("fileUrl", a)?.takeIf { it.isNotBlank() }?.let { Attachment(s.nid(), int("fileType", a) ?: int("mediaType", a) ?: 1, it) }
}

private fun Call.bodyMap(): MutableMap<String, Any?> =
    gson.fromJson<MutableMap<String, Any?>>(b, MutableMap::class.java).apply {
        put("memberId", m.id); put("createTime", fmt(now()))
    }

/** Received likes, comments and tags of the caller: others' actions on the caller's content. */
private fun Call.likesIn() = s.likes.filter { it.likedMemberId == m.id && it.memberId != m.id }.sortedByDescending { it.createdAt }
private fun Call.commentsIn() = s.comments.filter { it.memberId != m.id && (it.replyMemberId ?: s.post(it.postId)?.memberId) == m.id }.sortedByDescending { it.createdAt }
private fun Call.tagsIn() = s.tagRecs.filter { it.toId == m.id && it.fromId != m.id }.sortedByDescending { it.createdAt }

/** Whether the viewer may see the owner's profile list whose public switch is [status]. */
private fun Call.shows(owner: Member, status: Int) = owner == m || (owner.privacyState && status != 0)

private fun Call.claim(l: Level) {
    s.claims += "${m.id}|${l.id}"
    s.earn(m, 3, l.rewardPoints, "赛季奖励：${l.name}")
    srv.push(m.id, 1, "系统通知", "你已领取${l.name}等级奖励，获得${l.rewardPoints}积分")
}

// ---------------------------------------------------------------- routes

internal fun BackendServer.installRoutes() {
    // ---- auth
    route("POST auth/login/app/pass", open = true) {
        val u = str("username")
        val x = s.members.values.find { (it.username == u || it.phone == u) && it.password != null && it.password == str("password") }
            ?: fail("账号或密码错误")
        srv.issue(x)
    }
    route("POST auth/login/app", open = true) {
        val phone = if (str("loginType") == "2") {
            // One-tap sign-in has no carrier here: the token the app hands in is the phone number itself.
            str("smsToken")!!
        } else {
            val ph = str("telephone")
            val c = s.codes[ph]
            if (c == null || c.first != str("code") || c.second < now()) fail("验证码错误或已过期")
            s.codes.remove(ph)
            ph!!
        }
        srv.issue(s.members.values.find { it.phone == phone } ?: s.newMember(phone, phone, null))
    }
    route("POST user/register", open = true) {
        val u = str("username")?.trim().orEmpty()
        val pw = str("password").orEmpty()
        if (u.isEmpty() || pw.length < 6) fail("用户名或密码格式不正确")
        if (pw != str("repassword")) fail("两次输入的密码不一致")
        if (s.members.values.any { it.username == u || it.phone == u }) fail("用户名已存在")
        s.newMember(u, if (isPhone(u)) u else "", pw).id
    }
    route("POST auth/refresh") { s.sessions[token]!!.expiresAt = now() + TOKEN_TTL * 1000; true }
    route("GET app/member/getAuthCode", open = true) {
        val ph = q["telephone"]
        if (!isPhone(ph)) fail("手机号格式不正确")
        val code = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        s.codes[ph!!] = code to now() + 5 * 60_000
        code
    }

    // ---- member
    route("GET app/member/memberinfo") { memberInfo(m) }
    route("GET app/member/{}/memberinfo") {
        val x = s.member(p[0])
        if (x != m) s.views += x.id to now()
        memberInfo(x)
    }
    route("POST app/member/modify") {
        str("password")?.let { if (it.length !in 6..20) fail("密码长度为6-20位"); m.password = it }
        str("nickname")?.let { if (it.isBlank()) fail("昵称不能为空"); m.nickname = it.trim() }
        str("gender")?.toIntOrNull()?.let { m.gender = it }
        str("introduction")?.let { m.introduction = it }
        str("avatar")?.let { m.avatar = it.ifEmpty { null } }
        null
    }
    route("POST app/member/modify/gender/age") {
        m.ageGroup = int("ageGroup")?.takeIf { it in 1..6 } ?: fail("请选择年龄段")
        m.gender = int("gender") ?: m.gender
        null
    }
    val categories: Call.() -> Any? = {
        s.categories.map { mapOf("id" to it.id, "categoryName" to it.name, "description" to it.desc, "icon" to url("file/category_${it.id}.png"), "sortOrder" to it.sort, "status" to 1) }
    }
    route("POST app/member/category/allList", handler = categories)
    route("POST app/member/category/list", handler = categories)
    route("GET app/member/list") { mapOf("memberId" to m.id, "categoryIds" to m.interests) }
    for ((path, max) in listOf("save" to 3, "update" to 5)) route("POST app/member/category/$path") {
        val picked = arr().sortedBy { int("sortOrder", it) ?: 0 }.mapNotNull { str("categoryId", it) }.filter { id -> s.categories.any { it.id == id } }.distinct()
        if (picked.size > max) fail("最多选择${max}个兴趣")
        m.interests = picked
        null
    }
    route("GET app/member/logoff") { s.removeMember(m); null }
    route("GET app/membertopic/recent/stats") {
        val today = LocalDate.now()
        val v = s.views.filter { it.first == m.id }.map { it.second }
        val l = likesIn().map { it.createdAt }
        val c = commentsIn().map { it.createdAt }
        val t = tagsIn().map { it.createdAt }
        mapOf(
            "viewCount" to v.size, "todayViewCount" to v.count { day(it) == today }, "likeCount" to l.size, "todayLikeCount" to l.count { day(it) == today },
            "commentCount" to c.size, "todayCommentCount" to c.count { day(it) == today }, "tagCount" to t.size, "todayTagCount" to t.count { day(it) == today }
        )
    }
    route("GET app/membertopic/view/trend") {
        (6L downTo 0L).map { LocalDate.now().minusDays(it) }.map { d -> mapOf("date" to d.toString(), "count" to s.views.count { it.first == m.id && day(it.second) == d }) }
    }
    route("GET app/membertopic/myPost/{}/list") {
        val owner = s.member(p[0])
        Page(if (!shows(owner, owner.publicPostStatus)) listOf() else visible(s.posts.filter { it.memberId == owner.id }).map { post(it) })
    }
    route("GET app/membertopic/mycomment/{}/list") {
        val owner = s.member(p[0])
        Page(if (!shows(owner, owner.publicCommentStatus)) listOf()
        else s.comments.filter { it.memberId == owner.id && (owner == m || it.showStatus == 1) }.sortedByDescending { it.createdAt }.map { commentNote(it) })
    }
    route("GET app/membertopic/myliked/{}/list") {
        val owner = s.member(p[0])
        Page(if (!shows(owner, owner.publicLikeStatus)) listOf()
        else s.likes.filter { it.memberId == owner.id && (owner == m || it.showStatus == 1) }.sortedByDescending { it.createdAt }.map { likeNote(it) })
    }

    // ---- inbox
    route("GET app/membertopic/unread/count") {
        mapOf("likeCount" to likesIn().count { !it.read }, "commentCount" to commentsIn().count { !it.read }, "tagCount" to tagsIn().count { !it.read })
    }
    route("GET app/membertopic/liked/list") { likesIn().let { l -> Page(l.map { likeNote(it) }).also { l.forEach { it.read = true } } } }
    route("GET app/membertopic/tag/list") { tagsIn().let { l -> Page(l.map { tagNote(it) }).also { l.forEach { it.read = true } } } }
    route("GET app/membertopic/comment/list") { commentsIn().let { l -> Page(l.map { commentNote(it) }).also { l.forEach { it.read = true } } } }
    route("POST app/membertopic/showstatus/settings") {
        val id = str("id")
        val status = int("showStatus") ?: fail("参数错误")
        when (int("showType")) {
            1 -> (s.posts.find { it.id == id && it.memberId == m.id } ?: fail("内容不存在")).showStatus = status
            2 -> (s.comments.find { it.id == id && it.memberId == m.id } ?: fail("内容不存在")).showStatus = status
            3 -> (s.likes.find { it.id == id && it.memberId == m.id } ?: fail("内容不存在")).showStatus = status
            else -> fail("参数错误")
        }
        null
    }

    // ---- topics
    route("POST app/topic/home/list") { Page(s.topics.filter { it.type == "1" }.sortedByDescending { it.createdAt }.map { topic(it) }) }
    route("POST app/topic/discussiontopic/list") { Page(s.topics.filter { it.type == "2" }.sortedByDescending { it.createdAt }.map { topic(it) }) }
    route("POST app/topic/square/list") {
        val title = str("title").orEmpty()
        val cat = str("categoryId").orEmpty()
        Page(s.topics.filter { (str("searchType") != "1" || it.title.contains(title, true)) && (cat.isEmpty() || it.categoryId == cat) }
            .sortedWith(compareByDescending<Topic> { it.votes.size }.thenByDescending { popularity(it) }).map { topic(it) })
    }
    route("POST app/topic/{}/info") { s.topic(p[0]).also { it.pageView++ }.let { topic(it) } }
    route("POST app/topic/{}/vote") {
        val t = s.topic(p[0])
        if (!t.votes.add(m.id)) fail("你已经投过票了")
        null
    }
    route("POST app/topic/discussion/stand") {
        val t = s.topic(str("topicId"))
        val side = int("standSide")?.takeIf { it == 1 || it == 2 } ?: fail("请选择立场")
        if (t.proTitle == null) fail("该话题不是议题")
        if (t.stands.containsKey(m.id)) fail("你已经选择过立场")
        t.stands[m.id] = side
        null
    }
    route("POST app/topic/post/list") { Page(visible(s.posts.filter { it.topicId == str("topicId") }).map { post(it) }) }
    route("POST app/topic/post/{}/info") {
        val x = s.post(p[0]) ?: s.post(s.comment(p[0])?.postId) ?: fail("回答不存在")
        if (x.memberId != m.id) s.views += x.memberId to now()
        post(x)
    }
    route("POST app/topic/post/add") {
        val content = str("content").orEmpty()
        val atts = attachments("postAttachmentVos")
        if (content.isBlank() && atts.isEmpty()) fail("请输入回答内容")
        val v = el("postVoteVo") as? JsonObject
        val options = arr(v?.get("postVoteOptionVos")).mapNotNull { str("content", it)?.takeIf { c -> c.isNotBlank() } }
        val poll = str("title", v ?: JsonObject())?.takeIf { it.isNotBlank() && options.size >= 2 }?.let {
            Poll(s.nid(), it, int("multipleChoice", v!!) ?: 1, int("maxChoices", v) ?: 1, options.map { o -> PollOption(s.nid(), o) })
        }
        val created = s.addPost(m, str("topicId") ?: fail("话题不存在"), content, atts, poll)
        s.task(m, "post")
        created.id
    }
    route("POST app/topic/post/update") {
        val x = s.posts.find { it.id == str("id") && it.memberId == m.id } ?: fail("回答不存在")
        str("content")?.let { x.content = it }
        if (el("postAttachmentVos") != null) x.attachments = attachments("postAttachmentVos")
        if (b.asJsonObject.has("postVoteVo")) {
            val v = el("postVoteVo") as? JsonObject
            val old = x.poll
            val options = arr(v?.get("postVoteOptionVos")).mapNotNull { o ->
                val text = str("content", o)?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                old?.options?.find { it.id == str("id", o) }?.also { it.content = text } ?: PollOption(s.nid(), text)
            }
            val title = v?.let { str("title", it) }
            x.poll = if (title.isNullOrBlank() || options.size < 2) null else (old ?: Poll(s.nid(), title, int("multipleChoice", v!!) ?: 1, int("maxChoices", v) ?: 1, options)).apply {
                this.title = title
                this.options = options
                votes.values.retainAll(options.map { it.id }.toSet())
            }
        }
        null
    }
    route("DELETE app/topic/post/{}/del") {
        val x = s.post(p[0]) ?: fail("回答不存在")
        if (x.memberId != m.id) fail("只能删除自己的回答")
        s.deletePost(x)
        null
    }
    route("POST app/topic/post/vote") {
        val option = str("optionId")
        val poll = s.posts.mapNotNull { it.poll }.find { v -> v.options.any { it.id == option } } ?: fail("投票选项不存在")
        if (poll.votes.containsKey(m.id)) fail("你已经投过票了")
        poll.votes[m.id] = option!!
        null
    }
    route("POST app/topic/comment/list") {
        Page(s.comments.filter { it.postId == str("postId") && it.parentId == null && (it.showStatus == 1 || it.memberId == m.id) }
            .sortedByDescending { it.createdAt }.map { comment(it, true) })
    }
    route("POST app/topic/comment/{}/childlist") { Page(replies(s.comment(p[0]) ?: fail("评论不存在")).map { comment(it, false) }) }
    route("GET app/topic/comment/{}/info") { comment(s.comment(p[0]) ?: fail("评论不存在"), true) }
    route("POST app/topic/comment/add") {
        val content = str("content").orEmpty()
        val atts = attachments("commentAttachmentVos")
        if (content.isBlank() && atts.isEmpty()) fail("请输入评论内容")
        val parent = str("parentId")?.takeIf { it.isNotBlank() }?.let { s.comment(it) ?: fail("评论不存在") }
        val root = parent?.let { s.comment(it.parentId) ?: it }
        val post = s.post(parent?.postId ?: str("postId")) ?: fail("回答不存在")
        val c = s.addComment(m, post, root, str("replyMemberId")?.takeIf { s.members.containsKey(it) } ?: parent?.memberId, content, atts)
        s.task(m, "comment")
        val to = s.members[c.replyMemberId ?: post.memberId]
        if (to != null && to != m && to.allowPushComment) srv.push(to.id, 6, "评论通知", "${m.nickname} 评论了你：$content", m.id, c.id)
        c.id
    }
    route("DELETE app/topic/comment/{}/del") {
        val c = s.comment(p[0]) ?: fail("评论不存在")
        if (c.memberId != m.id) fail("只能删除自己的评论")
        s.deleteComment(c)
        null
    }
    route("POST app/topic/like") {
        val id = str("targetId") ?: fail("内容不存在")
        val l = s.like(m, int("targetType") ?: 1, id) ?: return@route null
        s.task(m, "like")
        val to = s.members[l.likedMemberId]
        if (to != null && to != m && to.allowPushLike) srv.push(to.id, 5, "点赞通知", "${m.nickname} 赞了你的${if (s.post(id) != null) "回答" else "评论"}", m.id, l.id)
        null
    }
    route("POST app/topic/unlike") { s.likes.removeAll { it.memberId == m.id && it.targetId == str("targetId") }; null }
    route("POST app/topic/like/list") { Page(s.likes.filter { it.targetId == str("targetId") }.sortedByDescending { it.createdAt }.map { l ->
        val a = s.members[l.memberId]
        mapOf("id" to l.id, "memberId" to l.memberId, "nickname" to a?.nickname, "avatar" to url(a?.avatar), "gender" to (a?.gender ?: 0),
            "targetId" to l.targetId, "targetType" to l.targetType, "createTime" to fmt(l.createdAt))
    }) }

    // ---- tags
    route("POST app/tag/list") {
        val id = str("targetId")
        s.tags.map { t ->
            mapOf("id" to t.id, "tagName" to t.name, "tagEnglishName" to t.english, "icon" to url("file/tag_${t.id}.png"), "backgroundColor" to t.color,
                "description" to t.desc, "oppositeIds" to t.opposite, "score" to t.score,
                "isSelected" to s.tagRecs.any { it.tag == t && it.targetId == id && it.fromId == m.id })
        }
    }
    route("POST app/tag/add") {
        val made = arr().mapNotNull { e ->
            val t = s.tags.find { it.id == str("tagId", e) } ?: fail("标签不存在")
            s.tag(m, t, str("targetType", e) ?: "1", str("targetId", e) ?: fail("内容不存在"))
        }
        made.forEach { s.task(m, "tag") }
        made.groupBy { it.toId }.forEach { (to, l) ->
            val x = s.members[to]
            if (x != null && x != m && x.allowPushTaged) srv.push(to, 7, "标签通知", "${m.nickname} 给你贴了标签：${l.joinToString("、") { it.tag.name }}", m.id, l[0].id)
        }
        made.size
    }
    route("POST app/tag/tagrecord") { Page(s.tagRecs.filter { it.targetId == str("targetId") }.sortedByDescending { it.createdAt }.map { r ->
        val a = s.members[r.fromId]
        mapOf("id" to r.id, "nickname" to a?.nickname, "avatar" to url(a?.avatar), "gender" to (a?.gender ?: 0), "tagName" to r.tag.name,
            "targetId" to r.targetId, "createTime" to fmt(r.createdAt))
    }) }
    route("GET app/tag/member/{}/taglist") { tagAgg(s.tagRecs.filter { it.toId == p[0] }) }
    route("POST app/member/blocks/content") { m.blocked += str("targetId") ?: fail("内容不存在"); null }

    // ---- questionnaire & camps
    route("GET app/questionnaire/{}/info") {
        if (p[0] != "1") fail("问卷不存在")
        mapOf("id" to "1", "title" to "阵营问卷", "description" to "回答以下问题，找到属于你的阵营", "rewardType" to "1",
            "questionnaireQuestionVos" to s.questions.map { x ->
                mapOf("id" to x.id, "dimensionId" to x.dimensionId, "questionStem" to x.stem, "questionType" to 1, "isAssociated" to false,
                    "questionLibraryOptionVos" to x.options.mapIndexed { i, o ->
                        mapOf("id" to o.id, "optionLabel" to o.label, "optionContent" to o.content, "questionLibraryId" to x.id, "score" to o.score, "sortOrder" to i)
                    })
            })
    }
    route("POST app/questionnaire/saveResults") {
        val scores = mutableMapOf<String, Int>()
        arr(el("questionnaireResultsOptionVos")).forEach { a ->
            val x = s.questions.find { it.id == str("questionLibraryId", a) }
            val o = x?.options?.find { it.id == str("optionId", a) } ?: return@forEach
            scores[x.dimensionId] = (scores[x.dimensionId] ?: 0) + o.score
        }
        if (scores.isEmpty()) fail("请完成所有题目")
        val camp = s.campFor(scores)
        m.campId = camp.id
        m.campAt = now()
        srv.push(m.id, 1, "系统通知", "你已加入${camp.name}")
        mapOf("questionnaireId" to str("questionnaireId"), "memberCampResults" to mapOf("campId" to camp.id))
    }
    route("GET app/questionnaire/{}/campInfo") { camp(s.camps.find { it.id == p[0] } ?: fail("阵营不存在")) }
    route("GET app/questionnaire/{}/allCamp") {
        if (s.camps.none { it.id == p[0] }) fail("阵营不存在")
        s.camps.map { camp(it) }
    }

    // ---- season
    route("GET app/season/current") {
        val lv = s.level(m)
        mapOf(
            "id" to s.seasonId, "name" to SEASON_NAME, "startDate" to fmt(s.seasonStart), "endDate" to fmt(s.seasonStart + 90L * 86400_000),
            "backgroundImage" to url("file/season.png"), "elementIcon" to url("file/season.png"), "photos" to url("file/season.png"),
            "seasonElement" to "春", "seasonIntro" to "完成任务积累成长值，提升赛季等级领取奖励。", "createBy" to "admin",
            "createTime" to fmt(s.seasonStart), "updateBy" to "admin", "updateTime" to fmt(s.seasonStart),
            "memberGrowthValue" to m.growth, "memberLevel" to lv.name, "memberLevelId" to lv.id, "allLevels" to s.levels.map { level(it) }
        )
    }
    route("GET app/season/task/page") {
        Page(if (q["seasonId"] != s.seasonId) listOf() else s.tasks.filter { it.category == q["category"] }.map { t ->
            val n = s.todayCount(m, t)
            mapOf("taskId" to t.id, "seasonId" to s.seasonId.toLong(), "taskName" to t.name, "desc" to "每日上限${t.limit}次", "icon" to url("file/task_${t.id}.png"),
                "type" to t.type, "jumpType" to t.jumpType, "jumpValue" to null, "dailyLimitTimes" to t.limit, "curCount" to n, "completeCount" to n,
                "rewardGrowthValue" to t.growth, "rewardPoint" to t.points, "lastCompleteTime" to null, "topicCategoryId" to null, "topicLabelId" to null)
        })
    }
    route("GET app/season/task/login") { s.task(m, "login"); null }
    route("GET app/season/task/online") { s.task(m, "online"); null }
    route("GET app/season/level/page") { srv.page(s.levels.map { level(it) }, q) }
    route("GET app/season/level/reward/page") { srv.page(s.levels.map { reward(it) }, q) }
    route("GET app/season/reward") {
        val l = s.levels.find { it.id == q["levelId"] } ?: fail("等级不存在")
        if (m.growth < l.min) fail("成长值不足，无法领取")
        if ("${m.id}|${l.id}" in s.claims) fail("已领取过该奖励")
        claim(l)
        null
    }
    route("GET app/season/reward/all") {
        val open = s.levels.filter { m.growth >= it.min && "${m.id}|${it.id}" !in s.claims }
        if (open.isEmpty()) fail("暂无可领取的奖励")
        open.forEach { claim(it) }
        open.size
    }
    route("GET app/season/member/page") {
        srv.page(s.members.values.sortedByDescending { it.growth }.map {
            mapOf("id" to it.id, "nickname" to it.nickname, "avatar" to url(it.avatar), "gender" to it.gender, "growthValue" to it.growth)
        }, q)
    }

    // ---- market
    route("GET app/market/getBlindBoxList") {
        s.boxes.map { x ->
            mapOf("id" to x.id, "blindBoxId" to x.id, "goodsName" to x.name, "goodsPhoto" to url(x.cover), "desc" to x.desc, "requiredPoint" to x.required,
                "personLimitCount" to x.limit, "seasonId" to s.seasonId, "status" to if (x.stock > 0) 1 else 0, "stock" to x.stock)
        }
    }
    route("GET app/market/getBlindBoxDetail") {
        val x = box(q["id"])
        mapOf(
            "id" to x.id, "name" to x.name, "coverImage" to url(x.cover), "description" to x.desc,
            "exchangeInstructions" to "<p>每人限兑${x.limit}次，兑换后可在兑换记录中开启。</p>", "requiredPoint" to x.required, "price" to x.required,
            "personLimitCount" to x.limit, "usedQuantity" to s.records.count { it.box == x && it.memberId == m.id }, "redeemed" to s.records.count { it.box == x },
            "openStatus" to 1, "status" to if (x.stock > 0) 1 else 0, "from" to 1, "seasonId" to s.seasonId, "createTime" to fmt(x.createdAt), "updateTime" to fmt(x.createdAt),
            "blindBoxItemVos" to x.items.map { i ->
                val mt = s.material(i.materialId)
                mapOf("id" to i.id, "blindBoxId" to x.id, "materialId" to mt.id, "materialName" to mt.name, "itemImage" to url("file/material_${mt.id}.png"),
                    "qualityName" to i.quality, "seasonName" to SEASON_NAME, "isRare" to i.rare, "probability" to i.probability, "probabilityType" to 1,
                    "stock" to i.stock, "createTime" to fmt(x.createdAt), "updateTime" to fmt(x.createdAt))
            }
        )
    }
    route("POST app/market/exchangeBlindBox") {
        val x = box(q["id"])
        if (s.records.count { it.box == x && it.memberId == m.id } >= x.limit) fail("已达兑换上限")
        if (x.stock <= 0) fail("库存不足")
        s.spend(m, 2, x.required, "兑换盲盒：${x.name}")
        x.stock--
        val id = s.nid()
        val r = BlindRec(id, x, m.id, "BX" + LocalDate.now().toString().replace("-", "") + id, x.required, now()).also { s.records += it }
        srv.push(m.id, 2, "交易通知", "你已用${x.required}积分兑换「${x.name}」", recordId = r.id)
        blindRec(r)
    }
    route("POST app/market/openBlindBox") {
        val r = myRecord(q["id"])
        if (r.state == 1) fail("盲盒已开启")
        val pool = r.box.items.filter { it.stock > 0 }
        if (pool.isEmpty()) fail("奖品已发完")
        var roll = Random.nextInt(pool.sumOf { it.probability }.coerceAtLeast(1))
        val item = pool.firstOrNull { roll -= it.probability; roll < 0 } ?: pool.last()
        item.stock--
        r.item = item
        r.state = 1
        s.addWare(m, item.materialId)
        blindRec(r)
    }
    route("GET app/market/getBlindBoxRecord") {
        s.records.filter { it.memberId == m.id && (q["state"].isNullOrEmpty() || it.state.toString() == q["state"]) }.sortedByDescending { it.createdAt }.map { blindRec(it) }
    }
    route("GET app/market/getExchangeDetail/{}") { blindRec(myRecord(p[0])) }
    route("GET app/market/getBlindBoxReward/{}") { myRecord(p[0]).also { if (it.state == 0) fail("盲盒尚未开启") }.let { blindRec(it) } }
    route("GET app/market/getPoints") { s.points(m) }
    route("GET app/market/getPointsDetail") {
        s.ledger.filter { it.memberId == m.id && (q["type"].isNullOrEmpty() || it.type.toString() == q["type"]) }.sortedByDescending { it.id }.map {
            mapOf("id" to it.id, "userId" to it.memberId.toLong(), "type" to it.type, "behavior" to it.behavior, "pointValue" to it.value, "reason" to it.reason, "createTime" to iso(it.createdAt))
        }
    }
    route("POST app/market/searchGoodsList") {
        fun dir(k: String) = if (str(k) == "ASC") 1 else -1
        val type = str("type").orEmpty()
        // Every material belongs to the one running season, so orderBySeason never splits a tie here.
        s.listings.filter { it.state == 1 && (type.isEmpty() || s.material(it.materialId).typeId == type) }.sortedWith { a, c ->
            val byPrice = dir("orderByPrice") * a.price.compareTo(c.price)
            if (byPrice != 0) byPrice else dir("orderByLevel") * s.material(a.materialId).levelId.compareTo(s.material(c.materialId).levelId)
        }.map { goods(it) }
    }
    route("GET app/market/getGoodsDetail") { goods(s.listings.find { it.id == q["id"] } ?: fail("商品不存在")) }
    route("GET app/market/getListingNum") { s.listings.count { it.sellerId == m.id && it.state == 1 } }
    route("GET app/market/getWareHouseItem") { srv.page(s.wares.filter { it.memberId == m.id && it.quantity > 0 }.map { wareGoods(it) }, q, "list") }
    route("GET app/market/getItemsForSale") { srv.page(s.listings.filter { it.sellerId == m.id && it.state == 1 }.map { goods(it) }, q, "list") }
    route("GET app/market/getItemsSellOut") { srv.page(s.listings.filter { it.sellerId == m.id && it.state == 0 }.map { goods(it) }, q, "list") }
    route("GET app/market/getWareHouseItemDetail/{}") { wareGoods(s.wares.find { it.id == p[0] && it.memberId == m.id } ?: fail("物品不存在")) }
    route("POST app/market/off-goods/{}") {
        val l = s.listings.find { it.id == p[0] && it.sellerId == m.id && it.state == 1 } ?: fail("商品不存在或已下架")
        l.state = 2
        s.addWare(m, l.materialId, l.stock)
        srv.push(m.id, 8, "交易通知", "你的商品「${s.material(l.materialId).name}」已下架", recordId = l.id)
        null
    }
    route("GET app/member/substance/list") { s.wares.filter { it.memberId == m.id && it.quantity > 0 }.map { wareInfo(it) } }
    route("POST app/member/substance/wear") {
        arr().forEach { e ->
            val w = s.wares.find { it.id == str("id", e) && it.memberId == m.id } ?: fail("物品不存在")
            val wear = bool("isWear", e) ?: false
            if (wear) s.wares.filter { it.memberId == m.id && POSITIONS[s.material(it.materialId).typeId] == POSITIONS[s.material(w.materialId).typeId] }
                .forEach { it.isWear = false }
            w.isWear = wear
        }
        null
    }

    // ---- chat, reports, feedback
    route("GET app/msg/ws-url") { "?token=$token" }
    route("POST app/msg/chat") {
        val to = str("targetMemberId")?.takeIf { it != m.id && s.members.containsKey(it) } ?: fail("接收者不存在")
        // msg is the JSON text of the message: its type (1 text, 2 image URL) and content.
        val o = JsonParser.parseString(str("msg"))
        val type = int("messageType", o)!!
        val content = str("content", o).orEmpty()
        if (content.isBlank()) fail("消息不能为空")
        if (s.bans.any { it.memberId == to && it.banMemberId == m.id }) fail("对方已将你拉黑，无法发送消息")
        if (!s.member(to).allowStrangerChat && s.chats.none { it.fromId == to && it.toId == m.id }) fail("对方不接收陌生人消息")
        val r = ChatRec(s.nid(), s.chats.size + 1, m.id, to, type, content, now()).also { s.chats += it }
        srv.push(to, 0, m.nickname, gson.toJson(mapOf("messageType" to type, "content" to content)), m.id, r.id, r.id)
        mapOf("sequence" to r.seq, "timestamp" to r.ts, "value" to r.id)
    }
    route("POST app/chat/ban") {
        val to = str("targetMemberId")?.takeIf { it != m.id && s.members.containsKey(it) } ?: fail("用户不存在")
        if (s.bans.none { it.memberId == m.id && it.banMemberId == to }) s.bans += Ban(s.nid(), m.id, to, now())
        null
    }
    route("GET app/chat/ban/page") {
        Page(s.bans.filter { it.memberId == m.id }.sortedByDescending { it.createdAt }.map { x ->
            val a = s.members[x.banMemberId]
            mapOf("id" to x.id, "memberId" to x.memberId, "banMemberId" to x.banMemberId, "banMemberName" to a?.nickname, "banMemberAvatar" to url(a?.avatar),
                "createBy" to x.memberId, "createTime" to fmt(x.createdAt), "updateBy" to x.memberId, "updateTime" to fmt(x.createdAt))
        })
    }
    route("DELETE app/chat/ban/{}") {
        // The app names the banned member, not the ban record.
        if (!s.bans.removeAll { it.memberId == m.id && it.banMemberId == p[0] }) fail("拉黑记录不存在")
        null
    }
    route("POST app/chat/report") { s.reports += bodyMap(); null }
    route("POST app/reports/add") { s.reports += bodyMap(); null }
    route("POST app/userFeedback/add") {
        if (str("shortDescription").isNullOrBlank()) fail("请填写问题描述")
        s.feedback += bodyMap()
        null
    }

    // ---- settings
    route("POST app/member/privacy/settings") {
        bool("privacyState")?.let { m.privacyState = it }
        int("publicPostStatus")?.let { m.publicPostStatus = it }
        int("publicCommentStatus")?.let { m.publicCommentStatus = it }
        int("publicLikeStatus")?.let { m.publicLikeStatus = it }
        null
    }
    route("POST app/chat/togglePushLike") { m.allowPushLike = bool("allow") ?: fail("参数错误"); null }
    route("POST app/chat/togglePushTaged") { m.allowPushTaged = bool("allow") ?: fail("参数错误"); null }
    route("POST app/chat/togglePushComment") { m.allowPushComment = bool("allow") ?: fail("参数错误"); null }
    route("POST app/chat/toggleStrangerChat") { m.allowStrangerChat = bool("allowStrangerChat") ?: fail("参数错误"); null }
    route("GET app/chat/isAllowStrangerChat") { m.allowStrangerChat }

    // ---- agreements, booths, files
    route("GET app/appContent/search", open = true) {
        val title = q["title"].orEmpty()
        listOfNotNull(s.agreements[title]?.let { mapOf("id" to (s.agreements.keys.indexOf(title) + 1).toString(), "title" to title, "content" to it) })
    }
    route("GET app/AppBooths/boothResource", open = true) {
        val x = s.booths.find { it.name == q["boothName"] } ?: fail("展位不存在")
        mapOf("id" to x.id, "resources" to x.resources.map {
            mapOf("id" to it.id, "imagePath" to url(it.image), "jumpType" to it.jumpType, "jumpSubtype" to it.jumpSubtype,
                "jumpContent" to if (it.jumpContent.startsWith("file/")) url(it.jumpContent) else it.jumpContent, "activityId" to it.activityId)
        })
    }
    route("POST app/AppBooths/log/add") { s.boothClicks += bodyMap(); null }
    route("POST file/openfile/upload") {
        val part = parts.find { it.name == "file" } ?: parts.firstOrNull() ?: fail("请选择文件")
        val name = s.nid() + "_" + part.fileName.replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "file" }
        s.files[name] = StoredFile(part.type) { part.bytes }
        mapOf("url" to url("file/$name"), "name" to part.fileName)
    }
    route("GET file/*", open = true) {
        val f = s.files[p[0]] ?: return@route MockResponse().setResponseCode(404)
        MockResponse().setHeader("Content-Type", f.type).setBody(okio.Buffer().write(f.bytes))
    }
}
