/*
 * Only userInput, isCurrent and coloredText can change; coloredText starts null until assigned.
 */
package com.peltetix.module_dazi.entity

import android.text.SpannableString

/**
 * 一行要输入的文字：原文、用户输入、是否当前行，以及按对错着色后的原文
 */
class TypingLine(
    val id: Int,
    val originalText: String,
    var userInput: String,
    var isCurrent: Boolean
) {
    var coloredText: SpannableString? = null
}
