/*
 * Shows a bottom-tab screen whose pages sit in a ViewPager2 with user swiping turned off, so the
 * user changes pages by picking a tab. initView fills fragmentList based on the channel check,
 * then initViewPager builds the adapter and the tab-selection listener, and then initTabLayout
 * adds one custom tab per page and keeps the selected tab matched to the current page. A tab's
 * position is used directly as a page index, so the tab order must match the fragmentList order.
 */
package com.evraria.module_splash.activity

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.evraria.lib_base.constants.SwitchConfig
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.fragment.MainHomeFragment
import com.evraria.module_main.fragment.MainMineFragment
import com.evraria.module_main.fragment.MainTwoFragment
import com.evraria.module_splash.R
import com.evraria.module_splash.databinding.ActivitySplashMainBinding
import com.evraria.module_user.ui.fragment.GameThreeFragment
import com.evraria.module_user.ui.fragment.IntegralMineFragment

class SplashMainActivity : BaseViewModelActivity<ActivitySplashMainBinding, BaseViewModel>() {

    /**
     * Filled once in initView. Each index is both a page position and a tab position: non-vivo
     * gives 4 pages (home, two, game, integral mine) and vivo gives 3 (home, two, main mine).
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun initExitLoadAd(): Boolean {
        return false
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivitySplashMainBinding {
        return ActivitySplashMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        fragmentList.add(MainHomeFragment())
        fragmentList.add(MainTwoFragment())
        if (!SwitchConfig.isVivoChannel()) {
            fragmentList.add(GameThreeFragment.newInstance(0))
        }
        if (!SwitchConfig.isVivoChannel()) {
            fragmentList.add(IntegralMineFragment.newInstance(0))
        } else {
            fragmentList.add(MainMineFragment())
        }
        // The pager and its tab listener are set up before any tab exists. When the first tab is
        // added to the empty TabLayout, it is selected and onTabSelected fires, so tab 0 gets its
        // selected styling.
        initViewPager()
        initTabLayout()
    }

    private fun initTabLayout() {
        // A LinkedHashMap keeps insertion order, so tab N lines up with fragmentList[N]. Titles
        // are the keys, so a repeated title would overwrite an earlier entry and drop a tab.
        val items: MutableMap<String, Int> = LinkedHashMap()
        items["首页"] = R.drawable.splash_nav_home_select
        items["学习"] = R.drawable.splash_nav_three_select
        if (!SwitchConfig.isVivoChannel()) {
            // In the non-vivo case fragmentList always contains a GameThreeFragment, so this gives
            // 4 tabs for 4 pages.
            val hasGameTab = fragmentList.any { it is GameThreeFragment }
            if (hasGameTab) {
                items["娱乐"] = R.drawable.splash_nav_four_select
            }
        }
        items["个人"] = R.drawable.splash_nav_mine_select

        items.forEach{ entry ->
            val tab: TabLayout.Tab = binding.tabBottom.newTab()
            // The view is inflated with no parent. It is attached to the tab afterwards through
            // tab.customView.
            val customView = LayoutInflater.from(this).inflate(R.layout.tab_splash_bottom, null)
            val tvTabTitle = customView.findViewById<TextView>(R.id.tvTabTitle)
            val ivTabIcon = customView.findViewById<ImageView>(R.id.ivTabIcon)
            tvTabTitle.text = entry.key
            ivTabIcon.setImageResource(entry.value)
            tab.customView = customView
            binding.tabBottom.addTab(tab)
        }
        // Keep the bottom tab in sync with the current page
        binding.vpViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // After a tab click has moved the page, this selects the tab that is already
                // selected. That raises onTabReselected, which does nothing, so the two listeners
                // do not loop.
                binding.tabBottom.selectTab(binding.tabBottom.getTabAt(position))
            }
        })
    }

    private fun initViewPager() {
        // With swiping off, page changes come through tab selection.
        binding.vpViewPager.isUserInputEnabled = false
        // The limit equals the page count, so every page stays alive while switching tabs.
        binding.vpViewPager.offscreenPageLimit = fragmentList.size
        binding.vpViewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragmentList.size
            // This hands back the instances built in initView instead of creating new ones.
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        binding.tabBottom.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                setSelected(tab)
                setPagerNum(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun setSelected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            // The lookup goes through tab.view, which contains the inflated custom view.
            val tvTabTitle = tab.view.findViewById<TextView>(R.id.tvTabTitle)
            val ivTabIcon = tab.view.findViewById<ImageView>(R.id.ivTabIcon)
            tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.color_splash_bottom_tab_sel))
            ivTabIcon.isSelected = true
        }
    }

    private fun setUnselected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            val tvTabTitle = tab.view.findViewById<TextView>(R.id.tvTabTitle)
            val ivTabIcon = tab.view.findViewById<ImageView>(R.id.ivTabIcon)
            tvTabTitle.setTextColor(ContextCompat.getColor(this, R.color.color_splash_bottom_tab_nor))
            ivTabIcon.isSelected = false
        }
    }

    private fun setPagerNum(pagerNum: Int) {
        // Passing false jumps straight to the page with no scroll animation.
        binding.vpViewPager.setCurrentItem(pagerNum, false)
    }

}
