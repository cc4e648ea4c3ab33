package com.peltetix.module_dazi.entity

/**
 * 单词
 */
data class Word(var wordBookId: Int,var content_en:String, var content_zh: String,var isCollected: Int,var id: Int = 0)
