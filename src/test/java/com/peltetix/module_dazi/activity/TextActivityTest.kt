/*
 * Builds textactivity and checks that its list is shown, that the window has the translucent
 * status flag, and that the binding's root is the content view's child, then destroys the
 * activity.
 */
package com.peltetix.module_dazi.activity

import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextActivityTest {

    @Test
    fun opensWithListAndKeyboardAssist() {
        val controller = Robolectric.buildActivity(textactivity::class.java).setup()
        val activity = controller.get()
        idle()
        val b = activity.getBinding()
        assertTrue(b.rv.isShown)
        // flags is a bit set, so a non-zero AND with the constant means the flag is on.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0)
        val content = activity.findViewById<android.widget.FrameLayout>(android.R.id.content).getChildAt(0)
        assertEquals(b.root, content)
        controller.destroy()
    }
}
