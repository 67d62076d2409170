/*
 * Shows a paged, searchable list of cname values from one of four LitePal tables, chosen by the
 * type extra in the Intent. loadData is the single query path. Page 0 replaces the shared names
 * list and ends the pull-to-refresh, while later pages append to it. The adapter is built over
 * that same names list, so changes to the list appear after notifyDataSetChanged. Load-more,
 * refresh, search and item clicks are given to listener objects that receive this activity.
 */
package com.garsavan.pokemondata.activity.team

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbCharacteristicDo
import com.garsavan.pokemondata.bean.DbPropDo
import com.garsavan.pokemondata.bean.DbSkillDo
import com.garsavan.pokemondata.bean.DbSuperSkillDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_select_data.*
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

class SelectDataActivity : BaseActivity() {
    var pageIndex = 0
    /**
     * Mutated in place and never reassigned, because the adapter holds this same list instance.
     */
    val names: MutableList<String> = ArrayList()
    /**
     * The active search ("" for none): load-more and refresh keep it, a search replaces it.
     */
    var query = ""
    private lateinit var mAdapter: QuickAdapter
    override fun getLayoutId(): Int { return R.layout.activity_select_data; }

    override fun getTitleText(): String { return "请选择"; }

    override fun initView() {
        mSearchView.hint = "请输入查询名称"
        mAdapter = QuickAdapter(R.layout.data_item, names)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        loadData()
        mAdapter.setOnLoadMoreListener(LoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh, SelectDataRefreshListener(this))
        mBtnSearch.setOnClickListener(SearchClickListener(this))
        mSearchView.setOnEditorActionListener(SearchEditorActionListener(this))
        mAdapter.setOnItemClickListener(SelectItemClickListener(this))
    }

    /**
     * JvmOverloads generates overloads with trailing arguments left out. By default a call reloads
     * page 0, 20 rows, with the current query.
     */
    @JvmOverloads
    fun loadData(page: Int = 0, pageSize: Int = 20, query: String = this.query) {
        // Saving the query means that later calls using the default keep filtering by it.
        this.query = query
        val type = intent.getIntExtra("type", -1)
        var clazz: Class<*>? = null
        // Type 1, 2 and 3 pick their own tables; -1 (missing extra) and any other value fall back
        // to DbSkillDo.
        when (type) {
            1 -> clazz = DbSuperSkillDo::class.java
            2 -> clazz = DbPropDo::class.java
            3 -> clazz = DbCharacteristicDo::class.java
            else -> clazz = DbSkillDo::class.java
        }
        var conditions = arrayOf("")
        if (!TextUtils.isEmpty(query)) {
            // For a query "ab" this gives the condition "cname like ?" with argument "%ab%", so
            // any cname containing ab matches.
            conditions = arrayOf("cname like ?", "%" + query + "%")
        }
        // Only cname is read, newest createdAt first. The offset skips whole pages: page 2 with
        // pageSize 20 skips 40 rows.
        val dataList = LitePal.select("cname")
            .limit(pageSize)
            .offset((page * pageSize))
            .order("createdAt desc")
            .where(*conditions)
            .find(clazz as Class<out LitePalSupport>)
        if (page == 0) {
            names.clear()
            pull_to_refresh.finishRefresh()
        }
        for (skillDo in dataList) {
            // The four table classes share no type here that exposes cname, so getCname is called
            // by reflection.
            names.add(skillDo.javaClass.getMethod("getCname").invoke(skillDo) as String)
        }
        // A short page marks the end. An exactly full page of 20 allows one more request, which
        // may return 0 rows and then end.
        if (dataList.size < pageSize) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        mAdapter.notifyDataSetChanged()
    }

    inner class QuickAdapter(layoutResId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // A null item leaves the row's text unset.
            item?.let { helper.setText(R.id.text, it) }
        }

    }
}
