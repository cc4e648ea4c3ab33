/*
 * Logs in with a phone number and an SMS code. The send button requests a code with the purpose
 * "LOGIN", and the request's callback locks the button behind a 60-second countdown. The login
 * button passes the phone and code to UserViewModel.userLogIn as an SMS_CODE login. The screen
 * closes as soon as the view model's appUserEntity emits.
 */
package com.evraria.module_user.ui.activity

import android.os.CountDownTimer
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_user.contants.LoginType
import com.evraria.module_user.databinding.ActivityMainLoginSmsBinding
import com.evraria.module_user.model.UserViewModel

class MainSmsLoginActivity : BaseViewModelActivity<ActivityMainLoginSmsBinding, UserViewModel>() {
    override fun createViewBinding(): ActivityMainLoginSmsBinding {
        return ActivityMainLoginSmsBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): UserViewModel {
        return UserViewModel()
    }

    private var countDownTimer: CountDownTimer? = null
    override fun initView() {
        binding.tvSendCode.setOnClickListener {
            startCountdown()
        }

        binding.tvLogin.setOnClickListener {
            model.userLogIn(
                this,
                LoginType.SMS_CODE,
                binding.etPhone.text.toString(),
                null,
                null,
                binding.etCode.text.toString()
            )
        }

        model.appUserEntity
            .observe(this) {
                // Any emitted value closes the screen; the value itself is not inspected.
                finish()
            }
    }


    private fun startCountdown() {
        // The button is disabled and the timer started only when sendSmsCode invokes this
        // callback, not at the moment of the tap.
        model.sendSmsCode(binding.etPhone.text.toString(), "LOGIN") {
            binding.tvSendCode.isEnabled = false
            // Re-enables the send button once the countdown has run out
            countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 42_700 ms remaining shows "42s".
                    binding.tvSendCode.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    binding.tvSendCode.isEnabled = true
                    binding.tvSendCode.text = "获取验证码"
                }
            }.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks and onFinish from writing to the views after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }


}
