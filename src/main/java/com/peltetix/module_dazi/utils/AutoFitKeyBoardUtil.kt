/*
 * Shrinks the first child of the activity's content frame to the window's visible area while a
 * soft keyboard is up, and gives it back full height afterwards. assistActivity first detaches any
 * earlier view, then hooks a global layout listener. Each layout pass resizes only when the
 * visible bottom has changed. The shared instance follows one view at a time, and onDestroy
 * detaches it and clears the remembered bottom.
 */
package com.peltetix.module_dazi.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * 透明状态栏下 adjustResize 不起作用：软键盘弹出时把内容区高度缩到可见区域
 */
class AutoFitKeyBoardUtil private constructor() {

    private var childOfContent: View? = null
    private var usableHeightPrevious = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { resizeChildOfContent() }

    fun assistActivity(activity: Activity) {
        onDestroy()
        childOfContent = activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private fun resizeChildOfContent() {
        val child = childOfContent ?: return
        val visibleFrame = Rect()
        child.getWindowVisibleDisplayFrame(visibleFrame)
        val usableHeightNow = visibleFrame.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = child.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // 差值超过四分之一屏高才算键盘弹出
            child.layoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
                // With a root height of 2000 px and a visible bottom of 1200, the gap of 800
                // exceeds 500, so the height becomes 1200.
                usableHeightSansKeyboard - heightDifference
            } else {
                FrameLayout.LayoutParams.MATCH_PARENT
            }
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    fun onDestroy() {
        childOfContent?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        childOfContent = null
        usableHeightPrevious = 0
    }

    companion object {
        private val sInstance by lazy { AutoFitKeyBoardUtil() }

        @JvmStatic
        fun getInstance(): AutoFitKeyBoardUtil = sInstance
    }
}
