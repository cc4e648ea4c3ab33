package com.evraria.module_main.fragment

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_main.databinding.FragmentMainEntriesBinding
import com.evraria.module_main.databinding.ItemMainEntryBinding

/** An entry of a main tab: its title and the screen it opens, with the Int extra that screen reads. */
data class MainEntry(val title: String, val screen: Class<*>, val extraKey: String? = null, val extraValue: Int = 0) {
    fun intent(context: Context): Intent =
        Intent(context, screen).apply { extraKey?.let { putExtra(it, extraValue) } }
}

/** Shows title and the entries in two columns; a tap hands the entry's intent to open. */
fun FragmentMainEntriesBinding.showEntries(title: String, entries: List<MainEntry>, open: (Intent) -> Unit) {
    tvPageTitle.text = title
    rvEntries.bindAdapter<MainEntry, ItemMainEntryBinding>(data = entries.toMutableList()) {
        onBindView { itemBinding, entry, _, _ ->
            itemBinding.tvEntryTitle.text = entry.title
            itemBinding.root.setOnFastClickListener { open(entry.intent(it.context)) }
        }
        layoutManager = GridLayoutManager(root.context, 2)
    }
}
