// Stand-in for the Chinese chess game module, which can't be had here: a screen that shows the game's name.
package com.evraria.chinese_chess.chessgame

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "象棋"
            textSize = 28f
            gravity = Gravity.CENTER
        })
    }
}
