/*
 * Checks the points shop with and without a logged-in user. A fresh account sees 0 points and four
 * items, and a tap on an item gives a toast saying why it cannot be had.
 */
package com.evraria.module_user.ui.activity

import com.peltetix.module_dazi.activity.lastToast
import com.evraria.lib_user.model.UserTestSupport.logInNewUser
import com.peltetix.module_dazi.activity.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegralShopActivityTest {

    @Test
    fun userSeesPointsAndFourItemsAndIsToldPointsAreShort() {
        logInNewUser()
        val activity = Robolectric.buildActivity(IntegralShopActivity::class.java).setup().get()
        val b = activity.getBinding()
        // Both the points and the four rows arrive later, so the test waits for both before
        // asserting.
        waitUntil { b.tvIntegrl.text.isNotEmpty() && b.rvShop.childCount == 4 }
        assertEquals("0", b.tvIntegrl.text.toString())
        assertEquals(4, b.rvShop.childCount)
        // With 0 points, the fourth item is refused with the not-enough-points toast.
        b.rvShop.getChildAt(3).performClick()
        assertEquals("小主,您的积分还不够,加油赚取积分吧!", lastToast())
    }

    @Test
    fun withoutLoginATapSaysNotLoggedIn() {
        val activity = Robolectric.buildActivity(IntegralShopActivity::class.java).setup().get()
        val b = activity.getBinding()
        waitUntil { b.rvShop.childCount == 4 }
        b.rvShop.getChildAt(0).performClick()
        assertEquals("未进行登陆", lastToast())
    }
}
