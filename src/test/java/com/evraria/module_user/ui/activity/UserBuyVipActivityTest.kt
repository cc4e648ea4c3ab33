package com.evraria.module_user.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.model.UserTestSupport.call
import com.peltetix.module_dazi.activity.idle
import com.peltetix.module_dazi.activity.lastToast
import com.evraria.lib_user.model.UserTestSupport.toastAfterWait
import com.evraria.lib_user.model.UserTestSupport.logInNewUser
import com.peltetix.module_dazi.activity.waitUntil
import com.evraria.lib_user.model.RequestUserModel
import com.evraria.lib_user.utils.AppUsersInfoUtils
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserBuyVipActivityTest {

    /**
     * Moves the main looper clock 600 ms forward and runs what falls due; it is called between
     * clicks on the pay button.
     */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun productsShowAndEachPayChannelAnswersUnpaid() {
        val user = logInNewUser()
        val activity = Robolectric.buildActivity(UserBuyVipActivity::class.java).setup().get()
        val b = activity.getBinding()
        // Waits for both three adapter items and three laid-out children, since getChildAt needs
        // the rows to exist as views.
        waitUntil { b.rvPrice.adapter!!.itemCount == 3 && b.rvPrice.childCount == 3 }
        // The first product starts out selected, so its price shows until the second row is
        // tapped.
        assertEquals("18.00", b.money.text.toString())
        b.rvPrice.getChildAt(1).performClick()
        assertEquals("68.00", b.money.text.toString())
        idle()
        assertTrue(b.rvPrice.getChildAt(1).isSelected)

        Thread.sleep(200) // the user info asked for in onResume arrives too
        b.button.performClick()
        // Before the agreement is ticked the pay button only shows this toast; tapping ivSelect
        // ticks it.
        assertEquals("请先阅读并同意《会员服务协议》", lastToast())
        b.ivSelect.performClick()
        pause()
        b.button.performClick()
        assertEquals("订单未支付", toastAfterWait("订单未支付"))

        // The second pay channel gives its own unpaid message, so each channel is checked
        // separately.
        b.rvPayChannel.getChildAt(1).performClick()
        pause()
        b.button.performClick()
        assertEquals("微信支付未完成", toastAfterWait("微信支付未完成"))

        // Fetches the user afresh from the server with the login token, so VIP is checked on both
        // the server and the device copy.
        val fresh = call<AppUserEntity> { RequestUserModel.getUserInfo(user.token!!, null, it) }.ok()
        assertFalse(fresh.vip)
        assertFalse(AppUsersInfoUtils.isVip())
    }

    @Test
    fun anEmptyShopShowsNoProductsWithoutACrash() {
        standin.StandIns.startAll()
        val products = standin.UserServer.products
        // The original list is saved and put back in finally, so a failure here does not leave the
        // shop empty for later tests.
        standin.UserServer.products = emptyList()
        // what Rx can't deliver goes here, and on a phone on to a crash
        val crashes = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { crashes += it }
        try {
            val activity = Robolectric.buildActivity(UserBuyVipActivity::class.java).setup().get()
            // Gives the background request time to answer, then idle delivers its result on the
            // main thread.
            Thread.sleep(500)
            idle()
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(0, activity.getBinding().rvPrice.adapter!!.itemCount)
        } finally {
            standin.UserServer.products = products
            // Passing null returns RxJava to its default handling of undeliverable errors.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun agreementLinkOpensTheAgreementPage() {
        val activity = Robolectric.buildActivity(UserBuyVipActivity::class.java).setup().get()
        val tv = activity.getBinding().tvAgree
        // The agreement text must hold exactly one ClickableSpan; calling its onClick acts as a
        // tap on the link without touch coordinates.
        val spans = (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        spans[0].onClick(tv)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, next.component!!.className)
    }
}
