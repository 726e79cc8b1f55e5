// Stand-in for the app's backend (the API behind NetUrl.BASE_URL): the in-memory state, seed data and rules of the local replacement server.
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import javax.imageio.ImageIO
import kotlin.random.Random

class Member(val id: String, var username: String, var phone: String, var password: String?) {
    var nickname = username
    var avatar: String? = null
    var gender = 0
    var ageGroup: Int? = null
    var introduction: String? = null
    var campId: String? = null
    var campAt = 0L
    var privacyState = true
    var publicPostStatus = 1
    var publicCommentStatus = 1
    var publicLikeStatus = 1
    var allowPushLike = true
    var allowPushTaged = true
    var allowPushComment = true
    var allowStrangerChat = true
    var interests = listOf<String>()
    var growth = 0
    val blocked = mutableSetOf<String>()
    val activitiesSent = mutableSetOf<String>()
}

class Session(val memberId: String, var expiresAt: Long)
class Category(val id: String, val name: String, val desc: String, val sort: Int)
class Attachment(val id: String, val type: Int, val url: String)
class Topic(
    val id: String, val type: String, val categoryId: String, val title: String, val content: String,
    val attachments: List<Attachment>, val createBy: String, val createdAt: Long,
    val proTitle: String? = null, val conTitle: String? = null
) {
    var pageView = 0
    val votes = mutableSetOf<String>()
    val stands = mutableMapOf<String, Int>()
}

class PollOption(val id: String, var content: String)
class Poll(val id: String, var title: String, val multipleChoice: Int, val maxChoices: Int, var options: List<PollOption>) {
    val votes = mutableMapOf<String, String>()
}

class Post(val id: String, val topicId: String, val memberId: String, var content: String, var attachments: List<Attachment>, var poll: Poll?, val createdAt: Long) {
    var showStatus = 1
}

class Comment(
    val id: String, val postId: String, val topicId: String, val parentId: String?, val memberId: String,
    val replyMemberId: String?, val content: String, val attachments: List<Attachment>, val createdAt: Long
) {
    var showStatus = 1
    var read = false
}

class Like(val id: String, val targetType: Int, val targetId: String, val memberId: String, val likedMemberId: String, val createdAt: Long) {
    var showStatus = 1
    var read = false
}

class TagDef(val id: String, val name: String, val english: String, val color: String, val desc: String, val score: Int) {
    var opposite = ""
}

class TagRec(val id: String, val tag: TagDef, val targetType: String, val targetId: String, val fromId: String, val toId: String, val createdAt: Long) {
    var read = false
}

class Ban(val id: String, val memberId: String, val banMemberId: String, val createdAt: Long)
class Option(val id: String, val label: String, val content: String, val score: Int)
class Question(val id: String, val dimensionId: String, val stem: String, val options: List<Option>)
class Camp(val id: String, val name: String, val userName: String, val compose: String, val createdAt: Long)
class Level(val id: String, val name: String, val min: Int, val max: Int, val sort: Int, val rewardPoints: Int)
class Task(val id: Long, val name: String, val category: String, val type: String, val limit: Int, val growth: Int, val points: Int, val jumpType: Int)
class Entry(val id: Long, val memberId: String, val type: Int, val behavior: Int, val value: Int, val reason: String, val createdAt: Long)
class Material(val id: String, val name: String, val typeId: String, val levelId: String, val price: Int)
class BoxItem(val id: String, val materialId: String, val probability: Int, var stock: Int, val rare: Int, val quality: String)
class Box(val id: String, val name: String, val cover: String, val desc: String, val required: Int, val limit: Int, var stock: Int, val items: List<BoxItem>, val createdAt: Long)
class BlindRec(val id: String, val box: Box, val memberId: String, val serial: String, val price: Int, val createdAt: Long) {
    var state = 0
    var item: BoxItem? = null
}

class Ware(val id: String, val memberId: String, val materialId: String, var quantity: Int) {
    var isWear = false
}

/** state: 1 on sale, 0 sold out, 2 taken off sale. */
class Listing(val id: String, val sellerId: String, val materialId: String, val price: Int, var stock: Int, val createdAt: Long) {
    var sold = 0
    var state = 1
}

class ChatRec(val id: String, val seq: Int, val fromId: String, val toId: String, val messageType: Int, val content: String, val ts: Long)
class Resource(val id: String, val title: String, val image: String, val jumpType: String, val jumpContent: String, val activityId: String, val jumpSubtype: String = "0")
class Booth(val id: String, val name: String, val resources: List<Resource>)
/** A served file; its bytes are made on first read, so a seeded image is drawn only when someone fetches it. */
class StoredFile(val type: String, make: () -> ByteArray) {
    val bytes by lazy(make)
}

/** A refused call: the server answers code 500 with msg. */
fun fail(msg: String): Nothing = error(msg)

/** Everything the server knows. Every member function runs under the server's lock. */
class State {
    private var seq = 10000L
    fun nid() = (++seq).toString()
    private var entrySeq = 0L

    val members = linkedMapOf<String, Member>()
    val sessions = mutableMapOf<String, Session>()
    val codes = mutableMapOf<String, Pair<String, Long>>()
    val categories = mutableListOf<Category>()
    val topics = mutableListOf<Topic>()
    val posts = mutableListOf<Post>()
    val comments = mutableListOf<Comment>()
    val likes = mutableListOf<Like>()
    val tags = mutableListOf<TagDef>()
    val tagRecs = mutableListOf<TagRec>()
    val bans = mutableListOf<Ban>()
    val views = mutableListOf<Pair<String, Long>>()
    val questions = mutableListOf<Question>()
    val camps = mutableListOf<Camp>()
    val levels = mutableListOf<Level>()
    val claims = mutableSetOf<String>()
    val tasks = mutableListOf<Task>()
    val progress = mutableMapOf<String, Int>()
    val ledger = mutableListOf<Entry>()
    val materials = mutableListOf<Material>()
    val boxes = mutableListOf<Box>()
    val records = mutableListOf<BlindRec>()
    val wares = mutableListOf<Ware>()
    val listings = mutableListOf<Listing>()
    val chats = mutableListOf<ChatRec>()
    val reports = mutableListOf<Map<String, Any?>>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val boothClicks = mutableListOf<Map<String, Any?>>()
    val files = mutableMapOf<String, StoredFile>()
    val booths = mutableListOf<Booth>()
    val agreements = linkedMapOf<String, String>()
    val seasonId = "2001"
    val seasonStart = now() - 10L * 86400_000

    // ---- rules shared by the routes and the seed ----

    fun member(id: String?) = members[id] ?: fail("用户不存在")
    fun post(id: String?) = posts.find { it.id == id }
    fun comment(id: String?) = comments.find { it.id == id }
    fun topic(id: String?) = topics.find { it.id == id } ?: fail("话题不存在")
    fun material(id: String) = materials.first { it.id == id }

    fun newMember(username: String, phone: String, password: String?): Member =
        Member(nid(), username, phone, password).also {
            it.nickname = if (phone.length >= 4 && username == phone) "用户" + phone.takeLast(4) else username
            members[it.id] = it
            earn(it, 0, 500, "新人礼包")
        }

    fun points(m: Member) = ledger.filter { it.memberId == m.id }.sumOf { if (it.type == 1) it.value else -it.value }

    fun earn(m: Member, behavior: Int, value: Int, reason: String) {
        if (value > 0) ledger += Entry(++entrySeq, m.id, 1, behavior, value, reason, now())
    }

    fun spend(m: Member, behavior: Int, value: Int, reason: String) {
        if (points(m) < value) fail("积分不足")
        ledger += Entry(++entrySeq, m.id, 2, behavior, value, reason, now())
    }

    /** One step of a daily task of that type; growth and points are granted up to the daily limit. */
    fun task(m: Member, type: String) {
        val t = tasks.find { it.type == type } ?: return
        val key = "${m.id}|${t.id}|${LocalDate.now()}"
        val n = progress[key] ?: 0
        if (n >= t.limit) return
        progress[key] = n + 1
        m.growth += t.growth
        earn(m, 1, t.points, "完成任务：${t.name}")
    }

    fun todayCount(m: Member, t: Task) = progress["${m.id}|${t.id}|${LocalDate.now()}"] ?: 0

    fun level(m: Member) = levels.last { m.growth >= it.min }

    /** The author of a post or a comment, by its id. */
    fun authorOf(targetId: String) = post(targetId)?.memberId ?: comment(targetId)?.memberId

    fun addPost(m: Member, topicId: String, content: String, attachments: List<Attachment>, poll: Poll?, at: Long = now()) =
        Post(nid(), topic(topicId).id, m.id, content, attachments, poll, at).also { posts += it }

    fun addComment(m: Member, post: Post, parent: Comment?, replyMemberId: String?, content: String, attachments: List<Attachment>, at: Long = now()) =
        Comment(nid(), post.id, post.topicId, parent?.id, m.id, if (parent == null) null else replyMemberId ?: parent.memberId, content, attachments, at)
            .also { comments += it }

    fun like(m: Member, type: Int, targetId: String, at: Long = now()): Like? {
        val author = authorOf(targetId) ?: fail("内容不存在")
        if (likes.any { it.memberId == m.id && it.targetId == targetId }) return null
        return Like(nid(), type, targetId, m.id, author, at).also { likes += it }
    }

    fun tag(m: Member, tag: TagDef, type: String, targetId: String, at: Long = now()): TagRec? {
        val author = authorOf(targetId) ?: fail("内容不存在")
        if (tagRecs.any { it.fromId == m.id && it.tag == tag && it.targetId == targetId }) return null
        return TagRec(nid(), tag, type, targetId, m.id, author, at).also { tagRecs += it }
    }

    fun deleteComment(c: Comment) {
        val gone = comments.filter { it == c || it.parentId == c.id }.map { it.id }.toSet()
        comments.removeAll { it.id in gone }
        likes.removeAll { it.targetId in gone }
        tagRecs.removeAll { it.targetId in gone }
    }

    fun deletePost(p: Post) {
        comments.filter { it.postId == p.id && it.parentId == null }.forEach(::deleteComment)
        posts.remove(p)
        likes.removeAll { it.targetId == p.id }
        tagRecs.removeAll { it.targetId == p.id }
    }

    fun removeMember(m: Member) {
        posts.filter { it.memberId == m.id }.forEach(::deletePost)
        comments.filter { it.memberId == m.id }.forEach(::deleteComment)
        likes.removeAll { it.memberId == m.id }
        tagRecs.removeAll { it.fromId == m.id }
        bans.removeAll { it.memberId == m.id || it.banMemberId == m.id }
        wares.removeAll { it.memberId == m.id }
        listings.removeAll { it.sellerId == m.id }
        sessions.values.removeAll { it.memberId == m.id }
        members.remove(m.id)
    }

    fun addWare(m: Member, materialId: String, n: Int = 1) {
        val w = wares.find { it.memberId == m.id && it.materialId == materialId }
        if (w != null) w.quantity += n else wares += Ware(nid(), m.id, materialId, n)
    }

    /** Picks the camp from the sign of the score summed per dimension (4 dimension pairs → 4 camps). */
    fun campFor(scores: Map<String, Int>): Camp {
        val dims = questions.map { it.dimensionId }.distinct()
        val a = (scores[dims[0]] ?: 0) >= 0
        val b = (scores[dims[1]] ?: 0) >= 0
        return camps[(if (a) 0 else 2) + (if (b) 0 else 1)]
    }

    fun putImage(name: String) {
        files[name] = StoredFile("image/png") {
            val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val rgb = Random(name.hashCode()).nextInt(0x303030, 0xD0D0D0)
            for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, rgb)
            val out = ByteArrayOutputStream()
            ImageIO.write(img, "png", out)
            out.toByteArray()
        }
    }

    private fun img(name: String) = "file/$name.png".also { putImage("$name.png") }

    init {
        seed()
    }

    private fun seed() {
        val h = 3600_000L
        val t0 = now()
        val demo = newMember("demo", "13800000001", "123456").apply { nickname = "小北"; ageGroup = 2 }
        val alice = newMember("alice", "13800000002", "123456").apply { nickname = "爱丽丝"; gender = 1; ageGroup = 3; avatar = img("avatar_alice") }
        val bob = newMember("bob", "13800000003", "123456").apply { nickname = "阿博"; ageGroup = 2; avatar = img("avatar_bob"); introduction = "喜欢讨论" }
        val carol = newMember("carol", "13800000004", "123456").apply { nickname = "卡洛"; gender = 1; ageGroup = 4; allowStrangerChat = false }

        listOf("生活", "科技", "文化", "体育", "游戏").forEachIndexed { i, n -> categories += Category(nid(), n, "${n}相关的话题", i + 1).also { putImage("category_${it.id}.png") } }
        demo.interests = categories.take(2).map { it.id }

        val tagSeed = listOf(
            Triple("有趣", "Funny", "#FFB74D"), Triple("无聊", "Boring", "#90A4AE"), Triple("专业", "Expert", "#4FC3F7"),
            Triple("外行", "Amateur", "#A1887F"), Triple("暖心", "Warm", "#F06292"), Triple("犀利", "Sharp", "#9575CD")
        )
        tagSeed.forEachIndexed { i, (n, e, c) -> tags += TagDef(nid(), n, e, c, "<p>给内容贴上<b>$n</b>的标签</p>", 10 - i).also { putImage("tag_${it.id}.png") } }
        for (i in 0 until tags.size step 2) { tags[i].opposite = tags[i + 1].id; tags[i + 1].opposite = tags[i].id }

        val articles = listOf("周末去哪儿放松", "新手如何入门摄影", "你最喜欢的一本书", "城市夜跑路线推荐", "独立游戏的魅力", "家常菜的小窍门")
        articles.forEachIndexed { i, title ->
            val atts = (0 until if (i % 2 == 0) 1 else 3).map { Attachment(nid(), 1, img("topic_${i}_$it")) }
            topics += Topic(nid(), "1", categories[i % categories.size].id, title, "$title：欢迎分享你的看法。", atts, alice.id, t0 - (20 - i) * h)
        }
        topics += Topic(nid(), "2", categories[1].id, "远程办公利大于弊吗", "说说你的立场。", listOf(Attachment(nid(), 1, img("topic_d1"))), bob.id, t0 - 30 * h, "利大于弊", "弊大于利")
        topics += Topic(nid(), "2", categories[2].id, "纸质书会被电子书取代吗", "各抒己见。", listOf(Attachment(nid(), 1, img("topic_d2"))), bob.id, t0 - 29 * h, "会", "不会")
        topics[6].stands[alice.id] = 1; topics[6].stands[bob.id] = 2; topics[7].stands[carol.id] = 2
        topics[0].votes += alice.id; topics[0].votes += bob.id; topics[2].votes += carol.id

        val qs = listOf("周末更愿意待在家里" to "31", "做决定时更相信直觉" to "32", "喜欢和很多人一起活动" to "31", "计划总是提前做好" to "32")
        qs.forEach { (stem, dim) ->
            val qid = nid()
            questions += Question(qid, dim, stem, listOf(Option(nid(), "A", "同意", 1), Option(nid(), "B", "不同意", -1)))
        }
        listOf("晨曦营" to "晨曦", "星火营" to "星火", "潮汐营" to "潮汐", "山岚营" to "山岚").forEachIndexed { i, (n, u) ->
            camps += Camp(nid(), n, "${u}成员", listOf("31+,32+", "31+,32-", "31-,32+", "31-,32-")[i], t0 - 100 * h)
            putImage("camp_${camps.last().id}.png"); putImage("camp_${camps.last().id}_dark.png")
        }
        alice.campId = camps[0].id; alice.campAt = t0 - 50 * h
        bob.campId = camps[1].id; bob.campAt = t0 - 40 * h
        carol.campId = camps[2].id; carol.campAt = t0 - 30 * h

        val p1 = addPost(alice, topics[0].id, "去郊外徒步，空气好又能锻炼。", listOf(Attachment(nid(), 1, img("post_1"))), null, t0 - 10 * h)
        val poll = Poll(nid(), "你更喜欢哪种放松方式", 1, 1, listOf(PollOption(nid(), "户外运动"), PollOption(nid(), "宅家追剧")))
        poll.votes[bob.id] = poll.options[0].id
        val p2 = addPost(bob, topics[0].id, "我投宅家一票。", listOf(), poll, t0 - 8 * h)
        val p3 = addPost(bob, topics[6].id, "通勤时间省下来了，效率更高。", listOf(), null, t0 - 7 * h)
        val p4 = addPost(alice, topics[2].id, "推荐《平凡的世界》。", listOf(), null, t0 - 6 * h)
        val p5 = addPost(carol, topics[3].id, "滨江步道很适合夜跑。", listOf(), null, t0 - 5 * h)
        val c1 = addComment(bob, p1, null, null, "同意，周末一起？", listOf(), t0 - 4 * h)
        addComment(alice, p1, c1, bob.id, "好呀！", listOf(), t0 - 3 * h)
        addComment(carol, p2, null, null, "追剧才是王道。", listOf(), t0 - 3 * h)
        addComment(alice, p3, null, null, "但是沟通成本变高了。", listOf(), t0 - 2 * h)
        like(bob, 1, p1.id, t0 - 4 * h); like(carol, 1, p1.id, t0 - 3 * h); like(alice, 1, p3.id, t0 - 2 * h)
        like(alice, 2, c1.id, t0 - 2 * h); like(bob, 1, p4.id, t0 - h); like(alice, 1, p5.id, t0 - h)
        tag(bob, tags[0], "1", p1.id, t0 - 4 * h); tag(carol, tags[4], "1", p1.id, t0 - 3 * h); tag(alice, tags[2], "3", p3.id, t0 - 2 * h)
        views += alice.id to t0 - 26 * h; views += alice.id to t0 - 2 * h; views += bob.id to t0 - h

        listOf(Level(nid(), "青铜", 0, 99, 0, 50), Level(nid(), "白银", 100, 299, 1, 100), Level(nid(), "黄金", 300, 599, 2, 200), Level(nid(), "钻石", 600, 1000, 3, 500))
            .forEach { levels += it }
        alice.growth = 320; bob.growth = 150; carol.growth = 60
        tasks += Task(nid().toLong(), "每日登录", "0", "login", 1, 10, 5, 0)
        tasks += Task(nid().toLong(), "在线时长", "0", "online", 3, 5, 2, 0)
        tasks += Task(nid().toLong(), "发回答", "1", "post", 3, 20, 10, 1)
        tasks += Task(nid().toLong(), "发评论", "1", "comment", 5, 5, 2, 2)
        tasks += Task(nid().toLong(), "点赞", "1", "like", 5, 2, 1, 2)
        tasks += Task(nid().toLong(), "贴标签", "1", "tag", 3, 3, 1, 2)
        tasks.forEach { putImage("task_${it.id}.png") }
        putImage("season.png")

        val names = listOf("1" to "白色T恤", "2" to "牛仔裤", "3" to "帆布鞋", "4" to "短发", "5" to "棒球帽", "6" to "圆框眼镜", "7" to "笑脸", "1" to "星空卫衣")
        names.forEachIndexed { i, (type, n) -> materials += Material(nid(), n, type, listOf("1", "2", "3")[i % 3], 500 + i * 300).also { putImage("material_${it.id}.png") } }
        val m = materials
        boxes += Box(nid(), "初春盲盒", img("box_spring"), "<p>随机获得一件初春赛季服饰</p>", 100, 3, 50,
            listOf(BoxItem(nid(), m[0].id, 50, 20, 0, "普通"), BoxItem(nid(), m[4].id, 35, 20, 0, "稀有"), BoxItem(nid(), m[7].id, 15, 5, 1, "史诗")), t0 - 200 * h)
        boxes += Box(nid(), "潮流盲盒", img("box_trend"), "<p>潮流单品随机掉落</p>", 300, 1, 10,
            listOf(BoxItem(nid(), m[5].id, 70, 10, 0, "稀有"), BoxItem(nid(), m[6].id, 30, 5, 1, "史诗")), t0 - 100 * h)
        addWare(demo, m[0].id); addWare(demo, m[1].id); addWare(demo, m[3].id, 2)
        wares.filter { it.memberId == demo.id }.take(2).forEach { it.isWear = true }
        addWare(alice, m[2].id); addWare(bob, m[6].id)
        listings += Listing(nid(), alice.id, m[2].id, 880, 2, t0 - 20 * h)
        listings += Listing(nid(), alice.id, m[4].id, 1280, 1, t0 - 19 * h)
        listings += Listing(nid(), bob.id, m[6].id, 2000, 1, t0 - 18 * h)
        listings += Listing(nid(), bob.id, m[1].id, 660, 3, t0 - 17 * h)
        listings += Listing(nid(), demo.id, m[3].id, 990, 1, t0 - 16 * h)
        listings += Listing(nid(), demo.id, m[5].id, 1500, 0, t0 - 15 * h).apply { sold = 1; state = 0 }

        fun res(title: String, jump: String, content: String, activity: String = "", subtype: String = "0") =
            Resource(nid(), title, img("booth_${seq}"), jump, content, activity, subtype)
        putHtml("activity.html", "<html><body><h3>春日活动</h3><button onclick=\"AndroidBridge.handleClickRouterApp('1')\">返回</button></body></html>")
        booths += Booth(nid(), "首页", listOf(res("春日活动", "1", "file/activity.html", nid()), res("赛季开启", "0", ""),
            res("热门话题", "2", topics[0].id, subtype = "article")))
        booths += Booth(nid(), "开屏", listOf(res("开屏推荐", "0", "")))
        booths += Booth(nid(), "插屏", listOf(res("限时盲盒", "0", "")))
        booths += Booth(nid(), "我的-banner1", listOf(res("邀请好友", "0", ""), res("赛季奖励", "0", "")))

        agreements["用户协议"] = "<h3>用户协议</h3><p>欢迎使用本社区。使用即表示你同意遵守社区规则。</p>"
        agreements["隐私政策"] = "<h3>隐私政策</h3><p>我们只收集提供服务所必需的信息，并妥善保管。</p>"
        agreements["社区规范"] = "<h3>社区规范</h3><p>友善交流，尊重他人，不发布违法违规内容。</p>"
        agreements["赛季等级"] = "<h3>赛季等级</h3><p>完成任务获得成长值，成长值决定赛季等级。</p>"
    }

    fun putHtml(name: String, html: String) {
        files[name] = StoredFile("text/html; charset=utf-8") { html.toByteArray() }
    }
}

fun now() = System.currentTimeMillis()
