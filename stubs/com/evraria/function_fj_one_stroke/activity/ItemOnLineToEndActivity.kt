// Stand-in for the one-stroke drawing game module, which can't be had here: a screen that shows the game's name.
package com.evraria.function_fj_one_stroke.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ItemOnLineToEndActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "一笔画"
            textSize = 28f
            gravity = Gravity.CENTER
        })
    }
}
