/*
 * Shows the saved team picked by currentNo as a list, loading members from LitePal rows whose no
 * column matches it, and can also show each member's type multipliers and team-wide weakness and
 * resistance counts. initView copies the multiplier table, gives the shared teamList to
 * QuickAdapter and then calls refreshTeam, which needs the adapter to exist. The menu switches
 * among teams 0 to 2, toggles the multiplier view, clears, or adds a member: adding opens a
 * selection screen (request 1), whose result is forwarded to the edit screen (request 2).
 * refreshTeam fills resistanceDoList before notifying the adapter, which reads it when drawing
 * rows.
 */
package com.garsavan.pokemondata.activity.team

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.activity.panel.PanelDetailActivity
import com.garsavan.pokemondata.activity.panel.SelectPokemonActivity
import com.garsavan.pokemondata.bean.DbTeamDo
import com.garsavan.pokemondata.bean.ResistanceDo
import com.garsavan.pokemondata.util.AttributeTable
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_team.*
import org.litepal.LitePal

class TeamActivity : BaseActivity() {
    /**
     * Team index used as the value of the no column in every query here, set to 0, 1 or 2 by the
     * menu.
     */
    var currentNo: Int = 0
    /**
     * When true, refreshTeam computes multipliers and the adapter shows them; refreshTeam must run
     * after each change so both agree.
     */
    private var showResistance: Boolean = false
    /**
     * Eighteen single-character type labels; position k here is also column k and row k of
     * resistanceTable.
     */
    private val typeNames = arrayOf("普", "格", "飞", "毒", "地", "岩", "虫", "鬼", "钢", "火", "水", "草", "电", "超", "冰", "龙", "恶", "妖")
    /**
     * The same list object is handed to the adapter, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing stale data.
     */
    private val teamList = mutableListOf<DbTeamDo>()
    /**
     * Row i holds the multipliers, as numeric strings, for type i against each type column.
     */
    private val resistanceTable = mutableListOf<MutableList<String>>()
    private lateinit var adapter: QuickAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_team
    }

    override fun getTitleText(): String {
        return "队伍预设"
    }

    override fun initView() {
        // Copies each row of AttributeTable.resistance into its own mutable list.
        for (props in AttributeTable.resistance) {
            val resistance = mutableListOf<String>()
            for (prop in props.iterator()) {
                resistance.add(prop)
            }
            resistanceTable.add(resistance)
        }

        adapter = QuickAdapter(R.layout.item_poke_team_brief, teamList)
        val layoutManage = LinearLayoutManager(this)
        rv_list.layoutManager = layoutManage
        rv_list.adapter = adapter
        // A plain tap opens the edit screen for that row with request code 2, so returning with
        // RESULT_OK reloads the team.
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val intent = Intent(this@TeamActivity, EditPokemonActivity::class.java)
                intent.putExtra("objId", teamList[position].objectId)
                intent.putExtra("id", teamList[position].id)
                intent.putExtra("currentNo", currentNo)
                startActivityForResult(intent, 2)
            }
        }
        // Returning true consumes the long press so the tap listener does not also fire.
        adapter.onItemLongClickListener = object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
                val dbTeamDo = teamList[position]

                val builder = QMUIDialog.MenuDialogBuilder(this@TeamActivity)
                builder.addItem("查看") { dialog, which ->
                    dialog.dismiss()
                    // The view option starts the detail screen without a result, so nothing is
                    // reloaded on return.
                    val i = Intent(this@TeamActivity, PanelDetailActivity::class.java)
                    i.putExtra("objId", dbTeamDo.objectId)
                    startActivity(i)
                }

                builder.addItem("编辑") { dialog, which ->
                    dialog.dismiss()
                    val i = Intent(this@TeamActivity, EditPokemonActivity::class.java)
                    i.putExtra("objId", dbTeamDo.objectId)
                    i.putExtra("id", dbTeamDo.id)
                    i.putExtra("currentNo", currentNo)
                    startActivityForResult(i, 2)
                }

                builder.addItem("删除") { dialog, which ->
                    dialog.dismiss()
                    confirmDelete(position)
                }

                builder.show()

                return true
            }
        }

        refreshTeam()

        showTipsOnce()
    }

    fun confirmDelete(position: Int) {
        // The listener is given the row position in teamList, which is only valid until the next
        // refreshTeam.
        showAlertDialog("提示", "是否删除？", "删除", DeleteTeamConfirmListener(this, position))
    }

    /*计算抗性*/
    private fun computeResistances(attr: String): MutableList<ResistanceDo> {
        val list = mutableListOf<ResistanceDo>()
        // The first character selects the type column; an unknown character shows a toast and
        // falls back to column 0, so the result is still 18 entries.
        var index0 = typeNames.indexOf(attr.substring(0, 1))
        if (index0 == -1) {
            showToast("精灵属性异常，请反馈")
            index0 = 0
        }
        // A one-character attr, or an 18-character one, is treated as a single type; any other
        // length uses its first two characters as two types.
        if (attr.length == 18 || attr.length == 1) {

            for (i in 0..17) {
                val resistance = resistanceTable[i]

                val valueStr = resistance[index0]
                val value = valueStr.toDouble()
                val item: ResistanceDo = ResistanceDo(typeNames[i], value)
                list.add(item)
            }

        } else {
            var index1 = typeNames.indexOf(attr.substring(1, 2))
            if (index1 == -1) {
                showToast("精灵属性异常，请反馈")
                index1 = 0
            }
            // Dual types multiply the two column values per row, e.g. 2 and 2 give 4.0, while 2
            // and 0.5 give 1.0, which counts as neither weakness nor resistance.
            for (i in 0..17) {
                val resistance = resistanceTable[i]
                val valueStr0 = resistance[index0]
                val valueStr1 = resistance[index1]
                val value0 = valueStr0.toDouble()
                val value1 = valueStr1.toDouble()
                val value = value0 * value1
                val item: ResistanceDo = ResistanceDo(typeNames[i], value)
                list.add(item)
            }
        }

        return list
    }


    private fun showClearConfirm() {
        showAlertDialog("提示", "是否清空当前队伍数据？", "清空", DeleteAllTeamsListener(this))
    }

    private fun showTipsOnce() {
        // Only reads the isTeamTips2 flag; the dialog keeps appearing on each initView while that
        // flag stays false.
        if (!prefs.getBoolean("isTeamTips2", false)) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
                .setMessage("右上角按钮添加精灵，长按可编辑和删除精灵")
                .addAction("确定", TipsDismissListener(this))
                .show()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_team, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            when (item.itemId) {
                R.id.menu_one -> {
                    currentNo = 0
                }
                R.id.menu_tow -> {
                    currentNo = 1
                }
                R.id.menu_three -> {
                    currentNo = 2
                }
                // A team holds at most six members; at the limit the list is not refreshed, and
                // below it the method returns before refreshTeam because the team is unchanged
                // until a member is chosen.
                R.id.menu_add -> {
                    val count = LitePal.where("no = ?", "$currentNo").count(DbTeamDo::class.java)
                    if (count >= 6) {
                        showToast("已达最大上限值")
                        return super.onOptionsItemSelected(item)
                    } else {
                        val intent = Intent(this, SelectPokemonActivity::class.java)
                        startActivityForResult(intent, 1)
                        return true
                    }
                }
                R.id.menu_resistance -> {
                    showResistance = !showResistance
                }
                // The dialog does not block, so the refreshTeam below runs before the user
                // answers.
                R.id.menu_clear -> {
                    showClearConfirm()
                }
            }

            // Runs after team switches and the multiplier toggle so the list and summary match the
            // new currentNo and showResistance.
            refreshTeam()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                //返回编辑精灵
                refreshTeam()
            } else if (data != null && requestCode == 1) {
                val intent = Intent(this, EditPokemonActivity::class.java)
                intent.putExtra("objId", data.getStringExtra("objId"))
                intent.putExtra("currentNo", currentNo)
                startActivityForResult(intent, 2)
                refreshTeam()
            }

        }
    }

    /**
     * Returns the live backing list, not a copy, so its contents change on every refreshTeam.
     */
    fun getTeamList(): List<DbTeamDo> {
        return teamList
    }


    fun refreshTeam() {
        teamList.clear()

        val list = LitePal.where("no = ?", "$currentNo").find(DbTeamDo::class.java)
        teamList.addAll(list)

        if (showResistance) {
            val statisticsWeaknesses = mutableMapOf<String, Int>()
            val statisticsResistances = mutableMapOf<String, Int>()
            for (dbTeamDo in teamList) {
                // A trimmed attr of 18 characters is cut to its first character before the
                // multiplier lookup.
                dbTeamDo?.let {
                    var attribute: String = it.attr.trim()
                    if (it.attr.length == 18) attribute = attribute.substring(0, 1)
                    dbTeamDo.resistanceDoList = computeResistances(attribute)
                    // Each type is counted once per member whose multiplier is above 1 (weakness)
                    // or below 1 (resistance); exactly 1 adds to neither map.
                    for (item in dbTeamDo.resistanceDoList) {
                        if (item.value > 1) {
                            statisticsWeaknesses.put(item.property, statisticsWeaknesses.get(item.property)?.plus(1) ?: 1)
                        } else if (item.value < 1) {
                            statisticsResistances.put(item.property, statisticsResistances.get(item.property)?.plus(1) ?: 1)
                        }
                    }
                }
            }

            val sb = StringBuffer("<font color=#FF0000>综合弱点：")
            // mutableMapOf keeps insertion order, so types appear in the order first met; each
            // entry is count then label, e.g. "2" followed by the label and a space.
            for ((key, value) in statisticsWeaknesses) {
                sb.append("$value$key ")
            }
            sb.append("</font><br/><font color=#0000FF>综合抵抗：")
            for ((key, value) in statisticsResistances) {
                sb.append("$value$key ")
            }
            sb.append("</font>")
            // HTML markup colours the weakness line red and the resistance line blue.
            tvWeaknessList.text = Html.fromHtml(sb.toString())
            llResistance.visibility = View.VISIBLE
        } else {
            llResistance.visibility = View.GONE
        }

        // Called last so rows are redrawn with the resistanceDoList values just computed.
        adapter.notifyDataSetChanged()
    }


    inner class QuickAdapter(layoutResId: Int, data: List<DbTeamDo>) : BaseQuickAdapter<DbTeamDo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, dbTeamDo: DbTeamDo?) {
            dbTeamDo?.let {
                var attribute: String = it.attr.trim()
                // Same truncation as in refreshTeam, so the label in brackets matches the type
                // used for the multipliers.
                if (it.attr.length == 18) attribute = attribute.substring(0, 1)
                helper.setText(R.id.text, dbTeamDo.name + "(" + attribute + ")")
                helper.setText(R.id.tvProp, it.prop)
                helper.setText(R.id.tvSkill1, it.skill1)
                helper.setText(R.id.tvSkill2, it.skill2)
                helper.setText(R.id.tvSkill3, it.skill3)
                helper.setText(R.id.tvSkill4, it.skill4)
                helper.setText(R.id.tvFeature, it.feature)
                helper.setText(R.id.tvCharacter, it.character)
                helper.setText(R.id.tvEffor, it.effor)
                helper.setText(R.id.tvZMove, it.z)
                if (showResistance) {
                    var resistance = "抵抗："
                    var weakness = "弱点："
                    for (item in it.resistanceDoList) {
                        // Exact matches on five multipliers: 0 black, 0.25 bold blue and 0.5 blue
                        // go to resistance, 2 red and 4 bold red go to weakness; 1.0 and any other
                        // value are left out.
                        when (item.value) {
                            0.0 -> {
                                resistance += "<font color=#000000>${item.property}</font>"
                            }
                            2.0 -> {
                                weakness += "<font color=#FF0000>${item.property}</font>"
                            }
                            0.25 -> {
                                resistance += "<strong><font color=#0000FF>${item.property}</font></strong>"
                            }
                            4.0 -> {
                                weakness += "<strong><font color=#FF0000>${item.property}</font></strong>"
                            }
                            0.5 -> {
                                resistance += "<font color=#0000FF>${item.property}</font>"
                            }
                        }
                    }
                    // Two em-space entities separate the resistance group from the weakness group.
                    helper.setText(R.id.tvResistance, Html.fromHtml(resistance + "&emsp;&emsp;" + weakness))
                }
                // Hides the multiplier line whenever showResistance is false, since recycled rows
                // may still hold text from an earlier bind.
                helper.setGone(R.id.tvResistance, showResistance)
            }
        }
    }
}
