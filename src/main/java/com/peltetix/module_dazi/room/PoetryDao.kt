/*
 * Room queries over table_shici and table_catalog, served by the database MainIdiomDataBase opens:
 * listings and samples by chaodai, title lookups exact or by substring, and catalog reads. The
 * substring list and the random five return Flows that re-emit on table changes; the rest are
 * synchronous.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Query
import com.peltetix.module_dazi.entity.MainAuthorEntity
import com.peltetix.module_dazi.entity.MainPoemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PoetryDao {

    //随机返回诗词，根据朝代限制5首
    @Query("SELECT * FROM table_shici WHERE chaodai = :chaodai order BY RANDOM() LIMIT 5")
    fun getFiveChaoDaiShiCi(chaodai: String): List<MainPoemEntity>

    //返回就是单纯的朝代
    @Query("SELECT distinct chaodai FROM table_catalog")
    fun getChaoDai(): List<String>

    //返回朝代下的诗词，限制30首
    @Query("SELECT * FROM table_shici WHERE chaodai = :chaodai LIMIT 30")
    fun getAllChaoDaiShiCi(chaodai: String): List<MainPoemEntity>

    //同理，返回朝代下的所有诗人
    @Query("SELECT distinct ptitle FROM table_catalog WHERE chaodai = :chaodai")
    fun getChaoDaiAuthor(chaodai: String): List<MainAuthorEntity>

    //返回所有朝代下的诗人
    @Query("SELECT distinct chaodai FROM table_catalog")
    fun getChaoDaiAuthor(): List<String>

    //根据title返回诗词
    @Query("SELECT * FROM table_shici WHERE title = :title ")
    fun titleGetShiCi(title: String): MainPoemEntity?

    //根据title模糊查询诗词
    @Query("SELECT * FROM table_shici WHERE title LIKE '%'||:title||'%'")
    fun titleGetShiCiMOHU(title: String): MainPoemEntity?
//模糊查询
    @Query("SELECT * FROM table_shici WHERE title LIKE '%'|| :title ||'%'")
    fun titleGetShiCiMOHUListTitle(title: String): Flow<List<MainPoemEntity>>

    /**
     * Unlike the chaodai sample above, this draws from the whole table and, being a Flow, reruns
     * the random pick each time table_shici changes.
     */
    @Query("SELECT * FROM table_shici ORDER BY RANDOM() LIMIT 5")
    fun getRandomShiCiLimitFive(): Flow<List<MainPoemEntity>>

    //返回30首诗词
    @Query("SELECT * FROM table_shici limit 30")
    fun getThirtyShiCi(): List<MainPoemEntity>

    @Query("SELECT * FROM table_catalog")
    fun getAuthor(): List<MainAuthorEntity>

    /**
     * Matches :name against chaodai, not an author column, so it returns every catalog row of that
     * chaodai.
     */
    @Query("SELECT * FROM table_catalog where chaodai = :name")
    fun getNameAuthor(name: String): List<MainAuthorEntity>

    /**
     * Loads every row of table_shici into memory at once, with no limit.
     */
    @Query("SELECT * FROM table_shici")
    fun getShiCi(): List<MainPoemEntity>

    /**
     * Filters on ptitle, the column the distinct author query over table_catalog selects.
     */
    @Query("SELECT * FROM table_shici where ptitle = :name")
    fun nameGetShiCi(name: String): List<MainPoemEntity>

}
