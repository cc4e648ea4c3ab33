/*
 * Immutable holder for a piece of content text and its author, neither of them nullable.
 */
package com.peltetix.module_dazi.entity

data class EveryDay(
    val author: String,
    val content: String
)
