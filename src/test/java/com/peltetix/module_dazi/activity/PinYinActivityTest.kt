/*
 * Opens the pinyin screen once for each TYPE extra (1, 2 and 3) and checks each grid's title and
 * item count. It also checks that every item's image and sound exist among the app's assets. For
 * type 1 only, tapping the first entry must open a dialog whose play button starts a MediaPlayer
 * on that item's wav asset.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.entity.PinYinEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PinYinActivityTest {

    private lateinit var players: List<ShadowMediaPlayer>

    @Before
    fun sounds() {
        // This must run before any activity exists, because only players created after the hooks
        // are set end up in the list. The hooks also give every sound a 300 ms duration.
        players = recordPlayers()
    }

    @Test
    fun eachTypeShowsItsGridAndATapPlaysTheSound() {
        // Each triple holds the TYPE extra, the expected title and the expected item count.
        for ((type, title, count) in listOf(Triple(1, "声母", 23), Triple(2, "韵母", 24), Triple(3, "整体认读", 16))) {
            val intent = Intent(RuntimeEnvironment.getApplication(), PinYinActivity::class.java).putExtra("TYPE", type)
            val activity = Robolectric.buildActivity(PinYinActivity::class.java, intent).setup().get()
            val b = activity.getBinding()
            @Suppress("UNCHECKED_CAST")
            val adapter = b.recycler.adapter as BaseRvAdapter<PinYinEntity, *>
            waitUntil { adapter.itemCount == count }
            assertEquals(title, b.pinyinType.text.toString())
            for (item in (0 until count).map { adapter.getItem(it) }) {
                assertEquals(title, item.type)
                // Removing activity.path turns the stored paths into asset-relative ones.
                // assets.open throws for a missing asset, so opening and closing the stream serves
                // as the existence check.
                activity.assets.open(activity.imagePath(item).removePrefix(activity.path)).close()
                activity.assets.open(item.source_url.removePrefix(activity.path)).close()
            }
            // Types 2 and 3 are checked only for their grid and assets.
            if (type != 1) continue
            assertEquals("b", adapter.getItem(0).pinyin)
            // row() lays the list out first; before that, no view holder exists to click.
            b.recycler.row(0).performClick()
            waitUntil { activity.viewsWithText("[b]").isNotEmpty() }
            assertFalse(activity.viewsWithText("拼音拼读").isEmpty())
            activity.window.decorView.findViewById<ImageView>(R.id.play).performClick()
            idle()
            // The last created player is the one the play button made.
            val player = players.last()
            assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
            assertEquals(DataSource.toDataSource("file:///android_asset/PinyinNurseryRhymes/b.wav"), player.dataSource)
        }
    }
}
