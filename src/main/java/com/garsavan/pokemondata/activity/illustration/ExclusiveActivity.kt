/*
 * Shows exclusive item records paged from the LitePal database, newest first. One search string is
 * matched as a substring against both the pokemon name and the item name. loadData reads only four
 * columns of DbExclusive, copies each row into an ExclusiveDo, and appends it to the list the
 * adapter draws. Page 0 first clears that list and finishes the refresh header. Whether load-more
 * continues depends on whether a full page of rows came back.
 */
package com.garsavan.pokemondata.activity.illustration

import android.text.Html
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbExclusive
import com.garsavan.pokemondata.bean.ExclusiveDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_search.*
import org.litepal.LitePal

/**
 * 专属道具
 */
class ExclusiveActivity : BaseActivity() {
    var page: Int = 0
    var query: String = ""

    inner class QuickAdapter(layoutResId: Int, data: List<ExclusiveDo>) : BaseQuickAdapter<ExclusiveDo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: ExclusiveDo?) {
            helper.setText(R.id.tv_title, item?.name)
            helper.setText(R.id.tv_name, item?.pokemonName)
            // When invalid is false, the effect text is followed by a red HTML-formatted suffix
            // built here; when it is true, the plain effect string is shown instead.
            val s = "${item?.effect}<font color=\"#FF0000\">无法被无效</font>"
            helper.setText(R.id.tv_value, if (item!!.invalid) item.effect else Html.fromHtml(s))
        }
    }

    private lateinit var mAdapter: QuickAdapter
    private val items = mutableListOf<ExclusiveDo>()

    fun loadData(page: Int = 0, number: Int = 20, query: String = "") {
        // The next load-more asks for the page after this one, with the same search.
        this.page = page + 1
        this.query = query
        val conditions = if (!TextUtils.isEmpty(query)) arrayOf("pokemonName like ? or name  like ?", "%$query%", "%$query%") else arrayOf("")
        // Only the selected columns are filled on the returned DbExclusive objects, and those are
        // all the copy loop below reads; the same query string is bound to both like placeholders.
        val all = LitePal.select("name", "invalid", "pokemonName", "effect").limit(number).offset(page * number).order("createdAt desc").where(*conditions)
                .find(DbExclusive::class.java)
        if (page == 0) {
            items.clear()
            pull_to_refresh.finishRefresh()
        }
        for (obj in all) {
            val skillDo = ExclusiveDo()
            skillDo.effect = obj.effect
            skillDo.pokemonName = obj.pokemonName
            // The database bean exposes the flag as isInvalid, while the display bean calls it
            // invalid.
            skillDo.invalid = obj.isInvalid
            skillDo.name = obj.name
            items.add(skillDo)
        }
        // Fewer rows than number marks the last page: 5 of 20 ends load-more, while a full 20
        // leaves it open for one more request.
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
        return "专属道具"
    }

    override fun initView() {
        mSearchView.hint = "请输入道具或精灵名称"
        mAdapter = QuickAdapter(R.layout.item_skill, items)

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // Works here because mAdapter is assigned above; the load-more listener is attached only
        // after this first page has loaded.
        loadData()
        mAdapter.setOnLoadMoreListener(ExclusiveLoadMoreListener(this), rv_list)

        UiUtils.setOnRefreshListener(pull_to_refresh, ExclusiveRetryListener(this))
        mBtnSearch.setOnClickListener(ExclusiveSearchClickListener(this))
        mSearchView.setOnEditorActionListener(ExclusiveSearchEditorListener(this))
    }
}
