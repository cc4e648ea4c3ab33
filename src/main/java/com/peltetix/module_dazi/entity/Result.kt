/*
 * Wraps a list of ChineseCharacters in one field named list.
 */
package com.peltetix.module_dazi.entity

data class Result(val list: List<ChineseCharacters>)
