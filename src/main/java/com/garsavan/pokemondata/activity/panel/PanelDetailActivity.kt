/*
 * Shows one creature's six stats (hp, pa, pd, sa, sd, speed) as progress bars and numbers, and
 * lets the user adjust them with nature, effort, item and checkbox modifiers. initView fills a
 * single PokemonDo either from intent extras or from a LitePal DbPokemon row found by objId,
 * optionally adding that row's exclusive item. It then hands this activity to one listener object
 * per control. pokemonDo is the shared state behind every control, and refreshPanel copies it into
 * the views after each change.
 */
package com.garsavan.pokemondata.activity.panel

import android.text.TextUtils
import android.view.View
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbExclusive
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.bean.PokemonDo
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_panel_detail.*
import org.litepal.LitePal

class PanelDetailActivity : BaseActivity() {

    /**
     * Assigned first in initView, before the first refreshPanel call reads it.
     */
    lateinit var pokemonDo: PokemonDo
    /**
     * Stays null unless a stored row has an exclusive item; when set it holds exactly the item
     * name and its six comma-separated stat values.
     */
    private var exclusiveInfo: List<String>? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_panel_detail
    }

    override fun getTitleText(): String {
        // Blank here because initView sets titleText from an extra or the stored name.
        return ""
    }

    override fun initView() {
        pokemonDo = PokemonDo()
        // Shows the fresh object's values at once, and these stay on screen if the database lookup
        // below fails and returns early.
        refreshPanel()
        val objId = intent.getStringExtra("objId")
        // Without objId the caller passes the stats directly instead of a stored row.
        if (objId.isNullOrEmpty()) {
            // The array must hold at least six ints in hp, pa, pd, sa, sd, speed order; a missing
            // extra or a shorter array throws here.
            val panel = intent.getIntArrayExtra("panel")
            pokemonDo.hp = panel[0]
            pokemonDo.pa = panel[1]
            pokemonDo.pd = panel[2]
            pokemonDo.sa = panel[3]
            pokemonDo.sd = panel[4]
            pokemonDo.speed = panel[5]
            // The skin extra is required, and the non-null assertion throws when it is absent.
            pokemonDo.skin = intent.getStringExtra("skin")!!
            pokemonDo.specialTraining = intent.getStringExtra("specialTraining")
            titleText = intent.getStringExtra("title")
            prodValue.text = "无"
            prodValue.setOnClickListener(PanelDetailFirstClickListener(this))

        } else {
            // Takes the first row with this objectId, or null when there is none.
            var dbPokemon = LitePal.where("objectId = ?", intent.getStringExtra("objId")).findFirst(DbPokemon::class.java)
            if (dbPokemon != null) {
                pokemonDo.hp = dbPokemon.hp
                pokemonDo.pa = dbPokemon.pa
                pokemonDo.pd = dbPokemon.pd
                pokemonDo.sa = dbPokemon.sa
                pokemonDo.sd = dbPokemon.sd
                pokemonDo.speed = dbPokemon.speed
                pokemonDo.skin = dbPokemon.skin
                pokemonDo.specialTraining = dbPokemon.specialTraining

                // The exclusive item is loaded only when the id is non-empty and a matching row
                // exists.
                if (!TextUtils.isEmpty(dbPokemon.exclusiveId)) {
                    var exclusive = LitePal.where("objectId = ?", dbPokemon.exclusiveId).findFirst(DbExclusive::class.java)
                    if (exclusive != null) {
                        // The second element uses the same "hp,pa,pd,sa,sd,speed" format as the
                        // item table, so showPropDialog can offer it as one more item.
                        exclusiveInfo = listOf(exclusive.name, "${exclusive.hp},${exclusive.pa},${exclusive.pd},${exclusive.sa},${exclusive.sd},${exclusive.speed}")
                    }
                }

                // matches needs the whole name to equal one of the five alternatives, so a name
                // with any extra suffix does not show the hustle option.
                if (dbPokemon.pokemonName.matches(Regex("大力鳄|火精灵|艾比郎|波克基斯|血翼飞龙"))) {
                    llHustle.visibility = View.VISIBLE
                    llHustleLine.visibility = View.VISIBLE
                    cbHustle.setOnCheckedChangeListener(PanelDetailHustleListener(this))
                }

                // Names containing 专属 hide the item row entirely; all other names get the item
                // picker.
                if (!dbPokemon.pokemonName.contains("专属")) {
                    prodValue.text = "无"
                    prodValue.setOnClickListener(PanelDetailSecondClickListener(this))
                } else {
                    llProp.visibility = View.GONE
                    llPropLine.visibility = View.GONE
                }

                if (dbPokemon.pokemonName.contains("未mega")) {
                    pokemonDo.isMega = false
                }

                titleText = dbPokemon.pokemonName
            } else {
                showToast("获取面板数据异常")
                // Returning here skips finishInit and all the listener wiring below, so those
                // controls stay inactive.
                return
            }
        }
        // A null specialTraining value locks the checkbox in the checked state.
        if (pokemonDo.specialTraining == null) {
            cbSpecialTraining.isChecked = true
            cbSpecialTraining.isEnabled = false
        }
        // Runs only after every base value, including skin, specialTraining and isMega, has been
        // copied in; the second refresh then shows the finished values.
        pokemonDo.finishInit()
        pokemonDo.isSpecialTraining(false)
        refreshPanel()
        if (pokemonDo.isSkin()) {
            llSkin.visibility = View.VISIBLE
            vSkin.visibility = View.VISIBLE
        }
        effortValue.text = "无"
        effortValue.setOnClickListener(PanelDetailThirdClickListener(this))
        cbContract.setOnCheckedChangeListener(PanelDetailContractListener(this))
        characterValue.text = "平衡"
        characterValue.setOnClickListener(PanelDetailClickListener(this))
        cbIntimacy.setOnCheckedChangeListener(PanelIntimacyCheckListener(this))
        cbSkin.setOnCheckedChangeListener(PanelSkinCheckListener(this))
        cbSpecialTraining.setOnCheckedChangeListener(PanelDetailSpecialTrainingListener(this))
        // Each value falls back to "0%" when it has not been saved; the same strings are shown and
        // passed to the guild listener.
        val guildAttackValue = prefs.getString("guildAttackValue", "0%")
        val guildDefenseValue = prefs.getString("guildDefenseValue", "0%")
        tvGuildValue.text = "攻：" + guildAttackValue + "；防：" + guildDefenseValue
        cbGuild.setOnCheckedChangeListener(PanelDetailRateListener(this, guildAttackValue, guildDefenseValue))
    }

    /**
     * 应用性格并刷新面板
     */
    fun applyCharacter(rise: Int, decline: Int) {
        pokemonDo.character(rise, decline)
        refreshPanel()
    }

    /**
     * 性格选择
     */
    fun showNatureDialog() {
        val itemsArray = arrayOf(
                "开朗（速度↑;特攻↓）",
                "胆小（速度↑;物攻↓）",
                "固执（物攻↑;特攻↓）",
                "保守（特攻↑;物攻↓）",
                "大胆（物防↑;物攻↓）",
                "淘气（物防↑;特攻↓）",
                "沉着（特防↑;物攻↓）",
                "慎重（特防↑;特攻↓）",
                "孤独（物攻↑;物防↓）",
                "调皮（物攻↑;特防↓）",
                "勇敢（物攻↑;速度↓）",
                "稳重（特攻↑;物防↓）",
                "马虎（特攻↑;特防↓）",
                "冷静（特攻↑;速度↓）",
                "急躁（速度↑;物防↓）",
                "天真（速度↑;特防↓）",
                "乐天（物防↑;特防↓）",
                "悠闲（物防↑;速度↓）",
                "温顺（特防↑;物防↓）",
                "狂妄（特防↑;速度↓）",
                "平衡")

        QMUIDialog.MenuDialogBuilder(this)
                .addItems(itemsArray, PanelCharacterDialogListener(this, itemsArray))
                .show()
    }

    /**
     * 努力值选择
     */
    fun showEffortDialog() {
        val stringArray = resources.getStringArray(R.array.specTraArr)
        val dialog = QMUIDialog.MultiCheckableDialogBuilder(this)
        // Clears any checks, so the dialog opens with nothing selected every time.
        dialog.setCheckedItems(intArrayOf())
        dialog.addItems(stringArray, EmptyDialogClickListener.INSTANCE)
        dialog.addAction("取消", DismissDialogAction.INSTANCE)
        dialog.addAction("提交", EffortDialogAction(this, dialog, stringArray))
        dialog.show()
    }

    /**
     * 道具选择
     */
    fun showPropDialog() {
        // mutableMapOf keeps insertion order, so the menu lists these items in this order and puts
        // the exclusive item last. If the exclusive item has the same name as an entry here, it
        // replaces that entry's value in place.
        val defaultProperty = mutableMapOf(
                "无" to "0,0,0,0,0,0",
                "狗粮" to "15,0,0,0,0,0",
                "限定头巾" to "0,50,0,0,0,0",
                "限定眼镜" to "0,0,0,50,0,0",
                "限定围巾" to "0,0,0,0,0,50",
                "突击装甲" to "0,0,50,0,0,0",
                "突击背心" to "0,0,0,0,50,0",
                "贺岁限定头巾" to "0,55,0,0,0,0",
                "金猪限定眼镜" to "0,0,0,55,0,0",
                "金猪限定围巾" to "0,0,0,0,0,55")
        // Checking the size guards the two index reads below.
        if (exclusiveInfo != null && exclusiveInfo!!.size == 2) {
            defaultProperty[exclusiveInfo!![0]] = exclusiveInfo!![1]
        }
        val dataList: MutableList<String> = ArrayList()
        // Index i in dataList is the i-th key of the map, which lets the listener map a menu
        // position back to its stat string.
        for ((key, value) in defaultProperty) {
            dataList.add(key)
        }
        QMUIDialog.MenuDialogBuilder(this)
                .addItems(dataList.toTypedArray(), PropDialogListener(this, defaultProperty, dataList))
                .show()
    }


    /**
     * 刷新面板数据
     */
    fun refreshPanel() {
        progressHp.progress = pokemonDo.hp.toFloat()
        progressPa.progress = pokemonDo.pa.toFloat()
        progressPd.progress = pokemonDo.pd.toFloat()
        progressSa.progress = pokemonDo.sa.toFloat()
        progressSd.progress = pokemonDo.sd.toFloat()
        progressSpeed.progress = pokemonDo.speed.toFloat()
        tvHp.text = pokemonDo.hp.toString()
        tvPa.text = pokemonDo.pa.toString()
        tvPd.text = pokemonDo.pd.toString()
        tvSa.text = pokemonDo.sa.toString()
        tvSd.text = pokemonDo.sd.toString()
        tvSpeed.text = pokemonDo.speed.toString()
    }

    /**
     * 能力项序号转换为对应的位标志
     */
    fun toStatBit(position: Int): Int {
        // Each stat gets its own 4-bit field, so bits for several stats can be summed without
        // mixing while each count stays below 16. Example: positions 0 and 3 give 1 + 4096 = 4097.
        // Any other position returns 0.
        when (position) {
            0 -> return 1
            1 -> return 1.shl(4)
            2 -> return 1.shl(8)
            3 -> return 1.shl(12)
            4 -> return 1.shl(16)
            5 -> return 1.shl(20)
        }
        return 0
    }


}
