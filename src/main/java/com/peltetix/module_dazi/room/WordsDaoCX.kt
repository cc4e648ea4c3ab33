/*
 * Room access to table_word: a single insert that aborts on conflict, exact and substring lookups,
 * a Flow of all words, and random samples drawn by id.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltetix.module_dazi.entity.WordEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WordsDaoCX {
    //插入wordEntity
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(wordEntity: WordEntity)
    //搜索单个，
    @Query("select * from table_word where word = :word ")
    fun queryOne(word:String):WordEntity?
    //模糊搜索单词，以多个
    @Query("select * from table_word where word like '%' || :segment || '%'")
    fun queryLike(segment:String):Flow<List<WordEntity>>

    //查询所有
    @Query("select * from table_word")
    fun queryAll():Flow<List<WordEntity>>

    /**
     * The subquery picks a random _id and the outer query loads that row, so the Flow emits one
     * word, or an empty list on an empty table, and repicks whenever table_word changes.
     */
    @Query("SELECT * FROM table_word WHERE _id IN (SELECT _id FROM table_word ORDER BY RANDOM() LIMIT 1);")
    fun getRandomWord(): Flow<List<WordEntity>>

    @Query("SELECT * FROM table_word WHERE _id IN (SELECT _id FROM table_word ORDER BY RANDOM() LIMIT 50);")
    fun getRandomFiftyWord(): Flow<List<WordEntity>>
}
