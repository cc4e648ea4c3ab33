// Stand-in for the one-stroke drawing game module, which can't be had here: a screen that shows the game's name (standin.GameScreen).
package com.evraria.function_fj_one_stroke.activity

import standin.GameScreen

class ItemOnLineToEndActivity : GameScreen("一笔画")
