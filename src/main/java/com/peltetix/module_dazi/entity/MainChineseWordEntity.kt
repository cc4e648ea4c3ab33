/*
 * Response wrapper holding a code, a message and a Result payload.
 */
package com.peltetix.module_dazi.entity

data class MainChineseWordEntity(
    val code: Int,
    val msg: String,
    val result: Result
)
