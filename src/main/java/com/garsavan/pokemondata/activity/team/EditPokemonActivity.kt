/*
 * Edits one team member record. The record is loaded by objectId and id, or else built from the
 * base creature row named by objectId. initView fills the text fields from it and sets up the type
 * spinner. Each pick screen is opened through selectData with its own request code, and
 * onActivityResult uses that code to put the returned name into the matching field. Only the two
 * names in the regex get an editable type; for every other name the stored type is shown
 * read-only.
 */
package com.garsavan.pokemondata.activity.team

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.bean.DbTeamDo
import com.jaredrummler.materialspinner.MaterialSpinner
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_edit_pokemon.*
import org.litepal.LitePal

class EditPokemonActivity : BaseActivity() {
    /**
     * Eighteen one-character type labels. The spinner items are built from this array in the same
     * order, so a spinner position is also an index into it.
     */
    val typeNames = arrayOf(
                "普",
                "格",
                "飞",
                "毒",
                "地",
                "岩",
                "虫",
                "鬼",
                "钢",
                "火",
                "水",
                "草",
                "电",
                "超",
                "冰",
                "龙",
                "恶",
                "妖"
            )
            /**
             * Twenty-one nature labels. They are passed as menu items to the dialog opened by
             * showCharacterDialog.
             */
            val natureNames =
                arrayOf("开朗(速度↑;特攻↓)", "胆小(速度↑;物攻↓)", "固执(物攻↑;特攻↓)", "保守(特攻↑;物攻↓)", "大胆(物防↑;物攻↓)", "淘气(物防↑;特攻↓)", "沉着(特防↑;物攻↓)", "慎重(特防↑;特攻↓)", "孤独(物攻↑;物防↓)", "调皮(物攻↑;特防↓)", "勇敢(物攻↑;速度↓)", "稳重(特攻↑;物防↓)", "马虎(特攻↑;特防↓)", "冷静(特攻↑;速度↓)", "急躁(速度↑;物防↓)", "天真(速度↑;特防↓)", "乐天(物防↑;特防↓)", "悠闲(物防↑;速度↓)", "温顺(特防↑;物防↓)", "狂妄(特防↑;速度↓)", "平衡")
        /**
         * Stays null until initView runs and is always set by the end of it, which is why later
         * code unwraps it with !!.
         */
        var teamDo: DbTeamDo? = null

    /**
     * The type extra picks which table SelectDataActivity lists. The requestCode comes back in
     * onActivityResult and decides which field receives the chosen name.
     */
    fun selectData(type: Int, requestCode: Int) {
        val intent = Intent(this, SelectDataActivity::class.java)
        intent.putExtra("type", type)
        startActivityForResult(intent, requestCode)
    }

    fun showCharacterDialog() {
        val builder = QMUIDialog.MenuDialogBuilder(this)
        builder.addItems(natureNames, CharacterPickListener(this))
        builder.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_pokemon;
    }

    override fun getTitleText(): String {
        return "编辑精灵"
    }

    override fun initView() {
        var objId = intent.getStringExtra("objId")
        // An id of 0, which is also the default when the extra is missing, means a new member, so
        // no stored record is looked up.
        val id = intent.getLongExtra("id", 0)
        if (id > 0) {
            // A stored record is used only when both objectId and id match; otherwise teamDo stays
            // null and the fallback below runs.
            teamDo = LitePal.where("objectId = ? and id = ?", objId, id.toString())
                .findFirst(DbTeamDo::class.java)
        }
        if (teamDo == null) {
            val dbPokemon =
                LitePal.where("objectId = ?", objId)
                    .findFirst(DbPokemon::class.java)
            // A new record copies the name, object id and type from the base row, but only the
            // name field on screen is prefilled.
            teamDo = DbTeamDo()
            teamDo!!.setName(dbPokemon.getPokemonName())
            teamDo!!.setObjectId(dbPokemon.getObjectId())
            teamDo!!.setAttr(dbPokemon.getProperty())
            etName.setText(dbPokemon.getPokemonName())
        } else {
            etName.setText(teamDo!!.getName())
            etSkill1.setText(teamDo!!.getSkill1())
            etSkill2.setText(teamDo!!.getSkill2())
            etSkill3.setText(teamDo!!.getSkill3())
            etSkill4.setText(teamDo!!.getSkill4())
            etZ.setText(teamDo!!.getZ())
            etEffort.setText(teamDo!!.getEffor())
            characterValue.setText(teamDo!!.getCharacter())
            etFeature.setText(teamDo!!.getFeature())
            etProp.setText(teamDo!!.getProp())
        }
        characterValue.setOnClickListener(ShowAttrDialogListener(this))

        // matches needs the whole name to equal one of the two alternatives, so a name that only
        // contains one of them does not count.
        if (teamDo!!.getName()!!.matches("阿尔宙斯|银伴战兽".toRegex())) {
            spProperty.setItems(typeNames.toList())
            // Only a one-character type can be found in typeNames; a longer stored value leaves
            // the spinner on its default selection.
            if (teamDo!!.getAttr().length == 1) {
                spProperty.selectedIndex = typeNames.indexOf(teamDo!!.getAttr())
            }
            spProperty.setOnItemSelectedListener(
                MaterialSpinner.OnItemSelectedListener<String> { view, position, id, item ->
                    if (item.toString().length == 1) {
                        teamDo!!.setAttr(typeNames[position])
                        llCharacter.visibility = View.VISIBLE
                        etProp.visibility = View.VISIBLE
                    } else {
                        teamDo!!.setAttr("")
                        teamDo!!.setProp("")
                        teamDo!!.setCharacter("")
                        llCharacter.visibility = View.GONE
                        etProp.visibility = View.GONE
                    }
                })
        } else {
            // For all other names the spinner holds just the stored type and is disabled and
            // greyed out.
            spProperty.setItems(teamDo!!.getAttr())
            spProperty.isEnabled = false
            spProperty.setTextColor(Color.GRAY)
        }

        // Stores the member in the current slot (updating it by id when it is already stored) and
        // returns RESULT_OK, so the team list reloads.
        btnSubmit.setOnClickListener(SaveTeamListener(this))
        tvSkill1.setOnClickListener(TypeButtonZeroOneListener(this))
        tvSkill2.setOnClickListener(TypeButtonZeroTwoListener(this))
        tvSkill3.setOnClickListener(TypeButtonZeroThreeListener(this))
        tvSkill4.setOnClickListener(TypeButtonZeroFourListener(this))
        tvZ.setOnClickListener(TypeButtonOneFiveListener(this))
        tvProp.setOnClickListener(TypeButtonTwoSixListener(this))
        tvAttr.setOnClickListener(TypeButtonThreeSevenListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Null when no data Intent came back, and setText then gets null.
            val name = data?.getStringExtra("cname")
            // The request codes 1 to 7 match the codes used to open the pick screens; any other
            // code is ignored.
            when (requestCode) {
                1 -> etSkill1.setText(name)//普通技能
                2 -> etSkill2.setText(name)//普通技能
                3 -> etSkill3.setText(name)//普通技能
                4 -> etSkill4.setText(name)//普通技能
                5 -> etZ.setText(name)//Z技能
                6 -> etProp.setText(name)//专属道具
                7 -> etFeature.setText(name)//特性
            }
        }
    }
}
