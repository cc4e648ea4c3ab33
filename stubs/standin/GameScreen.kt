// Stand-in for a game module that can't be had here: the screen each game's stand-in opens, showing the game's name.
package standin

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class GameScreen(private val title: String) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = title
            textSize = 28f
            gravity = Gravity.CENTER
        })
    }
}
