/*
 * Shows a fixed menu of five entries in a divided vertical list, each pairing a title, an icon and
 * an activity class, and passes taps to IllustrationItemClickListener.
 */
package com.garsavan.pokemondata.activity.illustration


import androidx.recyclerview.widget.DividerItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.adapter.MenuAdapter
import com.garsavan.pokemondata.bean.MainDo
import com.tydic.baselibrary.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_search_without_bar.*

class IllustrationActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_without_bar
    }

    override fun getTitleText(): String {
        return "图鉴大全"
    }

    override fun initView() {

        // Row order here is the order on screen. The click listener receives this same list, so
        // its positions line up with the rows the adapter draws.
        val list: MutableList<MainDo> = mutableListOf(MainDo("专属道具", R.drawable.ic_item, ExclusiveActivity::class.java), MainDo("道具图鉴", R.drawable.ic_item_2, PropActivity::class.java), MainDo("特性图鉴", R.drawable.ic_feature, CharacteristicActivity::class.java), MainDo("技能图鉴", R.drawable.ic_skill, SkillActivity::class.java), MainDo("超级招式图鉴", R.drawable.ic_feature_3, SuperSkillActivity::class.java))

        val adapter: BaseQuickAdapter<MainDo, BaseViewHolder> = MenuAdapter(R.layout.item_menu, list)
        rv_list.adapter = adapter
        rv_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter.setOnItemClickListener(IllustrationItemClickListener(this, list))
    }
}
