package com.garsavan.pokemondata.activity.rank

import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration

import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.adapter.MenuAdapter
import com.garsavan.pokemondata.bean.MainDo
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_rank_list.*

class RankListActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_rank_list

    override fun getTitleText() = "各项排行榜"

    override fun initView() {
        val list = listOf(
            MainDo("血量排行榜", R.mipmap.onbutton, null, 1),
            MainDo("物攻排行榜", R.mipmap.button, null, 16),
            MainDo("物防排行榜", R.mipmap.candy, null, 256),
            MainDo("特攻排行榜", R.mipmap.kiss, null, 4096),
            MainDo("特防排行榜", R.mipmap.candy, null, 65536),
            MainDo("速度排行榜", R.mipmap.lollipop, null, 1048576),
            MainDo("速度排行榜-修正版", R.mipmap.lollipop)
        )
        val adapter = MenuAdapter(R.layout.item_menu, list)
        rv_list.adapter = adapter
        rv_list.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        adapter.setOnItemClickListener(RankListItemClickListener(this, list))
    }
}
