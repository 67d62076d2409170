/*
 * Shows a paged list of "history" records fetched with AVQuery, newest date first, each row
 * showing its title and a yyyy-MM-dd date. initView hides the search row, then wires the adapter
 * and the load-more, pull-to-refresh and item-click listeners. It then shows the loading dialog
 * and fetches the first page. Each fetch passes its page index and size to HistoryFindCallback,
 * which receives the query results.
 */
package com.garsavan.pokemondata.activity

import android.view.View
import android.widget.LinearLayout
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

class HistoryActivity : BaseActivity() {

    lateinit var mAdapter: QuickAdapter

    var items: MutableList<AVObject> = ArrayList()

    var page = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_compact
    }

    override fun getTitleText(): String {
        return "活动及版本更新"
    }

    override fun initView() {
        val llSearch = findViewById<LinearLayout>(R.id.llSearch)
        // The shared activity_compact layout has a search row that this list does not use.
        llSearch.visibility = View.GONE
        mAdapter = QuickAdapter(R.layout.item_history, items)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnLoadMoreListener(HistoryLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh,
            HistoryRefreshListener(this)
        )
        mAdapter.setOnItemClickListener(HistoryItemClickListener(this))
        showLoading()
        loadHistory()
    }

    @JvmOverloads
    fun loadHistory(pageIndex: Int = 0, pageSize: Int = 20) {
        val query = AVQuery<AVObject>("history")
        query.limit(pageSize)
        query.skip(pageIndex * pageSize)
        query.orderByDescending("date")
        query.findInBackground(HistoryFindCallback(this, pageIndex, pageSize))
    }

    inner class QuickAdapter(layoutResId: Int, data: List<AVObject>) :
        BaseQuickAdapter<AVObject, BaseViewHolder>(layoutResId, data) {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
        override fun convert(helper: BaseViewHolder, item: AVObject?) {
            helper.setText(R.id.text, item?.getString("title"))
            helper.setText(R.id.tvTime, dateFormat.format(item?.getDate("date")))
        }
    }
}
