/*
 * Checks the phonetic symbol screen for IN values 1 and 2. It covers the toolbar title, the two
 * tabs of section 1, and the groups in the outer list before and after switching tabs. Tapping a
 * symbol in the first group's inner list must start a MediaPlayer, and without IN the screen is
 * expected to finish at once.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.data.YinBiaoGroup
import com.peltetix.module_dazi.databinding.ItemYinbiaoRvBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class YinBiaoActivityTest {

    private lateinit var players: List<ShadowMediaPlayer>

    @Before
    fun sounds() {
        players = recordPlayers()
    }

    /**
     * A null extra leaves IN out of the intent entirely.
     */
    private fun start(extra: Int?) = Robolectric.buildActivity(YinBiaoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), YinBiaoActivity::class.java).apply { extra?.let { putExtra("IN", it) } }
    ).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun groups(rv: RecyclerView) = (rv.adapter as BaseRvAdapter<YinBiaoGroup, *>).let { a -> (0 until a.itemCount).map { a.getItem(it).type } }

    @Test
    fun tabsListGroupsAndATapPlaysTheSymbol() {
        val activity = start(1)
        val b = activity.getBinding()
        idle()
        assertEquals("国际音标", b.tb.title)
        assertEquals(listOf("元音", "辅音"), (0 until b.tablayout.tabCount).map { b.tablayout.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("单元音", "双元音"), groups(b.rv))
        val row = ItemYinbiaoRvBinding.bind(b.rv.row(0))
        assertEquals("单元音", row.name.text.toString())
        // row() lays out the outer list and then the nested one, so the inner row exists to be
        // clicked.
        row.rvYinbiao.row(0).performClick()
        idle()
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        // Selecting the second tab must replace the groups in the same outer list.
        b.tablayout.getTabAt(1)!!.select()
        idle()
        assertEquals(listOf("清辅音", "浊辅音", "鼻音", "半元音", "舌侧音"), groups(b.rv))

        val second = start(2).getBinding()
        idle()
        assertEquals("字母组合发音", second.tb.title)
        assertEquals(listOf("开音节", "闭音节"), groups(second.rv))
    }

    @Test
    fun missingSectionClosesTheScreen() {
        // The screen must already be finishing right after setup when IN is missing.
        assertTrue(start(null).isFinishing)
    }
}
