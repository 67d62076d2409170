/*
 * Lists super skill records from the LitePal database in pages of 20, narrowed by a name search
 * and a ctype chosen in the spinner. Listener objects built with this activity handle load-more,
 * pull-to-refresh, search, item clicks and spinner changes; they can reach the public page, query
 * and ctypeFilter fields and loadData. loadData writes into items, the list the adapter was built
 * on, and then refreshes the adapter.
 */
package com.garsavan.pokemondata.activity.illustration

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbSuperSkillDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_search_illustration_list.*

import org.litepal.LitePal

class SuperSkillActivity : BaseActivity() {

    /**
     * Set by loadData to one past the page just loaded.
     */
    var page = 0
    var query = ""
    private lateinit var adapter: QuickAdapter
    /**
     * Shared with the adapter, so rows added here appear only after notifyDataSetChanged.
     */
    val items: MutableList<DbSuperSkillDo> = ArrayList()
    lateinit var propertyList: Array<String>

    /**
     * 按属性（ctype）筛选的条件
     */
    var ctypeFilter: String = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_search_illustration_list
    }

    override fun getTitleText(): String {
        return "超级招式图鉴"
    }

    override fun initView() {
        // Read before spinner setup; the lateinit field has no value until this line runs.
        propertyList = resources.getStringArray(R.array.propertyList)
        adapter = QuickAdapter(R.layout.item_illustration, items)
        rv_list.adapter = adapter
        rv_list.layoutManager = LinearLayoutManager(this)
        adapter.setOnLoadMoreListener(SuperSkillLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(
            pull_to_refresh,
            SuperSkillReloadListener(
                this
            )
        )
        mSearchView.hint = "请输入超级招式名称"
        mBtnSearch.setOnClickListener(SuperSkillSearchClickListener(this))
        mSearchView.setOnEditorActionListener(SuperSkillSearchEditorListener(this))
        adapter.onItemClickListener = SuperSkillItemClickListener(this)
        spProperty.setItems(propertyList.toList())
        spProperty.setOnItemSelectedListener(
            SuperSkillSpinnerListener(
                this
            )
        )
        // Loads page 0 with no name filter; a ctypeFilter that is still empty adds no type filter.
        loadData()
    }


    fun loadData(pageIndex: Int = 0, pageSize: Int = 20, query: String = "") {
        // The next load-more asks for the page after this one, with the same search.
        this.page = pageIndex + 1
        this.query = query
        // 筛选条件：第一个元素为 where 子句，其余为占位符参数
        val conditions = if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(ctypeFilter)) {
            arrayOf("cname like ? and ctype like ?", "%$query%", "%$ctypeFilter%")
        } else if (!TextUtils.isEmpty(query)) {
            arrayOf("cname like ?", "%$query%")
        } else if (!TextUtils.isEmpty(ctypeFilter)) {
            arrayOf("ctype like ?", "%$ctypeFilter%")
        } else {
            arrayOf("")
        }
        // Selects three columns, so other fields of the loaded objects are not filled from the
        // table. pageIndex 1 with pageSize 20 skips 20 rows and returns up to the next 20, newest
        // first.
        val list = LitePal.select(
            "id",
            "cname",
            "ctype"
        )
            .limit(pageSize)
            .offset(pageIndex * pageSize)
            .order("createdAt desc")
            .where(*conditions)
            .find(DbSuperSkillDo::class.java)
        // A first-page load clears the old rows, so a new search does not append to stale results,
        // and it ends any refresh in progress.
        if (pageIndex == 0) {
            items.clear()
            pull_to_refresh.finishRefresh()
        }
        for (item in list) {
            this@SuperSkillActivity.items.add(item)
        }
        // Fewer rows than pageSize means no further pages, so load-more ends. A full page only
        // marks the current load as complete.
        if (list.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }


    inner class QuickAdapter(layoutResId: Int, data: List<DbSuperSkillDo>) :
        BaseQuickAdapter<DbSuperSkillDo, BaseViewHolder>(layoutResId, data) {

        /**
         * A null item passes null text to both views.
         */
        override fun convert(helper: BaseViewHolder, item: DbSuperSkillDo?) {
            helper.setText(R.id.text, item?.cname)
            helper.setText(R.id.ctype, item?.ctype)
        }
    }


}
