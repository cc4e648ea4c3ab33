package com.peltetix.module_dazi.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 单词本
 */
@Entity(tableName = "table_wordbook")
data class WordBook(var imageRid: Int,var name:String,@PrimaryKey(autoGenerate = true) var id:Int=0)
