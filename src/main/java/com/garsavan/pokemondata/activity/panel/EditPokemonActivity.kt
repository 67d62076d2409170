/*
 * Provides a form that creates or edits one custom DbDivPokemon row with six integer stats, a name
 * and a comma-separated special training string of six parts. An "id" extra above 0 loads that row
 * into the form; without it the form starts empty. The submit button's listener reaches the
 * private saveForm through submit. saveForm validates the fields, writes the row with a fresh
 * createdAt, sets RESULT_OK and closes the screen.
 */
package com.garsavan.pokemondata.activity.panel

import android.app.Activity
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbDivPokemon
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_pokemon.*
import org.litepal.LitePal
import java.util.Date

class EditPokemonActivity : BaseActivity() {
    /**
     * Null when adding, or when no row has the given id; in both cases saveForm inserts a new row
     * instead of updating.
     */
    private var editingPokemon: DbDivPokemon? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_pokemon
    }

    override fun getTitleText(): String {
        return "添加自定义精灵数据"
    }

    override fun initView() {
        // The extra defaults to 0 when it is missing, so only a positive id means editing.
        val id = intent.getLongExtra("id", 0L)
        if (id > 0L) {
            editingPokemon = LitePal.find(DbDivPokemon::class.java, id)
            editingPokemon?.let { pokemon ->
                etHp.setText(pokemon.hp.toString())
                etPa.setText(pokemon.pa.toString())
                etPd.setText(pokemon.pd.toString())
                etSa.setText(pokemon.sa.toString())
                etSd.setText(pokemon.sd.toString())
                etSpeed.setText(pokemon.speed.toString())
                etSt.setText(pokemon.specialTraining)
                etName.setText(pokemon.pokemonName)
                updateTitle(pokemon.pokemonName)
            }
        }
        btnSubmit.setOnClickListener(EditPokemonClickListener(this))
    }

    private fun saveForm() {
        val hp = etHp.text.toString()
        val pa = etPa.text.toString()
        val pd = etPd.text.toString()
        val sa = etSa.text.toString()
        val sd = etSd.text.toString()
        val speed = etSpeed.text.toString()
        val name = etName.text.toString()
        val st = etSt.text.toString()
        // The checks run in form order and stop at the first failure, so each submit shows at most
        // one toast.
        if (name.isEmpty()) {
            showToast("请输入名称")
            return
        }
        if (hp.isEmpty()) {
            showToast("请输入血量")
            return
        }
        if (pa.isEmpty()) {
            showToast("请输入物攻")
            return
        }
        if (pd.isEmpty()) {
            showToast("请输入物防")
            return
        }
        if (sa.isEmpty()) {
            showToast("请输入特攻")
            return
        }
        if (sd.isEmpty()) {
            showToast("请输入特防")
            return
        }
        if (speed.isEmpty()) {
            showToast("请输入速度值")
            return
        }
        if (st.isEmpty()) {
            showToast("请输入特训")
            return
        }
        // Only the number of parts is checked: "1,2,3,4,5,6" passes and "1,2,3" does not. The
        // parts themselves are not parsed.
        if (st.split(",").size != 6) {
            showToast("请正确输入特训")
            return
        }
        // Each stat must be an integer within the Int range, such as "120".
        if (listOf(hp, pa, pd, sa, sd, speed).any { it.toIntOrNull() == null }) {
            showToast("请正确输入数值")
            return
        }
        // A fresh object is filled even when editing; update(it.id) writes its values onto the
        // existing row, which keeps its id.
        val pokemon = DbDivPokemon()
        pokemon.pokemonName = name
        // toInt() cannot throw here: every stat was checked above.
        pokemon.hp = hp.toInt()
        pokemon.pa = pa.toInt()
        pokemon.pd = pd.toInt()
        pokemon.sa = sa.toInt()
        pokemon.sd = sd.toInt()
        pokemon.speed = speed.toInt()
        pokemon.specialTraining = st
        // Because edits also get a new createdAt, an edited row moves to the top of
        // CustomizeActivity's newest-first list.
        pokemon.createdAt  = Date()
        // The let block yields a non-null value whenever editingPokemon is set, so the elvis save
        // runs only when there is no row being edited.
        editingPokemon?.let {
            if (it.id>0){
                pokemon.update(it.id)
            } else {
                pokemon.save()
            }
        }?:pokemon.save()
        showToast("保存成功")
        // CustomizeActivity reloads its list when its add request returns RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()

    }

    companion object {
        /**
         * The companion can call the private saveForm, which gives outside listeners a way to
         * submit the form.
         */
        @JvmStatic fun submit(activity: EditPokemonActivity) {
            activity.saveForm()
        }
    }
}
