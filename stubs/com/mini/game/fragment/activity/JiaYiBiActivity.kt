// Stand-in for the add-one-stroke character game module, which can't be had here: a screen that shows the game's name (standin.GameScreen).
package com.mini.game.fragment.activity

import standin.GameScreen

class JiaYiBiActivity : GameScreen("加一笔")
