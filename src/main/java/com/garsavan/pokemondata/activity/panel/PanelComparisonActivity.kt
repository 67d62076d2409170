/*
 * Compares the six base stats of two Pokémon side by side. Each side has its own progress bars,
 * and one shared row of labels shows the second Pokémon's value minus the first's as coloured
 * HTML. A selection comes back through onActivityResult, which loads the stats from LitePal by
 * objectId and redraws one side. Each side's labels read the other side's current bars, so the
 * bars hold the state of both entries.
 */
package com.garsavan.pokemondata.activity.panel

import android.app.Activity
import android.content.Intent
import android.text.Html
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.bean.PokemonDo
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_panel_comparison.*
import org.litepal.LitePal

class PanelComparisonActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_panel_comparison
    }

    override fun initView() {
        tvPokemon1.setOnClickListener(PanelComparisonFirstClickListener(this))

        tvPokemon2.setOnClickListener(PanelComparisonSecondClickListener(this))

        // Both sides start from a fresh PokemonDo. Side 2 is drawn last, so the final labels use
        // both starting values rather than side 2's bars from before they were set.
        showPokemon1Stats(PokemonDo())

        showPokemon2Stats(PokemonDo())
    }

    /**
     * 显示宝可梦1属性数据
     */
    fun showPokemon1Stats(pokemonDo: PokemonDo) {
        progressHp.setProgress(pokemonDo.hp.toFloat())

        progressPa.setProgress(pokemonDo.pa.toFloat())

        progressPd.setProgress(pokemonDo.pd.toFloat())

        progressSa.setProgress(pokemonDo.sa.toFloat())

        progressSd.setProgress(pokemonDo.sd.toFloat())

        progressSpeed.setProgress(pokemonDo.speed.toFloat())

        //左侧比较
        tvHp.text = Html.fromHtml(formatDifference(progressHp2.progress - pokemonDo.hp))

        tvPa.text = Html.fromHtml(formatDifference(progressPa2.progress - pokemonDo.pa))

        tvPd.text = Html.fromHtml(formatDifference(progressPd2.progress - pokemonDo.pd))

        tvSa.text = Html.fromHtml(formatDifference(progressSa2.progress - pokemonDo.sa))

        tvSd.text = Html.fromHtml(formatDifference(progressSd2.progress - pokemonDo.sd))

        tvSpeed.text = Html.fromHtml(formatDifference(progressSpeed2.progress - pokemonDo.speed))
    }

    /**
     * 显示宝可梦2属性数据
     */
    fun showPokemon2Stats(pokemonDo: PokemonDo) {
        progressHp2.setProgress(pokemonDo.hp.toFloat())

        progressPa2.setProgress(pokemonDo.pa.toFloat())

        progressPd2.setProgress(pokemonDo.pd.toFloat())

        progressSa2.setProgress(pokemonDo.sa.toFloat())

        progressSd2.setProgress(pokemonDo.sd.toFloat())

        progressSpeed2.setProgress(pokemonDo.speed.toFloat())

        //右侧比较，较大的红，较小的绿
        tvHp.text = Html.fromHtml(formatDifference(pokemonDo.hp - progressHp.progress))

        tvPa.text = Html.fromHtml(formatDifference(pokemonDo.pa - progressPa.progress))

        tvPd.text = Html.fromHtml(formatDifference(pokemonDo.pd - progressPd.progress))

        tvSa.text = Html.fromHtml(formatDifference(pokemonDo.sa - progressSa.progress))

        tvSd.text = Html.fromHtml(formatDifference(pokemonDo.sd - progressSd.progress))

        tvSpeed.text = Html.fromHtml(formatDifference(pokemonDo.speed - progressSpeed.progress))
    }

    override fun getTitleText(): String {
        return "数据面板对比"
    }

    /**
     * Zero and positive values are red with a plus sign, and negatives are green. toInt truncates
     * toward zero, so 12.0 gives red "+12" and -5.7 gives green "-5".
     */
    fun formatDifference(difference: Float): String {
        return if (difference >= 0) {
            "<font color=\"#f54545\">+${difference.toInt()}</font>"
        } else {
            "<font color=\"#0f990f\">${difference.toInt()}</font>"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves both sides unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val objId = data.getStringExtra("objId")
            // Takes the first stored row whose objectId matches the returned extra and copies only
            // its six stats for drawing.
            val pokemon= LitePal.where("objectId = ?",objId).findFirst(DbPokemon::class.java)
            val pokemonDo = PokemonDo()
            pokemonDo.hp = pokemon.hp
            pokemonDo.pa = pokemon.pa
            pokemonDo.pd = pokemon.pd
            pokemonDo.sa = pokemon.sa
            pokemonDo.sd = pokemon.sd
            pokemonDo.speed = pokemon.speed
            // Request code 1 redraws the left side and any other code redraws the right side, and
            // that side's selector then shows the chosen name.
            if (requestCode == 1) {
                showPokemon1Stats(pokemonDo)
                tvPokemon1.text=pokemon.pokemonName
            } else {
                showPokemon2Stats(pokemonDo)
                tvPokemon2.text=pokemon.pokemonName
            }
        }
    }
}
