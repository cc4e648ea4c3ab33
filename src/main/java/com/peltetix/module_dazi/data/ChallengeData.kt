/*
 * One challenge entry, with its id, title and text content.
 */
package com.peltetix.module_dazi.data

data class ChallengeData(
    val content: String,
    val id: String,
    val title: String
)
