package com.peltetix.module_dazi.entity

/**
 * Data class equality compares bookId and wordId together, so equal pairs match.
 */
data class CollectionEntity(
    val bookId: Int,
    val wordId: Int
)
