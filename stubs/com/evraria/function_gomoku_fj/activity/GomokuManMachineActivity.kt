// Stand-in for the gomoku (man vs machine) game module, which can't be had here: a screen that shows the game's name.
package com.evraria.function_gomoku_fj.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class GomokuManMachineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "五子棋"
            textSize = 28f
            gravity = Gravity.CENTER
        })
    }
}
