/*
 * Typing progress callbacks. Implementers must provide every method, since none has a default
 * body.
 */
package com.peltetix.module_dazi.intface

/**
 * 打字适配器的回调
 */
interface OnTypingListener {
    fun onInputChanged()

    /** 本次输入带来的正确字数变化和输入字数变化 */
    fun onInTheInputChanged(rightDelta: Int, inputDelta: Int)

    fun onThisPageCompleted()

    fun onLineCompleted()

    fun onAllLinesCompleted()

    fun onAllPagesCompleted()

    /** 下一个要输入的字 */
    fun showPinYinStr(character: String)
}
