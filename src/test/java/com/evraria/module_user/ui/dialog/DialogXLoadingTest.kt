/*
 * Tests the gate that showXLoadingDialog puts in front of an action. gate shows it on a bare
 * activity and records in ran whether the action has run. For a user who is not VIP, watching the
 * ad runs the action, while cancelling or choosing VIP does not, and choosing VIP starts the
 * purchase screen. A stored VIP user gets the action at once and no dialog.
 */
package com.evraria.module_user.ui.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evraria.lib_user.entity.AppUserEntity
import com.peltetix.module_dazi.activity.idle
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_user.R
import com.evraria.module_user.ui.activity.UserBuyVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogXLoadingTest {

    /**
     * Set only by the action passed to showXLoadingDialog; JUnit makes a new instance for each
     * test, so it starts false every time.
     */
    private var ran = false

    /**
     * idle lets the dialog finish showing before the test looks up its buttons.
     */
    private fun gate(): Activity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        showXLoadingDialog(activity) { ran = true }
        idle()
        return activity
    }

    /**
     * Looks the id up in the activity's decor view, where the test finds the dialog's buttons, and
     * idles so the click's effects have run.
     */
    private fun Activity.tap(id: Int) {
        window.decorView.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun nonVipWatchesTheAdAndThenTheActionRuns() {
        val activity = gate()
        assertFalse(ran)
        activity.tap(R.id.btnWatchAd)
        assertTrue(ran)
    }

    @Test
    fun nonVipClosingOrGoingToVipDoesNotRunTheAction() {
        gate().tap(R.id.siv_cancel)
        assertFalse(ran)
        // A second activity, since the first one's dialog was already closed.
        val activity = gate()
        activity.tap(R.id.btnOpenVip)
        assertEquals(UserBuyVipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(ran)
    }

    @Test
    fun vipRunsTheActionAtOnceWithoutDialog() {
        // Stores a VIP user before the gate is shown, which is what makes the action run without
        // the dialog.
        AppUsersInfoUtils.setUserInfoEntity(AppUserEntity(token = "t", vip = true))
        val activity = gate()
        assertTrue(ran)
        assertNull(activity.window.decorView.findViewById<View>(R.id.btnWatchAd))
    }
}
