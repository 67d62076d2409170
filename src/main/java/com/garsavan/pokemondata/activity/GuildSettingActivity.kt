/*
 * Lets the user view and pick guild attack and defense bonus percentages. Each value is shown in a
 * TextView filled from saved preferences, with "0%" as the default. Tapping either value opens the
 * same menu dialog, and the chosen entry is handled by a listener given this activity, the tapped
 * view and the option list.
 */
package com.garsavan.pokemondata.activity

import android.widget.TextView
import com.garsavan.pokemondata.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_guild_setting.*

class GuildSettingActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_guild_setting
    }

    override fun getTitleText(): String {
        return "公会加成设置"
    }


    override fun initView() {
        guildAttackValue.text = prefs.getString("guildAttackValue", "0%")
        guildAttackValue.setOnClickListener {
           showLevelPicker(it as TextView)
        }
        guildDefenseValue.text = prefs.getString("guildDefenseValue", "0%")
        guildDefenseValue.setOnClickListener {
           showLevelPicker(it as TextView)
        }
    }

    private fun showLevelPicker(view: TextView) {
        // Builds 16 options, "0%" followed by "1%" through "15%", so the entry at index i reads i
        // percent.
        val items = listOf("0${'%'}").toMutableList().apply {
            (1..15).toList().forEach { level ->
                add("$level${'%'}")
            }
        }
        QMUIDialog.MenuDialogBuilder(this)
            .setTitle("请选择")
            .addItems(items.toTypedArray(), GuildSettingPickListener(this, view, items))
            .show()
    }
}
