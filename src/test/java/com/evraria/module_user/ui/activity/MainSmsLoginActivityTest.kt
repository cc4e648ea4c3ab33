package com.evraria.module_user.ui.activity

import android.os.Looper
import com.evraria.lib_user.model.UserTestSupport.call
import com.peltetix.module_dazi.activity.idle
import com.peltetix.module_dazi.activity.lastToast
import com.evraria.lib_user.model.UserTestSupport.toastAfterWait
import com.evraria.lib_user.model.UserTestSupport.newPhone
import com.peltetix.module_dazi.activity.waitUntil
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.utils.AppUsersInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainSmsLoginActivityTest {

    @Before
    fun servers() = standin.StandIns.startAll()

    @Test
    fun codeFromTheServerLogsInAndCloses() {
        val activity = Robolectric.buildActivity(MainSmsLoginActivity::class.java).setup().get()
        val b = activity.getBinding()
        val phone = newPhone()
        b.etPhone.setText(phone)
        b.tvSendCode.performClick()
        // Sending answers later, so the test waits for the button to turn disabled before it
        // checks the countdown label.
        waitUntil { !b.tvSendCode.isEnabled }
        idle()
        assertEquals("60s", b.tvSendCode.text.toString())
        // Advancing the main looper by 61 seconds runs the whole 60-second countdown plus one more
        // second, after which the button is usable again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(b.tvSendCode.isEnabled)
        assertEquals("获取验证码", b.tvSendCode.text.toString())

        b.etCode.setText(standin.UserServer.lastCode(phone))
        b.tvLogin.performClick()
        waitUntil { activity.isFinishing }
        var stored: AppUserEntity? = null
        // The stored user arrives through a callback, hence the local var and the wait before
        // reading it.
        AppUsersInfoUtils.getUserInfoEntity { _, user -> stored = user }
        waitUntil { stored != null }
        assertEquals(phone, stored!!.phoneNumber)
        assertFalse(AppUsersInfoUtils.isVip())
    }

    @Test
    fun badPhoneOrWrongCodeIsToldAndNothingHappens() {
        val activity = Robolectric.buildActivity(MainSmsLoginActivity::class.java).setup().get()
        val b = activity.getBinding()
        // Five digits are refused on the device: the toast is there right after the click, and no
        // countdown starts.
        b.etPhone.setText("12345")
        b.tvSendCode.performClick()
        assertEquals("请输入正确的手机号", lastToast())
        assertTrue(b.tvSendCode.isEnabled)

        val phone = newPhone()
        // Asks the server for a code directly, so a code exists for this phone without going
        // through the screen's countdown.
        call<String> { com.evraria.lib_user.model.RequestUserModel.sendSmsCode(phone, "LOGIN", it) }
        b.etPhone.setText(phone)
        // Falls back to "111111" only when "000000" is the issued code, so the typed code is
        // always wrong.
        b.etCode.setText("000000".takeIf { it != standin.UserServer.lastCode(phone) } ?: "111111")
        b.tvLogin.performClick()
        assertEquals("验证码错误", toastAfterWait("验证码错误"))
        assertFalse(activity.isFinishing)
    }
}
