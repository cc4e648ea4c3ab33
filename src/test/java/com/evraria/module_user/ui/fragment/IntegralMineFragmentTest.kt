/*
 * Tests the personal tab of the main screen through two helpers: text reads a label, and opens
 * clicks a view and returns the class name of the screen it started. A logged-in new user sees
 * their nickname and zero points, and the VIP, points shop and history entries each open their
 * screen. Without login the name label invites login and opens the SMS login screen.
 */
package com.evraria.module_user.ui.fragment

import android.view.View
import android.widget.TextView
import com.peltetix.module_dazi.activity.idle
import com.evraria.lib_user.model.UserTestSupport.logInNewUser
import com.evraria.lib_user.model.UserTestSupport.mainTab
import com.peltetix.module_dazi.activity.waitUntil
import com.evraria.module_splash.activity.SplashMainActivity
import com.evraria.module_user.R
import com.evraria.module_user.ui.activity.IntegralShopActivity
import com.evraria.module_user.ui.activity.MainSmsLoginActivity
import com.evraria.module_user.ui.activity.UserBuyVipActivity
import com.peltetix.module_dazi.activity.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegralMineFragmentTest {

    /**
     * mainTab gives the main screen opened on the tab named 个人.
     */
    private fun mineTab() = mainTab("个人")

    private fun SplashMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SplashMainActivity.opens(id: Int): String {
        findViewById<View>(id).performClick()
        idle()
        // nextStartedActivity takes the recorded intent off the queue, so each call sees only the
        // screen its own click started.
        return shadowOf(this).nextStartedActivity.component!!.className
    }

    @Test
    fun loggedInUserSeesNameAndPointsAndTheEntries() {
        val user = logInNewUser()
        val main = mineTab()
        // The name is filled in after the user info loads, so the test waits for it instead of
        // reading it at once.
        waitUntil { main.text(R.id.tv_user_name) == user.nickName }
        // A newly registered user is expected to have zero points.
        assertEquals("积分：0", main.text(R.id.tv_integral))
        assertEquals(UserBuyVipActivity::class.java.name, main.opens(R.id.tv_buy_vip))
        assertEquals(IntegralShopActivity::class.java.name, main.opens(R.id.tv_integral_shop))
        assertEquals(HistoryActivity::class.java.name, main.opens(R.id.tv_history))
    }

    @Test
    fun withoutLoginTheNameOpensTheLoginScreen() {
        val main = mineTab()
        assertEquals("未登录，点击登录", main.text(R.id.tv_user_name))
        assertEquals(MainSmsLoginActivity::class.java.name, main.opens(R.id.tv_user_name))
    }
}
