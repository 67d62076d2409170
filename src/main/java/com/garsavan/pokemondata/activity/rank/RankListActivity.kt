/*
 * Shows a menu of stat rankings. initView builds seven MainDo entries: six carry a PokemonDo stat
 * constant, and the corrected speed entry passes only a title and an icon. The same list goes to
 * MenuAdapter for display and to RankListItemClickListener, so a clicked position can be matched
 * to its entry.
 */
package com.garsavan.pokemondata.activity.rank

import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration

import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.adapter.MenuAdapter
import com.garsavan.pokemondata.bean.MainDo
import com.garsavan.pokemondata.bean.PokemonDo
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_rank_list.*

class RankListActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_rank_list

    override fun getTitleText() = "各项排行榜"

    override fun initView() {
        val list = listOf(
            MainDo("血量排行榜", R.mipmap.onbutton, null, PokemonDo.HP),
            MainDo("物攻排行榜", R.mipmap.button, null, PokemonDo.PA),
            MainDo("物防排行榜", R.mipmap.candy, null, PokemonDo.PD),
            MainDo("特攻排行榜", R.mipmap.kiss, null, PokemonDo.SA),
            MainDo("特防排行榜", R.mipmap.candy, null, PokemonDo.SD),
            MainDo("速度排行榜", R.mipmap.lollipop, null, PokemonDo.SPEED),
            MainDo("速度排行榜-修正版", R.mipmap.lollipop)
        )
        val adapter = MenuAdapter(R.layout.item_menu, list)
        rv_list.adapter = adapter
        // Draws a divider between the vertically stacked menu rows.
        rv_list.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        adapter.setOnItemClickListener(RankListItemClickListener(this, list))
    }
}
