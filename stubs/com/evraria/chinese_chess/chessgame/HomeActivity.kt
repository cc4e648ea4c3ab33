// Stand-in for the Chinese chess game module, which can't be had here: a screen that shows the game's name (standin.GameScreen).
package com.evraria.chinese_chess.chessgame

import standin.GameScreen

class HomeActivity : GameScreen("象棋")
