/*
 * Opens the article list with IN set to 2 and waits for 30 poems. It then types part of a title
 * into the search field and expects the list to narrow to one poem. Tapping that poem must start
 * GeneralPracticeActivity with the poem's text in the DATA extra.
 */
package com.peltetix.module_dazi.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.model.BaseRvAdapter
import com.peltetix.module_dazi.R
import com.peltetix.module_dazi.databinding.ItemWzRvBinding
import com.peltetix.module_dazi.entity.MainPoemEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WenZhangActivityTest {

    @After
    fun tearDown() = resetDatabases()

    @Test
    fun poemsAreListedFilteredByTitleAndOpenedForTyping() {
        // The Intent has no component; buildActivity supplies it. With IN set to 2, the search box
        // is expected to be visible.
        val activity = Robolectric.buildActivity(WenZhangActivity::class.java, Intent().putExtra("IN", 2)).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as BaseRvAdapter<MainPoemEntity, ItemWzRvBinding>
        waitUntil { adapter.itemCount == 30 }

        val search = activity.findViewById<EditText>(R.id.et_search)
        assertEquals(View.VISIBLE, search.visibility)
        // The title fragment matches exactly one of the 30 poems, so the filter must go by title.
        search.setText("静夜")
        waitUntil { adapter.itemCount == 1 }
        // The settle lets the filtered list lay out, so that position 0 has a view holder to
        // click.
        settle()
        assertEquals("静夜思", adapter.getItem(0).title)

        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GeneralPracticeActivity::class.java.name, intent.component!!.className)
        // DATA must carry the poem's full text, punctuation included.
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", intent.getStringExtra("DATA"))
    }
}
