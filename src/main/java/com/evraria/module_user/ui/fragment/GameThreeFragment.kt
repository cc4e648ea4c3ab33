/*
 * Hosts a grid of mini-game entry points, each of which opens a game screen when tapped. A
 * platform flag from the fragment arguments picks which of two doll-machine activities the doll
 * entry opens. The flag is read while the view binding is created and then used by the click
 * handlers set up in initView. The Go entry instead loads a bundled HTML page in the in-app
 * browser.
 */
package com.evraria.module_user.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evraria.chinese_chess.chessgame.HomeActivity
import com.evraria.function_fj_one_stroke.activity.ItemOnLineToEndActivity
import com.evraria.function_gomoku_fj.activity.GomokuManMachineActivity
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.ui.BrowserActivity
import com.evraria.look_differences.FjLookDifferencesActivity
import com.evraria.module_user.databinding.GameThreeFragmentBinding
import com.evraria.module_user.ui.activity.UserDollActivity
import com.evraria.module_user.ui.activity.UserDollTwoActivity
import com.mini.game.fragment.activity.JiaYiBiActivity

class GameThreeFragment : BaseViewModelFragment<GameThreeFragmentBinding, BaseViewModel>() {

    /**
     * Keeps 0 when the argument is absent, and 0 selects UserDollActivity.
     */
    private var dollPlatform: Int = 0
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): GameThreeFragmentBinding {
        // The argument is read here rather than in initView, so the value is already set by the
        // time the handlers below read it.
        dollPlatform = getInt("ARG_PARAM1", 0)
        return GameThreeFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        LogUtils.d(dollPlatform)

        binding.zhao.setOnClickListener {
            FjLookDifferencesActivity.start(requireContext(), 0)
        }
        binding.iv1.setOnClickListener {
            startOrdinaryJump(ItemOnLineToEndActivity::class.java)
        }
        binding.iv2.setOnClickListener {
            startOrdinaryJump(JiaYiBiActivity::class.java)
        }
        binding.zhuawawa.setOnClickListener {
            // Only 0 opens UserDollActivity. Any other value opens UserDollTwoActivity; for
            // example, newInstance(2) gives dollPlatform 2.
            if (dollPlatform == 0){
                startOrdinaryJump(UserDollActivity::class.java)
            }else{
                startOrdinaryJump(UserDollTwoActivity::class.java)
            }
        }

        binding.xiangqi.setOnClickListener {
            startOrdinaryJump(HomeActivity::class.java)
        }
        binding.wuziqi.setOnClickListener {
            startOrdinaryJump(GomokuManMachineActivity::class.java)
        }
        binding.weiqi.setOnClickListener {
            // The game is served from the app's assets folder as a local web page, not as a native
            // activity.
            BrowserActivity.start(requireActivity(), "file:///android_asset/go-game/index.html")
        }
    }

    companion object {

        /**
         * Lets Java callers use GameThreeFragment.newInstance without going through the Companion
         * object.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            GameThreeFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in createViewBinding, or dollPlatform silently
                    // falls back to 0.
                    putInt("ARG_PARAM1", param1)
                }
            }
    }
}
