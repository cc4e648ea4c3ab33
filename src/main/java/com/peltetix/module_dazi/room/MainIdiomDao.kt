/*
 * Read-only Room queries over the poems and idiom tables: random samples capped by a caller-given
 * or fixed count, exact lookups by title or word, and substring search on idiom words. Every call
 * is synchronous and returns a plain list or a single row.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Query
import com.peltetix.module_dazi.entity.LocalIdiomEntity
import com.peltetix.module_dazi.entity.MainPoemEntity

@Dao
interface MainIdiomDao {




    /**
     * ORDER BY RANDOM() LIMIT :pager shuffles the whole filtered set and keeps pager rows, so
     * pager 10 on a type with only 4 rows returns those 4.
     */
    @Query("SELECT * FROM poems WHERE type = :tag ORDER BY RANDOM() LIMIT :pager")
    fun queryTypePoem(tag: String, pager: Int): List<MainPoemEntity>

    @Query("SELECT * FROM poems WHERE author = :author ORDER BY RANDOM() LIMIT :pager")
    fun queryAuthorPoem(author: String, pager: Int): List<MainPoemEntity>

    @Query("SELECT * FROM poems WHERE dynasty = :dynasty ORDER BY RANDOM() LIMIT :pager")
    fun queryDynasty(dynasty: String, pager: Int): List<MainPoemEntity>

    @Query("SELECT * FROM poems ORDER BY RANDOM() LIMIT :pager")
    fun queryLimitPoem(pager: Int): List<MainPoemEntity>

    @Query("SELECT * FROM poems WHERE title = :title")
    fun queryPoem(title: String): MainPoemEntity

    @Query("SELECT * FROM idiom ORDER BY RANDOM() LIMIT 50 ")
    fun queryLimitIdiom(): List<LocalIdiomEntity>

    @Query("SELECT * FROM idiom WHERE word LIKE '%' || :word || '%'")
    fun queryLikeIdiom(word: String): List<LocalIdiomEntity>

    @Query("SELECT * FROM idiom WHERE word = :idiom")
    fun queryIdiom(idiom: String): LocalIdiomEntity

    @Query("SELECT * FROM idiom ORDER BY RANDOM() LIMIT 50 ")
    fun queryFiftyIdiom(): List<LocalIdiomEntity>

}
