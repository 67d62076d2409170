/*
 * Lists hunting-ground records newest start date first, with paging and an optional keyword
 * search. Each row shows two pokemon names, their quantities and the start date.
 * loadHuntingGrounds builds a CQL query and records the page and keyword it was asked for. It then
 * hands the result to HuntingGroundQueryCallback along with the page index and size. initView
 * starts the first load before it wires load-more, pull-to-refresh, the search button and the
 * search box's keyboard action.
 */
package com.garsavan.pokemondata.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.avos.avoscloud.AVObject
import com.avos.avoscloud.AVQuery
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_compact.*
import java.text.SimpleDateFormat
import java.util.Locale

class HuntingGroundActivity : BaseActivity() {

    lateinit var mAdapter: QuickAdapter

    var items: MutableList<AVObject> = ArrayList()
    /**
     * Shared with the inner adapter, which uses it to format each start date as yyyy-MM-dd.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
    var page = 0
    // The keyword of the list shown, so load-more keeps to the same search
    var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_compact
    }

    override fun getTitleText(): String {
        return "高级狩猎场"
    }

    override fun initView() {
        mAdapter = QuickAdapter(R.layout.item_hunting_ground, items)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        showLoading()
        loadHuntingGrounds()
        mAdapter.setOnLoadMoreListener(HuntingGroundLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh,
            HuntingGroundRefreshListener(this)
        )
        mBtnSearch.setOnClickListener(HuntingGroundSearchClickListener(this))
        mSearchView.setOnEditorActionListener(HuntingGroundSearchEditorListener(this))
    }

    @JvmOverloads
    fun loadHuntingGrounds(
        pageIndex: Int = 0,
        pageSize: Int = 20,
        query: String = ""
    ) {
        page = pageIndex
        keyword = query
        // An empty keyword drops the where clause, so the query lists every record.
        val strSearch = if (TextUtils.isEmpty(query)) {
            ""
        } else {
            "where pokemon1 like ? or pokemon2 like ?"
        }
        // The limit clause takes offset,count: pageIndex 1 with pageSize 20 gives "limit 20,20",
        // the second page of twenty.
        val cql =
            "select * from huntingGround $strSearch order by startDate desc  limit  ${pageIndex * pageSize},$pageSize"
        if (TextUtils.isEmpty(query)) {
            AVQuery.doCloudQueryInBackground(cql, HuntingGroundQueryCallback(this, pageIndex, pageSize))
        } else {
            // The keyword is wrapped in % and fills both ? placeholders as values rather than
            // being written into the CQL text. For example, "abc" matches a record whose pokemon1
            // or pokemon2 contains abc.
            val pattern = "%$query%"
            AVQuery.doCloudQueryInBackground(
                cql,
                HuntingGroundQueryCallback(this, pageIndex, pageSize),
                pattern,
                pattern
            )
        }
    }

    inner class QuickAdapter(layoutResId: Int, data: List<AVObject>) :
        BaseQuickAdapter<AVObject, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: AVObject?) {
            helper.setText(R.id.tvStartDate, dateFormat.format(item?.getDate("startDate")))
            helper.setText(R.id.tvQuantity1, " ${item?.getInt("quantity1")}")
            helper.setText(R.id.tvQuantity2, " ${item?.getInt("quantity2")}")
            helper.setText(R.id.tvPokemon1, item?.getString("pokemon1"))
            helper.setText(R.id.tvPokemon2, item?.getString("pokemon2"))
        }
    }
}
