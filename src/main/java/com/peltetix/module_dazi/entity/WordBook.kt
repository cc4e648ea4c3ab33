package com.peltetix.module_dazi.entity

/**
 * 单词本
 */
data class WordBook(var imageRid: Int,var name:String,var id:Int=0)
