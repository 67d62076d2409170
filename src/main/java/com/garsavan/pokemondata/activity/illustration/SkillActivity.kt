/*
 * Shows a paged, searchable list of skill records from the LitePal database, filtered by a name
 * substring and a ctype substring. initView connects the list, search box, refresh view and
 * spinner to listener objects that are each given this activity, then loads the first page.
 * loadData fetches one page and fills items, which is the same list the adapter displays.
 */
package com.garsavan.pokemondata.activity.illustration

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbSkillDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_search_illustration_list.*

import org.litepal.LitePal

class SkillActivity : BaseActivity() {
    /**
     * Index of the next page to request; after the first load it is 1.
     */
    var page = 0
    var query = ""
    private lateinit var adapter: QuickAdapter
    /**
     * The adapter is built on this list, so loadData changes it in place and then notifies the
     * adapter.
     */
    val items: MutableList<DbSkillDo> = ArrayList()
    lateinit var propertyList: Array<String>

    /**
     * 按属性（ctype）筛选的条件
     */
    var ctypeFilter: String = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_search_illustration_list
    }

    override fun getTitleText(): String {
        return "技能图鉴"
    }

    override fun initView() {
        // Must be filled before the spinner receives its items below; reading it earlier throws,
        // because it is lateinit.
        propertyList = resources.getStringArray(R.array.propertyList)
        adapter = QuickAdapter(R.layout.item_illustration, items)
        rv_list.adapter = adapter
        rv_list.layoutManager = LinearLayoutManager(this)
        adapter.setOnLoadMoreListener(SkillLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(
            pull_to_refresh,
            SkillRetryListener(
                this
            )
        )
        mSearchView.hint = "请输入技能名称"
        mBtnSearch.setOnClickListener(SkillSearchClickListener(this))
        mSearchView.setOnEditorActionListener(SkillSearchEditorListener(this))
        adapter.onItemClickListener = SkillItemClickListener(this)
        spProperty.setItems(propertyList.toList())
        spProperty.setOnItemSelectedListener(SkillSpinnerListener(this))
        // First load with the defaults: page 0, 20 rows, no name filter.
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
        // Only id, cname and ctype are read. With pageIndex 2 and pageSize 20 the offset is 40,
        // which returns rows 41 to 60, newest first.
        val list = LitePal.select(
            "id",
            "cname",
            "ctype"
        ).limit(pageSize)
            .offset(pageIndex * pageSize)
            .order("createdAt desc")
            .where(*conditions)
            .find(DbSkillDo::class.java)
        // Page 0 replaces the list rather than appending to it, and stops the refresh indicator.
        if (pageIndex == 0) {
            items.clear()
            pull_to_refresh.finishRefresh()
        }
        for (item in list) {
            this@SkillActivity.items.add(item)
        }
        // A short page, such as 13 of 20 rows, ends load-more. A full page keeps it enabled, so if
        // the last page holds exactly 20 rows, the next call returns none and ends it then.
        if (list.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }


    inner class QuickAdapter(layoutResId: Int, data: List<DbSkillDo>) :
        BaseQuickAdapter<DbSkillDo, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: DbSkillDo?) {
            helper.setText(R.id.text, item?.cname)
            helper.setText(R.id.ctype, item?.ctype)
        }
    }


}
