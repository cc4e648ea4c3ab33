/*
 * Room access to table_collection, which pairs words with word books: rows are inserted singly,
 * deleted per word-and-book pair or per whole book, and read back joined onto table_word.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.peltetix.module_dazi.entity.CollectionEntity
import com.peltetix.module_dazi.entity.WordEntity
import kotlinx.coroutines.flow.Flow

/**
 * Only the join returns a Flow, which Room re-emits as the tables it reads change; the other calls
 * run on the calling thread.
 */
@Dao
interface CollectionDaoCX {
    //插入
    @Insert
    fun insert(collectionEntity:CollectionEntity)

    //根据wordid和bookid删除
    @Query("delete from table_collection where wordId = :wordId and bookId = :bookId")
    fun deleteById(bookId:Int,wordId:Int)

    //根据bookid删除
    @Query("delete from table_collection where bookId = :bookId")
    fun deleteBook(bookId:Int)

    //根据bookid查询words
    @Query("select * from table_word left join table_collection on table_word._id = table_collection.wordId where bookId = :bookId")
    fun getWordsForBookId(bookId:Int):Flow<List<WordEntity>>







}
