/*
 * A screen for custom Zygarde values. initView hands the activity to ZygardeCalculateClickListener
 * on submit, and the activity provides two six-entry base lists and parseValue.
 */
package com.garsavan.pokemondata.activity.panel

import com.garsavan.pokemondata.R
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_zygrade.*

class ZygardeActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_zygrade

    override fun getTitleText() = "基格尔德自定义"

    val panelBases = listOf(15137, 10657, 12025, 9420, 10331, 10852)
    val specialTrainingBases = listOf(387, 449, 543, 363, 426, 462)

    override fun initView() {
        btnSubmit.setOnClickListener(ZygardeCalculateClickListener(this))
    }

    // Blank input counts as 0. Other non-numeric text makes toInt throw NumberFormatException.
    fun parseValue(value: String): Int =
        if (value.isEmpty()) 0 else value.toInt()
}
