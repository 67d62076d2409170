/*
 * Pages prop records from the LitePal database, newest createdAt first, optionally filtered by a
 * substring of cname. They appear in a list with pull-to-refresh and load-more. loadData runs the
 * query, clears the list on page 0, appends rows, reports whether more remain, then redraws.
 * initView must assign mAdapter before calling it.
 */
package com.garsavan.pokemondata.activity.illustration

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbPropDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_search.*
import org.litepal.LitePal

class PropActivity : BaseActivity() {
    private lateinit var mAdapter: QuickAdapter
    var page: Int = 0
    var query: String = ""

    inner class QuickAdapter(layoutResId: Int, data: List<DbPropDo>) : BaseQuickAdapter<DbPropDo, BaseViewHolder>(layoutResId, data) {
        /**
         * Reuses the item_skill layout, filling only its title and value views, with cname and
         * effect.
         */
        override fun convert(helper: BaseViewHolder, item: DbPropDo?) {
            helper.setText(R.id.tv_title, item?.cname)
            helper.setText(R.id.tv_value, item?.effect)
        }

    }

    /**
     * Backing list shared with the adapter; loadData changes it in place, so it is never replaced.
     */
    private val items = mutableListOf<DbPropDo>()

    fun loadData(page: Int = 0, number: Int = 20, query: String = "") {
        // The next load-more asks for the page after this one, with the same search.
        this.page = page + 1
        this.query = query
        // The search text is bound as a parameter wrapped in %, so searching "ab" matches any
        // cname containing ab.
        val conditions = if (!TextUtils.isEmpty(query)) arrayOf("cname like ?", "%$query%") else arrayOf("")
        val all: List<DbPropDo> = LitePal.limit(number).offset(page * number).order("createdAt desc").where(*conditions)
                .find(DbPropDo::class.java)
        if (page == 0) {
            items.clear()
            pull_to_refresh.finishRefresh()
        }
        for (dbType in all) {
            items.add(dbType)
        }
        // Fewer rows than number means the last page: 7 of 20 ends load-more, while a full 20
        // leaves it open.
        if (all.size < number) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }

        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getTitleText(): String {
        return "道具图鉴"
    }

    override fun initView() {
        mAdapter = QuickAdapter(R.layout.item_skill, items)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnLoadMoreListener(PropLoadMoreListener(this), rv_list)

        UiUtils.setOnRefreshListener(pull_to_refresh, PropRetryListener(this))
        mSearchView.hint = "请输入道具名称"
        mBtnSearch.setOnClickListener(PropSearchClickListener(this))
        mSearchView.setOnEditorActionListener(PropSearchEditorListener(this))
        loadData()
    }
}
