/*
 * Lists characteristic records from the LitePal database in pages, newest createdAt first. A
 * search box filters them by a substring of cname, and a pull-to-refresh header reloads them.
 * loadData is the single path into the list: it queries one page, clears the shared items list on
 * page 0, appends the rows, tells the adapter whether more pages remain, then redraws. initView
 * must build the adapter before the first loadData. page and query hold the paging and search
 * state between calls.
 */
package com.garsavan.pokemondata.activity.illustration

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbCharacteristicDo
import com.garsavan.pokemondata.util.UiUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity

import kotlinx.android.synthetic.main.activity_search.*
import org.litepal.LitePal

class CharacteristicActivity : BaseActivity() {

    /**
     * Assigned in initView; loadData touches it, so calling loadData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: QuickAdapter

    // Escaped "\n" sequences in the stored detail are shown as real line breaks
    fun showDetailDialog(detail: String) {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        builder.setTitle("详情")

        builder.setMessage(detail.replace("\\n", "\n"))
        builder.addAction("确定") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    inner class QuickAdapter(layoutResId: Int, data: List<DbCharacteristicDo>) : BaseQuickAdapter<DbCharacteristicDo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: DbCharacteristicDo?) {
            helper.setText(R.id.tv_title, item?.cname)
            helper.setText(R.id.tv_value, item?.explain)

            // The detail button is hidden when detail is null or empty, so only rows with
            // something for showDetailDialog expose it; addOnClickListener routes its taps to the
            // item-child listener set in initView.
            helper.setVisible(R.id.bt_detail, !TextUtils.isEmpty(item?.detail))
            helper.addOnClickListener(R.id.bt_detail)
        }

    }

    var page: Int = 0
    var query: String = ""
    /**
     * The adapter's backing list; loadData changes it in place and then calls
     * notifyDataSetChanged, so the adapter needs no new list.
     */
    val items = mutableListOf<DbCharacteristicDo>()

    fun loadData(page: Int = 0, number: Int = 20, query: String = "") {
        // The next load-more asks for the page after this one, with the same search.
        this.page = page + 1
        this.query = query
        val conditions = if (!TextUtils.isEmpty(query)) arrayOf("cname like ?", "%$query%") else arrayOf("")
        // offset is page * number, so page 2 with number 20 skips 40 rows and returns rows 41 to
        // 60.
        val all: List<DbCharacteristicDo> = LitePal.limit(number).offset(page * number).order("createdAt desc").where(*conditions)
                .find(DbCharacteristicDo::class.java)
        if (page == 0) {
            items.clear()
            pull_to_refresh.finishRefresh()
        }
        for (dbType in all) {
            items.add(dbType)
        }
        // A short page means the table is exhausted: 13 rows against number 20 ends load-more.
        // Exactly 20 keeps it open, and the next call, finding 0 rows, ends it.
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
        return "特性图鉴"
    }

    override fun initView() {

        mAdapter = QuickAdapter(R.layout.item_detail, items)
        rv_list.adapter = mAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnLoadMoreListener(CharacteristicLoadMoreListener(this), rv_list)

        UiUtils.setOnRefreshListener(pull_to_refresh, CharacteristicRetryListener(this))
        mSearchView.hint = "请输入特性名称"
        mBtnSearch.setOnClickListener(CharacteristicSearchClickListener(this))
        mSearchView.setOnEditorActionListener(CharacteristicSearchEditorListener(this))
        mAdapter.setOnItemChildClickListener(CharacteristicItemChildClickListener(this))
        loadData()
    }
}
