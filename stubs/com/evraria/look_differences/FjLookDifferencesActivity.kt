// Stand-in for the spot-the-differences game module, which can't be had here: a screen that shows the game's name (standin.GameScreen).
package com.evraria.look_differences

import android.content.Context
import android.content.Intent
import standin.GameScreen

class FjLookDifferencesActivity : GameScreen("找不同") {

    companion object {
        fun start(context: Context, level: Int) {
            context.startActivity(Intent(context, FjLookDifferencesActivity::class.java).putExtra("level", level))
        }
    }
}
