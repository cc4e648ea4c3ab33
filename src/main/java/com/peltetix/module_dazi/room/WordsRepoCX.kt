/*
 * Singleton repository over WordsDaoCX that forwards each call unchanged: exact search and insert
 * run synchronously, while full, substring and random listings return Room Flows.
 */
package com.peltetix.module_dazi.room

import com.peltetix.module_dazi.entity.WordEntity
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow

//repo，单例模式
class WordsRepoCX {
    /**
     * Getting the DAO here means the first getInstance also opens words.db and, for a new file,
     * runs its seeding callback.
     */
    private val dao: WordsDaoCX = WordsDatabaseCX.getDataBase().wordsDao()

    fun searchOne(word: String): WordEntity? {
        return dao.queryOne(word)
    }

    fun insert(wordEntity: WordEntity) {
        dao.insert(wordEntity)
    }
    fun queryAll():Flow<List<WordEntity>>{
        return dao.queryAll()
    }

    fun searchLike(word: String):Flow<List<WordEntity>>{
        return dao.queryLike(word)
    }

    fun getRandomWord(): Flow<List<WordEntity>> {
        return dao.getRandomWord()
    }

    fun getRandomFiftyWord(): Flow<List<WordEntity>> {
        return dao.getRandomFiftyWord()
    }

    companion object{
        @Volatile
        private var instance:WordsRepoCX? = null
        @JvmStatic
        fun getInstance():WordsRepoCX{
            return instance?: synchronized(this){
                instance?: WordsRepoCX().also { instance = it }
            }
        }
    }
}
