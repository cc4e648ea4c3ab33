package com.evraria.module_main.fragment

import com.evraria.module_user.ui.fragment.IntegralMineFragment

/** The 个人 tab of the vivo channel: the same page as IntegralMineFragment. */
class MainMineFragment : IntegralMineFragment()
