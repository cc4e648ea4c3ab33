/*
 * Plain data holder for one character record, where only content and explain may be null.
 */
package com.peltetix.module_dazi.entity

data class ChineseCharacters(
    val bihua: Int,
    val bishun: String,
    val bushou: String,
    val content: String?,
    val explain: String?,
    val hanzi: String,
    val py: String,
    val pyyb: String,
    val wubi: String
)
