package com.garsavan.pokemondata.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.avos.avoscloud.AVException
import com.avos.avoscloud.AVObject
import com.avos.avoscloud.AVQuery
import com.avos.avoscloud.FindCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_compact.*
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryActivity : BaseActivity() {

    private lateinit var mAdapter: QuickAdapter

    /**
     * The adapter is built on this same list, so changes to it show only after a notify call.
     */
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
        llSearch.visibility = View.GONE
        mAdapter = QuickAdapter(R.layout.item_history, items)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnLoadMoreListener(LoadMoreListener(this), rv_list)
        UiUtils.bindRefreshListener(pull_to_refresh,
            RefreshListener(this)
        )
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Positions match indexes in items because the adapter shows this same list.
                val item = items[position]
                val intent = Intent(this@HistoryActivity, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.INTENT_URL, item.getString("url"))
                intent.putExtra(WebViewActivity.INTENT_TITLE, item.getString("title"))
                startActivity(intent)
            }
        })
        showLoading()
        loadHistory()
    }

    /**
     * Offset paging, for example page 2 with size 20 skips 40 rows and returns at most 20, newest
     * date first.
     */
    fun loadHistory(pageIndex: Int = 0, pageSize: Int = 20) {
        val query = AVQuery<AVObject>("history")
        query.limit(pageSize)
        query.skip(pageIndex * pageSize)
        query.orderByDescending("date")
        query.findInBackground(object : FindCallback<AVObject>() {
            override fun done(avObjects: MutableList<AVObject>?, e: AVException?) {
                dismissDialogDelayed()
                page = pageIndex
                if (e == null) {
                    // Page 0 replaces the list, so pull-to-refresh and the first load start clean.
                    // Later pages append.
                    if (pageIndex == 0) {
                        items.clear()
                    }
                    items.addAll(avObjects!!)
                    // A full page means more may follow. A shorter or empty page, such as 7 of 20,
                    // ends load-more.
                    if (avObjects.size == pageSize) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreFail()
                    toast(R.string.retry_when_network_error)
                }
                mAdapter.notifyDataSetChanged()
            }
        })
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
