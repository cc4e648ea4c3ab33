/*
 * Pairs a pinyin string with its word; implements java.io.Serializable.
 */
package com.peltetix.module_dazi.entity

import java.io.Serializable

data class MainHomeWordEntity(val pinyin: String,val word: String): Serializable {
}
