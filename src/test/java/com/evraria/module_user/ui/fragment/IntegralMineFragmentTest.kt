package com.evraria.module_user.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evraria.lib_user.model.UserTestSupport.idle
import com.evraria.lib_user.model.UserTestSupport.logInNewUser
import com.evraria.lib_user.model.UserTestSupport.waitUntil
import com.evraria.module_splash.activity.SplashMainActivity
import com.evraria.module_user.R
import com.evraria.module_user.ui.activity.IntegralShopActivity
import com.evraria.module_user.ui.activity.MainSmsLoginActivity
import com.evraria.module_user.ui.activity.UserBuyVipActivity
import com.peltetix.module_dazi.activity.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegralMineFragmentTest {

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** Starts the main screen and taps its 个人 tab. */
    private fun mineTab(): SplashMainActivity {
        val main = Robolectric.buildActivity(SplashMainActivity::class.java).setup().get()
        idle()
        var tab = findText(main.window.decorView, "个人")!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        idle()
        return main
    }

    private fun SplashMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SplashMainActivity.opens(id: Int): String {
        findViewById<View>(id).performClick()
        idle()
        return shadowOf(this).nextStartedActivity.component!!.className
    }

    @Test
    fun loggedInUserSeesNameAndPointsAndTheEntries() {
        val user = logInNewUser()
        val main = mineTab()
        assertTrue(waitUntil { main.text(R.id.tv_user_name) == user.nickName })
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
