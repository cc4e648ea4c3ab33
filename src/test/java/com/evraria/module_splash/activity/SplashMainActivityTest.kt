/*
 * Checks the bottom-tab host: the tab titles, the colour of the selected tab, the page and
 * fragment each tab shows, and that entries on the first two pages open their screens with the
 * right extras. Pages are looked up by fragment tags of the form f plus the page index, and idle
 * advances the main looper 200 ms after each action. A channel value in the app's metadata drops
 * one tab.
 */
package com.evraria.module_splash.activity

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.evraria.module_main.fragment.MainMineFragment
import com.evraria.module_splash.R
import com.evraria.module_user.ui.fragment.GameThreeFragment
import com.google.android.material.tabs.TabLayout
import com.peltetix.module_dazi.activity.PinYinActivity
import com.peltetix.module_dazi.activity.WenZhangActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashMainActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServers() {
        standin.StandIns.startAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun open(): SplashMainActivity =
        Robolectric.buildActivity(SplashMainActivity::class.java).setup().get().also { idle() }

    /**
     * Each tab carries a custom view, and its title is the TextView with id tvTabTitle.
     */
    private fun TabLayout.title(i: Int): TextView = getTabAt(i)!!.customView!!.findViewById(R.id.tvTabTitle)!!

    private fun SplashMainActivity.titles(): List<String> {
        val tabs = findViewById<TabLayout>(R.id.tab_bottom)
        return (0 until tabs.tabCount).map { tabs.title(it).text.toString() }
    }

    private fun SplashMainActivity.clickEntry(page: Int, title: String) {
        // Searches only the laid-out children of the page's list, so the entry must be on screen,
        // and first() fails the test when no title matches.
        val rv = supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_entries)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_entry_title).text == title }
            .performClick()
        idle()
    }

    @Test
    fun tabsSwitchPagesColourTheirTabAndEntriesOpenScreens() {
        val main = open()
        assertEquals(listOf("首页", "学习", "娱乐", "个人"), main.titles())
        val tabs = main.findViewById<TabLayout>(R.id.tab_bottom)
        val pager = main.findViewById<ViewPager2>(R.id.vp_view_pager)
        val sel = ContextCompat.getColor(main, R.color.color_splash_bottom_tab_sel)
        val nor = ContextCompat.getColor(main, R.color.color_splash_bottom_tab_nor)
        assertEquals(sel, tabs.title(0).currentTextColor)

        // A click on the third tab must move the pager to page 2, colour that tab as selected and
        // grey the first one.
        tabs.getTabAt(2)!!.view.performClick()
        idle()
        assertEquals(2, pager.currentItem)
        assertEquals(sel, tabs.title(2).currentTextColor)
        assertEquals(nor, tabs.title(0).currentTextColor)
        assertTrue(main.supportFragmentManager.findFragmentByTag("f2") is GameThreeFragment)

        // 首页 entries pass the reward-ad gate: the ad is watched, then the screen opens.
        main.clickEntry(0, "中文文章")
        // The watch-ad button is looked up from the window's root view.
        main.window.decorView.findViewById<android.view.View>(R.id.btnWatchAd).performClick()
        idle()
        val article = shadowOf(main).nextStartedActivity
        assertEquals(WenZhangActivity::class.java.name, article.component!!.className)
        assertEquals(1, article.getIntExtra("IN", -1))

        // An entry on the 学习 page opens its screen directly, and the TYPE extra carries 2.
        main.clickEntry(1, "拼音 韵母")
        val pinyin = shadowOf(main).nextStartedActivity
        assertEquals(PinYinActivity::class.java.name, pinyin.component!!.className)
        assertEquals(2, pinyin.getIntExtra("TYPE", -1))
    }

    @Test
    fun vivoChannelHasThreeTabsEndingWithMainMine() {
        // With this channel only three tabs show, and the third page, tag f2, becomes
        // MainMineFragment.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("CHANNEL", "vivo")
        val main = open()
        assertEquals(listOf("首页", "学习", "个人"), main.titles())
        assertTrue(main.supportFragmentManager.findFragmentByTag("f2") is MainMineFragment)
    }
}
