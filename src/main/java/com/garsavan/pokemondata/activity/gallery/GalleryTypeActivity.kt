/*
 * Lists every stored comprehensive type from the LitePal table, oldest first by createdAt, so the
 * user can pick one. initView builds the adapter over the shared types list, adds vertical
 * dividers and hands this activity to the item-click listener before loading the types once.
 */
package com.garsavan.pokemondata.activity.gallery

import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbComprehensiveTypeDo
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_gallery_type.*
import org.litepal.LitePal

class GalleryTypeActivity : BaseActivity() {

    private lateinit var adapter: QuickAdapter
    val types = mutableListOf<DbComprehensiveTypeDo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_gallery_type
    }

    override fun getTitleText(): String {
        return "综合大全"
    }

    override fun initView() {
        // The adapter shows the types list directly, so loadTypes only has to fill it and notify.
        adapter = QuickAdapter(R.layout.bga_refresh_item_normal, types)
        rv_list.adapter = adapter
        rv_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter.onItemClickListener = GalleryTypeItemClickListener(this)
        loadTypes()
    }

    /**
     * Appends the query result to types without clearing it first. A null result leaves the list
     * as it was.
     */
    fun loadTypes() {
        LitePal.order("createdAt asc").find(DbComprehensiveTypeDo::class.java) ?.let {
            types.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    inner class QuickAdapter(layoutResId: Int, data: List<DbComprehensiveTypeDo>) : BaseQuickAdapter<DbComprehensiveTypeDo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: DbComprehensiveTypeDo?) {
            helper.setText(R.id.text, item?.name)
        }
    }
}
