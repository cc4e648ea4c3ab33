/*
 * Generic envelope: integer code, msg text and a result of type T.
 */
package com.peltetix.module_dazi.entity

data class ResultEntity<T>(val code: Int,val msg: String, val result: T)
