package com.evraria.module_user.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evraria.chinese_chess.chessgame.HomeActivity
import com.evraria.function_fj_one_stroke.activity.ItemOnLineToEndActivity
import com.evraria.function_gomoku_fj.activity.GomokuManMachineActivity
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.lib_user.model.UserTestSupport
import com.evraria.look_differences.FjLookDifferencesActivity
import com.evraria.module_user.R
import com.evraria.module_user.ui.activity.UserDollActivity
import com.mini.game.fragment.activity.JiaYiBiActivity
import com.peltetix.module_dazi.activity.idle
import com.peltetix.module_dazi.activity.lastToast
import com.peltetix.module_dazi.activity.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameThreeFragmentTest {

    /** Taps the tile [id] of [activity] and returns the screen it starts. */
    private fun tap(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        idle()
        // Reading nextStartedActivity takes the intent off Robolectric's queue, so each call
        // returns only the intent of its own tap.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Hosts GameThreeFragment in android.R.id.content of a plain activity; commitNow attaches it
     * at once, so its tiles can be clicked right after.
     */
    private fun hostTab(param: Int): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GameThreeFragment.newInstance(param)).commitNow()
        idle()
        return host
    }

    /** Opens the doll screen of [intent] and waits until it has closed. */
    private fun openDoll(intent: Intent): Activity {
        // The class is loaded by the name in the intent, and the intent itself is passed on so the
        // screen gets its extras.
        val doll = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        waitUntil { doll.isFinishing }
        return doll
    }

    @Test
    fun eachTileOfTheGamesTabOpensItsScreen() {
        // mainTab gives the main screen opened on the tab named 娱乐; the tiles are then found on
        // that activity by id.
        val main = UserTestSupport.mainTab("娱乐")

        val games = listOf(
            R.id.zhao to FjLookDifferencesActivity::class.java,
            R.id.iv1 to ItemOnLineToEndActivity::class.java,
            R.id.iv2 to JiaYiBiActivity::class.java,
            R.id.xiangqi to HomeActivity::class.java,
            R.id.wuziqi to GomokuManMachineActivity::class.java,
        )
        for ((id, game) in games) {
            assertEquals(game.name, tap(main, id).component!!.className)
        }
        // Go has no game activity: it opens the browser on a page bundled in the app's assets.
        val go = tap(main, R.id.weiqi)
        assertEquals(BrowserActivity::class.java.name, go.component!!.className)
        assertEquals("file:///android_asset/go-game/index.html", go.getStringExtra("url"))

        // Nobody is logged in here, so the doll screen closes itself and asks for login.
        val doll = tap(main, R.id.zhuawawa)
        assertEquals(UserDollActivity::class.java.name, doll.component!!.className)
        val dollScreen = openDoll(doll)
        assertTrue(dollScreen.isFinishing)
        assertEquals("请先登录", lastToast())
    }

    @Test
    fun aLoggedInUserGetsTheDollPageOfEachPlatform() {
        UserTestSupport.logInNewUser()
        // The fragment is hosted once per param, and the URL of each resulting browser page is
        // collected.
        val urls = listOf(0, 1).map { param ->
            val doll = openDoll(tap(hostTab(param), R.id.zhuawawa))
            assertTrue(doll.isFinishing)
            val page = shadowOf(doll).nextStartedActivity
            assertEquals(BrowserActivity::class.java.name, page.component!!.className)
            page.getStringExtra("url")!!
        }
        assertTrue(urls.all { it.startsWith("http://127.0.0.1:18081/") })
        assertTrue(urls[0] != urls[1])
    }
}
