/*
 * Holds one entry's title, icon, optional BaseActivity subclass (null by default) and type (-1 by
 * default).
 */
package com.garsavan.pokemondata.bean

import com.tydic.baselibrary.activity.BaseActivity

data class MainDo(
    val title: String,
    val icon: Int,
    val clazz: Class<out BaseActivity>? = null,
    val type: Int = -1
)
