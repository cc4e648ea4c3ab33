package com.evraria.module_splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.module_splash.databinding.ActivityGuideBinding

/**
 * First-use screen. 开始使用 stores appIsFirstOpen = true, so later launches go straight to the
 * main tabs, and opens SplashMainActivity.
 */
class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnStart.setOnClickListener {
            MmkvUtils.put("appIsFirstOpen", true)
            startActivity(Intent(this, SplashMainActivity::class.java))
            finish()
        }
    }
}
