// Stand-in for the add-one-stroke character game module, which can't be had here: a screen that shows the game's name.
package com.mini.game.fragment.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class JiaYiBiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "加一笔"
            textSize = 28f
            gravity = Gravity.CENTER
        })
    }
}
