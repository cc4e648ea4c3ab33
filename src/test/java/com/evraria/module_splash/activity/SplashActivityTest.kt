/*
 * Checks the launcher's first-run path with the local servers running: consent dialog, then guide,
 * then main tabs. The flags privacyDialogIsShow and appIsFirstOpen are read from the mmkv
 * preferences. waitForStart advances the main looper in 20 ms steps and also sleeps in real time
 * so background replies can land. It tries for up to 250 rounds, about five seconds, and returns
 * the class of the first started activity or null.
 */
package com.evraria.module_splash.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.evraria.lib_base.R
import com.evraria.lib_base.widget.PrivacyAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the preference file the app writes its flags to.
     */
    private val prefs get() = app.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    @Before
    fun startServers() {
        standin.StandIns.startAll()
    }

    /** Runs the main looper (its clock too) until the activity has started another one. */
    private fun waitForStart(activity: Activity): Class<*>? {
        repeat(250) {
            // Peeking leaves the started intent in place, so the check can repeat every round.
            shadowOf(activity).peekNextStartedActivity()?.let { return Class.forName(it.component!!.className) }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return null
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstLaunch_agreeGoesThroughGuideToMainTabs() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyAgreementDialog && dialog.isShowing)

        dialog.findViewById<Button>(R.id.btn_agree).performClick()
        // Consent is stored at the tap, before the next screen opens.
        assertTrue(prefs.getBoolean("privacyDialogIsShow", false))
        assertEquals(GuideActivity::class.java, waitForStart(splash))
        assertTrue(splash.isFinishing)

        // Robolectric does not start the next activity by itself, so the guide is built here.
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.findViewById<Button>(com.evraria.module_splash.R.id.btn_start).performClick()
        assertTrue(prefs.getBoolean("appIsFirstOpen", false))
        assertEquals(SplashMainActivity::class.java, waitForStart(guide))
    }

    @Test
    fun disagreeClosesWithoutStoringConsent() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_disagree).performClick()
        assertTrue(splash.isFinishing)
        // Disagreeing stores nothing and starts no other screen.
        assertFalse(prefs.contains("privacyDialogIsShow"))
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun storedConsentAndEarlierUse_skipDialogAndGuide() {
        // commit writes synchronously, so the launch sees both flags and skips the dialog and the
        // guide.
        prefs.edit().putBoolean("privacyDialogIsShow", true).putBoolean("appIsFirstOpen", true).commit()
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(SplashMainActivity::class.java, waitForStart(splash))
    }

    @Test
    fun configServerErrorStillGoesOn() {
        // Port 1 on localhost makes the config request fail. With consent stored but no first-open
        // flag, the guide must still open.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("CONFIG_SERVER_URL", "http://127.0.0.1:1/")
        prefs.edit().putBoolean("privacyDialogIsShow", true).commit()
        assertEquals(GuideActivity::class.java, waitForStart(launch()))
    }
}
