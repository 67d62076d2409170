/*
 * Binds each MainDo in the list to a row that shows its icon in R.id.image and its title in
 * R.id.text.
 */
package com.garsavan.pokemondata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.bean.MainDo
import com.garsavan.pokemondata.R

class  MenuAdapter(layoutResId: Int, data: List<MainDo>)  : BaseQuickAdapter<MainDo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, md: MainDo?) {

        // Both md and its icon must be non-null here, or the !! operators throw a
        // NullPointerException.
        helper.setImageResource(R.id.image, md!!.icon!!)
        helper.setText(R.id.text, md.title)
    }
}
