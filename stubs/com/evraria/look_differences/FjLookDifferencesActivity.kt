// Stand-in for the spot-the-differences game module, which can't be had here: a screen that shows the game's name.
package com.evraria.look_differences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class FjLookDifferencesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "找不同"
            textSize = 28f
            gravity = Gravity.CENTER
        })
    }

    companion object {
        fun start(context: Context, level: Int) {
            context.startActivity(Intent(context, FjLookDifferencesActivity::class.java).putExtra("level", level))
        }
    }
}
