// Stand-in for the gomoku (man vs machine) game module, which can't be had here: a screen that shows the game's name (standin.GameScreen).
package com.evraria.function_gomoku_fj.activity

import standin.GameScreen

class GomokuManMachineActivity : GameScreen("五子棋")
