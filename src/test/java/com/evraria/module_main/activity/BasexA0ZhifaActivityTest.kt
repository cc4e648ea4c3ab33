/*
 * Exercises one letter-typing round in BasexA0ZhifaActivity. The list shows all 26 letters in some
 * order, and the counter rises only when the key for the next unmatched letter is pressed. The
 * 26th hit opens a dialog: the negative button finishes the screen, and the positive one starts a
 * new round. Keys are found by walking the view tree, and the looper is idled after each press so
 * the screen catches up.
 */
package com.evraria.module_main.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.R
import com.evraria.module_main.adapter.BasexA0ZhifaAdapter
import com.peltetix.module_dazi.activity.idle
import com.peltetix.module_dazi.activity.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BasexA0ZhifaActivityTest {

    private lateinit var activity: BasexA0ZhifaActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(BasexA0ZhifaActivity::class.java).setup().get()
        idle()
    }

    private fun count() = activity.findViewById<TextView>(R.id.ll_jishu).text.toString()

    /**
     * Reads the order from the adapter rather than the views, so rows that are not laid out still
     * count.
     */
    private fun round(): List<String> {
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_list).adapter as BasexA0ZhifaAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    /** The on-screen key whose label is [letter]. */
    private fun key(letter: String): View {
        // Depth-first search; the first CardView whose first child shows the letter wins.
        fun find(v: View): View? = when {
            v is CardView && (v.getChildAt(0) as? TextView)?.text == letter -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Fails the test at once when no key on screen shows the letter.
        return find(activity.window.decorView)!!
    }

    private fun press(letter: String) {
        key(letter).performClick()
        idle()
    }

    /**
     * Null when no dialog has been shown, which the check before the 26th press relies on.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun typingAllShownLettersCompletesTheRound() {
        // Each tap on the sound icon flips its drawable between closed and open.
        val sound = activity.findViewById<ImageView>(R.id.ll_yinxiao)
        sound.performClick()
        assertEquals(R.drawable.icon_sound_close, shadowOf(sound.drawable).createdFromResId)
        sound.performClick()
        assertEquals(R.drawable.icon_sound_open, shadowOf(sound.drawable).createdFromResId)

        val letters = round()
        assertEquals(('A'..'Z').map { it.toString() }.toSet(), letters.toSet())
        // Pressing every letter in the shown order should match all 26.
        letters.forEach { press(it) }

        assertEquals("26", count())
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        // Closing the dialog with the negative button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * On an xhdpi screen the letter in row 1 must still be exactly the sp_10 dimension resolved
     * for that density.
     */
    @Config(qualifiers = "xhdpi")
    @Test
    fun lettersKeepTheirSizeOnADenseScreen() {
        val row = activity.findViewById<RecyclerView>(R.id.rv_list).row(1)
        val size = activity.resources.getDimension(R.dimen.sp_10)
        assertEquals(size, row.findViewById<TextView>(R.id.tv_letter).textSize, 0.01f)
    }

    @Test
    fun onlyTheShownLetterCounts() {
        val letters = round()
        // Trace: letters[1] first does not match, so the count stays 0. letters[0] makes it 1, a
        // second letters[0] is no longer next and leaves it at 1, then letters[1] makes 2 and
        // letters[2] makes 3.
        press(letters[1])
        assertEquals("0", count())
        press(letters[0])
        press(letters[0])
        press(letters[1])
        assertEquals("2", count())
        press(letters[2])
        assertEquals("3", count())
    }

    @Test
    fun the26thLetterOpensTheDialogAndRestartBeginsANewRound() {
        val letters = round()
        letters.take(25).forEach { press(it) }
        assertEquals("25", count())
        assertNull(latestDialog())

        press(letters[25])
        val dialog = latestDialog()!!
        // The positive button resets the counter to 0 and deals a new order of all 26 letters,
        // which counts from its own first letter.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertEquals("0", count())
        val next = round()
        assertEquals(26, next.toSet().size)
        press(next[0])
        assertEquals("1", count())
        assertNotEquals(letters, next)
    }
}
