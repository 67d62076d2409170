/*
 * Shows festival-envoy questions and answers from LitePal, newest first and twenty per page, with
 * pull-to-refresh, load-more and a keyword search on the question text. Every load goes through
 * loadQa, which records the page and keyword it used. It replaces the list on page 0 and appends
 * on later pages. Database rows are mapped to QADo pairs, which the adapter renders as "Q:" and
 * "A:" lines.
 */
package com.garsavan.pokemondata.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbFestivalEnvoyDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_festival_envoy_qa.*
import org.litepal.LitePal

class FestivalEnvoyActivity : BaseActivity() {
    private lateinit var adapter: QuickAdapter
    private val qaList = arrayListOf<QADo>()
    var pageIndex = 0
    // The keyword of the list shown, so load-more keeps to the same search
    var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_festival_envoy_qa
    }

    override fun getTitleText(): String {
        return "节日使者Q&A"
    }

    override fun initView() {
        adapter = QuickAdapter(R.layout.item_qa, qaList)
        rv_list.adapter = adapter
        rv_list.layoutManager = LinearLayoutManager(this)
        adapter.setOnLoadMoreListener(FestivalEnvoyLoadMoreListener(this), rv_list)

        UiUtils.setOnRefreshListener(pull_to_refresh, FestivalEnvoyRefreshListener(this))
        mSearchView.hint = "请输入问题关键字"
        mBtnSearch.setOnClickListener(FestivalEnvoySearchClickListener(this))
        mSearchView.setOnEditorActionListener(FestivalEnvoySearchEditorListener(this))
        loadQa()
    }

    @JvmOverloads
    fun loadQa(pageIndex: Int = 0, pageSize: Int = 20, keyword: String = "") {
        // Saved so that later calls can continue from the page and keyword last loaded.
        this.pageIndex = pageIndex
        this.keyword = keyword
        // A keyword becomes a substring match, so "abc" gives question like "%abc%". An empty
        // keyword passes a single blank clause instead.
        val dbCondition =
            if (!TextUtils.isEmpty(keyword)) arrayOf("question like ?", "%$keyword%") else arrayOf("")

        val loaddata = LitePal.limit(pageSize)
            .offset(pageIndex * pageSize)
            .order("createdAt desc")
            .where(*dbCondition)
            .find(DbFestivalEnvoyDo::class.java)
        if (pageIndex == 0) {
            qaList.clear()
            pull_to_refresh.finishRefresh()
        }
        qaList.addAll(loaddata.map { QADo(it.question, it.answer) })
        // Fewer rows than pageSize means no further page exists, so load-more is ended; a full
        // page keeps it open.
        if (loaddata.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }


    data class QADo(val question: String, val answer: String)

    inner class QuickAdapter(layoutResId: Int, data: List<QADo>) :
        BaseQuickAdapter<QADo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: QADo?) {
            helper.setText(R.id.tv_question, "Q:${item?.question}")
            helper.setText(R.id.tv_answer, "A:${item?.answer}")
        }
    }
}
