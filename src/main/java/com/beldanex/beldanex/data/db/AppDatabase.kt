/*
 * Defines the Room database holding conversations, chat messages, system messages and activity
 * messages, and hands out one DAO per table. The database is a process-wide singleton. initDB must
 * run once before any getInstance call, and later initDB calls reuse the same instance. Opening a
 * version-1 file runs MIGRATION_1_2, which rebuilds the conversation table in place. Without a
 * matching migration, Room fails on open instead of wiping data.
 */
package com.beldanex.beldanex.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.beldanex.beldanex.data.db.dao.ActivityMessageDao
import com.beldanex.beldanex.data.db.dao.ChatMessageDao
import com.beldanex.beldanex.data.db.dao.ChatMessageListDao
import com.beldanex.beldanex.data.db.dao.SystemMessageDao
import com.beldanex.beldanex.data.db.entity.ActivityMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageEntity
import com.beldanex.beldanex.data.db.entity.ChatMessageListEntity
import com.beldanex.beldanex.data.db.entity.SystemMessageEntity

/**
 * 应用主数据库
 * 管理所有数据表和DAO
 */
@Database(
    entities = [
        ChatMessageListEntity::class,    // 聊天列表会话表
        ChatMessageEntity::class,        // 聊天消息表
        SystemMessageEntity::class,      // 系统消息表
        ActivityMessageEntity::class     // 活动消息表
    ],
    version = 2,
    exportSchema = true
)
/**
 * Room generates this class and each DAO getter. Any entity or column change needs a higher
 * version and a Migration.
 */
abstract class AppDatabase : RoomDatabase() {
    
    /**
     * 获取聊天消息列表DAO
     */
    abstract fun chatMessageListDao(): ChatMessageListDao
    
    /**
     * 获取聊天消息DAO
     */
    abstract fun chatMessageDao(): ChatMessageDao
    
    /**
     * 获取系统消息DAO
     */
    abstract fun systemMessageDao(): SystemMessageDao
    
    /**
     * 获取活动消息DAO
     */
    abstract fun activityMessageDao(): ActivityMessageDao
    
    companion object {
        /**
         * This is the SQLite file name. Changing it opens a new empty database instead of the
         * existing one.
         */
        private const val DATABASE_NAME = "beldanex_db"
        
        /**
         * 数据库迁移：版本1 -> 版本2
         * 重建 chat_message_list 表：为空值填充默认值，新增 gender 列，并添加 (currentUserId, userId) 唯一约束
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // The table is rebuilt because SQLite cannot add NOT NULL or UNIQUE constraints to an
            // existing table. The copy fills nulls as follows: isFriend becomes 0, lastMessageType
            // becomes 1, unreadCount becomes 0 and topOrder becomes 2147483647 (Int.MAX_VALUE,
            // which sorts last under topOrder ASC). Gender is set to 0 for every row. Other
            // columns, including currentUserId, are copied as they are. Old rows therefore need
            // non-null values in those columns and distinct (currentUserId, userId) pairs, or the
            // INSERT fails and the migration aborts.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 创建新表结构（包含 currentUserId 和 gender）
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS chat_message_list_temp (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        userId TEXT NOT NULL,
                        userName TEXT NOT NULL,
                        avatar TEXT NOT NULL,
                        isFriend INTEGER NOT NULL,
                        lastMessage TEXT NOT NULL,
                        lastMessageTime INTEGER NOT NULL,
                        lastMessageType INTEGER NOT NULL,
                        unreadCount INTEGER NOT NULL,
                        topOrder INTEGER NOT NULL,
                        currentUserId TEXT NOT NULL,
                        gender INTEGER NOT NULL,
                        UNIQUE(currentUserId, userId)
                    )
                """.trimIndent())
                
                // 从旧表复制数据，空值字段填默认值
                database.execSQL("""
                    INSERT INTO chat_message_list_temp (
                        id, userId, userName, avatar, isFriend, lastMessage, lastMessageTime, lastMessageType,
                        unreadCount, topOrder, currentUserId, gender
                    )
                    SELECT
                        id, userId, userName, avatar,
                        IFNULL(isFriend, 0),
                        lastMessage, lastMessageTime,
                        IFNULL(lastMessageType, 1),
                        IFNULL(unreadCount, 0),
                        IFNULL(topOrder, 2147483647),
                        currentUserId, 0
                    FROM chat_message_list
                """.trimIndent())
                
                // 删除旧表
                database.execSQL("DROP TABLE chat_message_list")
                // 重命名新表
                database.execSQL("ALTER TABLE chat_message_list_temp RENAME TO chat_message_list")
                
                // 创建唯一索引
                database.execSQL("""
                    CREATE UNIQUE INDEX IF NOT EXISTS index_chat_message_list_currentUserId_userId
                    ON chat_message_list (currentUserId, userId)
                """.trimIndent())
            }
        }
        
        @Volatile
        private var INSTANCE: AppDatabase? = null
        
        /**
         * 初始化数据库
         */
        fun initDB(context: Context) {
            // This unlocked check skips synchronization once the instance exists.
            if (INSTANCE == null) {
                synchronized(this) {
                    // The check is repeated under the lock so two racing threads build only one
                    // database.
                    if (INSTANCE == null) {
                        // applicationContext keeps the singleton from holding an Activity. build()
                        // does not open the file, so the migration runs on first access.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            DATABASE_NAME
                        )
                            .addMigrations(MIGRATION_1_2)  // 数据库迁移
                            .build()
                    }
                }
            }
        }
        
        /**
         * 获取数据库实例
         * 注意：必须确保已经调用过initDB()
         */
        fun getInstance(): AppDatabase {
            // This fails fast rather than building lazily, because no Context is available here.
            return INSTANCE ?: throw IllegalStateException("AppDatabase not initialized")
        }
    }
}
