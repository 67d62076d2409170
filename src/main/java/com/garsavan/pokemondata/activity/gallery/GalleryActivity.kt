/*
 * Shows a paged, searchable list of the locally stored LitePal entries whose type matches the
 * "objTypeId" extra. initView wires the adapter to the shared items list, hands this activity to
 * the refresh, load-more, search and item-click listeners, then loads the first page. loadData
 * queries the database and appends the rows to items. It also stores page and query, so a later
 * load-more continues the same search where the last one stopped.
 */
package com.garsavan.pokemondata.activity.gallery

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbComprehensiveDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_gallery.*
import org.litepal.LitePal

class GalleryActivity : BaseActivity() {


    private lateinit var adapter: QuickAdapter
    val items = mutableListOf<GalleryItem>()

    /**
     * Index of the next page to request, set by every loadData call.
     */
    var page = 0
    /**
     * Search text of the last load, kept so paging keeps the same filter.
     */
    var query = ""

    /**
     * One row of the list; the adapter shows only the title, the other fields travel with the row.
     */
    data class GalleryItem(val title:String,val image:String?,
                           val httpUrl:String?, val type:Int, val objectId:String
    ) {
        override fun toString(): String {
            return "GalleryDo(title=$title, image=$image, httpUrl=$httpUrl, type=$type, objectId=$objectId)"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gallery
    }

    override fun getTitleText(): String {
        return "综合大全"
    }

    override fun initView() {
        setTitleText(intent.getStringExtra("title"))
        // The adapter is given items itself, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = QuickAdapter(R.layout.bga_refresh_item_normal, items)
        rv_list.adapter = adapter
        rv_list.layoutManager = LinearLayoutManager(this)
        adapter.setOnLoadMoreListener(GalleryLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh, GalleryRetryListener(this))
        mSearchView.hint="请输入名称"
        mBtnSearch.setOnClickListener(GallerySearchClickListener(this))
        mSearchView.setOnEditorActionListener(GallerySearchEditorListener(this))
        adapter.onItemClickListener = GalleryItemClickListener(this)
        loadData()
    }

    // Loads one page of entries of the selected type; page 0 replaces the current list.
    fun loadData(page: Int = 0, size: Int = 20, query: String = "") {
        // The next load-more asks for the page after this one, with the same search.
        this.page = page + 1
        this.query = query
        // The name filter and its argument are added together, so the placeholder count always
        // matches the bound values.
        val otherQuery = if(TextUtils.isEmpty(query)) "" else "and name like ?"
        // The first element is the where clause and the rest fill its placeholders in order. For
        // query "abc" this gives "cTypeId = ? and name like ?" with the type id and "%abc%".
        val conditions = mutableListOf<String?>("cTypeId = ? $otherQuery", intent.getStringExtra("objTypeId"))
        if (!TextUtils.isEmpty(query)) {
            conditions.add("%$query%")
        }
        // Example: page 2 with size 20 skips the first 40 rows, newest first.
        val output = LitePal.select("name","imageUrl","type","httpUrl","objectId")
            .limit(size)
            .offset(page * size)
            .order("createdAt desc")
            .where(*conditions.toTypedArray())
            .find(DbComprehensiveDo::class.java)
        // Only a first-page load clears the list and ends the pull-to-refresh animation.
        if (0 == page){
            items.clear()
            pull_to_refresh.finishRefresh()
        }
        for (item in output) {
            items.add(GalleryItem(item.name,item.imageUrl,item.httpUrl,item.type,item.objectId))
        }

        // A short page means no more rows, e.g. 13 of 20 ends load-more. A full page of 20 keeps
        // it enabled, and an empty next page then ends it.
        if (output.size < size) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }

    inner class QuickAdapter(layoutResId: Int, data: MutableList<GalleryItem>) : BaseQuickAdapter<GalleryItem, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: GalleryItem?) {
            helper.setText(R.id.text, item?.title)
        }

    }
}
