/*
 * Launch screen that moves from consent to configuration to ad and then to the next screen. If the
 * activity is not its task's root, it finishes immediately. Otherwise it shows the icon named in
 * the app's APP_LAUNCHER metadata. Next it asks for privacy consent unless the stored flag shows
 * the dialog was already seen. After consent, it fetches remote switch config. On success it loads
 * a splash ad, and on error it goes straight on. goMain then opens either the guide or the main
 * splash screen and finishes.
 */
package com.evraria.module_splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.MetaDataUtils
import com.evraria.lib_base.listener.BaseCallBackListener
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.lib_base.utils.MyStatusBarUtils
import com.evraria.lib_base.utils.SwitchKeyUtils
import com.evraria.lib_base.widget.PrivacyAgreementDialog
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_splash.databinding.ActivitySplashBinding
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The early return stops the code below from running, so the lateinit binding is never
        // touched on this path.
        if (!isTaskRoot) {
            // 如果当前不是任务根活动，直接结束
            finish()
            return
        }

        // 正常初始化UI
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置图标
        val launcherPath = MetaDataUtils.getMetaDataInApp("APP_LAUNCHER")  // 读取图标
        // For example, a value of "x/y/ic_app.png" becomes "ic_app" after the suffix is removed.
        var iconName = launcherPath.substringAfterLast("/")  // 提取文件名
        iconName = iconName.removeSuffix(".png")
        // 获取资源ID
        val resourceId = resources.getIdentifier(iconName, "mipmap", packageName)
        // getIdentifier returns 0 when no mipmap has that name; in that case the layout's own
        // image is kept.
        if (resourceId != 0) {
            binding.ivLaunch.setImageResource(resourceId)
        }


        //设置白色状态栏
        MyStatusBarUtils.setStatusBarWhite(this, 0)

        // 检查是否显示过协议弹窗
        showPrivacyDialog()
    }


    /**
     * 隐私协议显示窗口
     */
    private fun showPrivacyDialog() {
        // The default of false means the consent dialog is shown until the stored flag becomes
        // true.
        if (MmkvUtils.get("privacyDialogIsShow", false)) {
            getSwitchContent()
        } else {
            val privacyDialog = PrivacyAgreementDialog(this)
            privacyDialog.setCancelable(false)
            privacyDialog.setPrivacyDialogListener(object : PrivacyAgreementDialog.PrivacyDialogListener {
                override fun agree() {
                    getSwitchContent()
                }

                // Declining closes the splash without loading config or ads.
                override fun disAgree() {
                    finish()
                }
            })
            privacyDialog.show()
        }
    }

    /**
     * 读取云控参数并初始化广告
     */
    private fun getSwitchContent() {
        //获取云控
        SwitchKeyUtils.getAppKeys(this, object : BaseCallBackListener<String>() {
            override fun onLoad() {
            }

            override fun onError(message: String?) {
                goMain()
            }

            override fun onSuccess(data: String) {
                // The ad load is delayed by 300 ms after config arrives.
                binding.root.postDelayed({ loadAd() }, 300)
            }
        })
    }

    private fun loadAd() {
        val adContainer = binding.flSplashAd
        // The VIP flag is passed to the ad loader, and its completion callback continues to
        // goMain.
        CSJAdMangeHolder.loadSplashAd(this, adContainer,isVip()) {
            goMain()
        }
    }

    /** 是否是vip用户 */
    private fun isVip(): Boolean {
        // Counts as VIP if either an ad-free period is active or the user account is VIP.
        return CSJAdMangeHolder.isInAdFreePeriod() || AppUsersInfoUtils.isVip()
    }

    /**
     * 跳转到首页
     */
    private fun goMain() {
        // A stored true sends the user to SplashMainActivity. The default false sends them to
        // GuideActivity. Both branches finish so Back does not return here.
        val hasSeenGuide = MmkvUtils.get("appIsFirstOpen", false)
        if (hasSeenGuide) {
            startActivity(Intent(this, SplashMainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        }
    }

}
