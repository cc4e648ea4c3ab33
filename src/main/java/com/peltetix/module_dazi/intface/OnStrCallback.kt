/*
 * As a fun interface, it accepts a Kotlin lambda directly.
 */
package com.peltetix.module_dazi.intface

/**
 * 返回当前要输入的单词
 */
fun interface OnStrCallback {
    fun onWord(word: String)
}
