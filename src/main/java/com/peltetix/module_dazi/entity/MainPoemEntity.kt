package com.peltetix.module_dazi.entity

/**
 * Only id, title, content and author are required. The other five fields may be null.
 */
data class MainPoemEntity(
    val id: Int,
    val title: String,
    val content: String,
    val author: String,
    val tag: String?,
    val fanyi: String?,
    val zhushi: String?,
    val pingxi: String?,
    val chaodai: String?
)
