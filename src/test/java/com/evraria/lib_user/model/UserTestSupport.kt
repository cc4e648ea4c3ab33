package com.evraria.lib_user.model

import android.view.View
import com.evraria.lib_user.contants.LoginType
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.net.UserBaseCallBackListener
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_splash.activity.SplashMainActivity
import com.peltetix.module_dazi.activity.idle
import com.peltetix.module_dazi.activity.lastToast
import com.peltetix.module_dazi.activity.viewsWithText
import com.peltetix.module_dazi.activity.waitUntil
import org.robolectric.Robolectric

/** What tests of the user side share: toasts, a fresh login, the main screen's tabs. */
object UserTestSupport {

    /** Waits until the latest toast says [text] and returns what it says then. */
    fun toastAfterWait(text: String): String? {
        waitUntil { lastToast() == text }
        return lastToast()
    }

    fun newPhone() = "139" + (10000000..99999999).random()

    /** The answer of one RequestUserModel call: its data, or its error message. */
    class Answer<T> : UserBaseCallBackListener<T> {
        var data: T? = null
        var error: String? = null
        var done = false

        /** The data, or a failure naming the error. */
        fun ok(): T = data ?: throw AssertionError("no data: error=$error done=$done")

        override fun onSuccess(data: T) {
            this.data = data
            done = true
        }

        override fun onError(msg: String?) {
            error = msg
            done = true
        }
    }

    fun <T> call(block: (Answer<T>) -> Unit): Answer<T> {
        val answer = Answer<T>()
        block(answer)
        waitUntil { answer.done }
        return answer
    }

    /** Logs a new user in by SMS code through the user server and stores the login, as the login screen does. */
    fun logInNewUser(): AppUserEntity {
        standin.StandIns.startAll()
        val phone = newPhone()
        call<String> { RequestUserModel.sendSmsCode(phone, "LOGIN", it) }
        val code = standin.UserServer.lastCode(phone)
        val user = call<AppUserEntity> { RequestUserModel.userLogIn(LoginType.SMS_CODE, phone, null, null, code, it) }.ok()
        AppUsersInfoUtils.setUserInfoEntity(user)
        return user
    }

    /** Starts the main screen and taps its tab [name]. */
    fun mainTab(name: String): SplashMainActivity {
        val main = Robolectric.buildActivity(SplashMainActivity::class.java).setup().get()
        idle()
        var tab = main.viewsWithText(name).first()
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        idle()
        return main
    }
}
