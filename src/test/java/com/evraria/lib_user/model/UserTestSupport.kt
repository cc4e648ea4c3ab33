package com.evraria.lib_user.model

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evraria.lib_user.contants.LoginType
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.net.UserBaseCallBackListener
import com.evraria.lib_user.utils.AppUsersInfoUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What tests of the user side share: the main looper, waiting, a fresh login. */
object UserTestSupport {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (at most ~15 s) and returns whether it did. */
    fun waitUntil(done: () -> Boolean): Boolean {
        repeat(750) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    fun lastToast(): String? {
        idle()
        return ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { textIn(it) }
    }

    /** Waits until the latest toast says [text] and returns what it says then. */
    fun toastAfterWait(text: String): String? {
        waitUntil { lastToast() == text }
        return lastToast()
    }

    private fun textIn(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textIn(v.getChildAt(it)) }
        else -> null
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
}
