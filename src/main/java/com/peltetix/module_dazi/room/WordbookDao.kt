/*
 * Raw-SQL access to table_wordbook: insert a book by image resource id and name, delete by id,
 * look up by name or id, list all books except one name, and change a book's image and name. Reads
 * return Flows; writes are plain synchronous calls.
 */
package com.peltetix.module_dazi.room

import androidx.room.Dao
import androidx.room.Query
import com.peltetix.module_dazi.entity.WordBook
import kotlinx.coroutines.flow.Flow

@Dao
interface WordbookDao {
    //增加，传resid和名字，默认
    @Query("insert into table_wordbook(imageRid, name) values(:imageRid,:name)")
    fun insert(imageRid: Int, name: String)

    //删除，传id,
    // 注！星标单词本和默认生词本不可删除
    @Query("delete from table_wordbook where id=:id and id!=-2 and id!=-3")
    fun delete(id: Int)

    //根据名字查，一个
    @Query("select * from table_wordbook where name=:name")
    fun selectByName(name: String):Flow<List<WordBook>>

    //获取名字不等于形参的所有生词本，形参默认为默认生词本，不支持输入null
    @Query("select * from table_wordbook where name!=:name")
    fun selectAll(name:String="默认生词本"):Flow<List<WordBook>>

    //根据id查，一个
    @Query("select * from table_wordbook where id=:id")
    fun selectById(id:Int):Flow<List<WordBook>>

    //修改
    @Query("update table_wordbook set imageRid=:imageRid, name=:name where id=:id")
    fun update(id:Int,imageRid:Int,name:String)




}
