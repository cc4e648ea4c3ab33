/*
 * Holds the word database with words, word books and their collection links as a lazily built
 * singleton and hands out the three DAOs over it. It registers WordsDatabaseCallbackCX, which
 * fills a newly created file with the two fixed word books and the word list.
 */
package com.peltetix.module_dazi.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.peltetix.module_dazi.entity.CollectionEntity
import com.peltetix.module_dazi.entity.WordBook
import com.peltetix.module_dazi.entity.WordEntity
import com.evraria.lib_base.BaseApplication

//数据库
@Database(
    entities = [WordEntity::class,WordBook::class, CollectionEntity::class],
    version = 1,
    exportSchema = false
)
abstract class WordsDatabaseCX : RoomDatabase() {

    abstract fun wordsDao(): WordsDaoCX
    abstract fun wordbookDao():WordbookDao
    abstract fun collectionDao():CollectionDaoCX

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: WordsDatabaseCX? = null
        /**
         * Unlike the poem and pinyin databases, this file is not copied from an asset; its content
         * comes from the creation callback.
         */
        private const val DATABASE_NAME = "words.db"
        fun getDataBase(): WordsDatabaseCX {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited for the lock takes the database built meanwhile.
                INSTANCE?.let { return it }
                val database =
                    Room.databaseBuilder(
                        BaseApplication.getApplication(),
                        WordsDatabaseCX::class.java,
                        DATABASE_NAME
                    ).addCallback(WordsDatabaseCallbackCX())
                        .build()
                INSTANCE = database
                database
            }
        }
    }

}
