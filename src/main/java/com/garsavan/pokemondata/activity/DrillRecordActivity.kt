/*
 * Lists saved drill records from the local LitePal database, newest first and twenty per page, in
 * a pull-to-refresh list with load-more paging. initView builds the adapter over the shared
 * records list and loads page 0. Later pages append to that same list, and page 0 clears it first.
 * Adding a record opens EditDrillActivity for a result, and any OK result reloads from page 0.
 * Each row shows its date, its count and the change from the row below it, which holds the next
 * older record.
 */
package com.garsavan.pokemondata.activity

import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbDrillDo
import com.garsavan.pokemondata.util.UiUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.activity_drill_record.*
import org.litepal.LitePal

class DrillRecordActivity : BaseActivity() {
    /**
     * Wraps the records list itself, so changes made to records appear once notifyDataSetChanged
     * is called.
     */
    lateinit var adapter: QuickAdapter
    val records: MutableList<DbDrillDo> = arrayListOf()
    /**
     * Page counter for paging; loadRecords does not update it, and onActivityResult sets it back
     * to 0.
     */
    var pageIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_drill_record
    }

    override fun getTitleText(): String {
        return "存钻记录"
    }

    override fun initView() {
        adapter = QuickAdapter(R.layout.item_drill, records)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        adapter.setOnLoadMoreListener(DrillRecordLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh, DrillRecordRefreshListener(this))
        loadRecords(0)
        adapter.setOnItemClickListener(DrillRecordItemClickListener(this))


        // The flag is written false right after the first showing, so later opens skip the storage
        // notice unless the preference is reset.
        if (prefs.getBoolean("showDrillTips", true)) {
            showTipDialog()
            prefs.edit().putBoolean("showDrillTips", false).apply()
        }
    }

    @JvmOverloads
    fun loadRecords(pageNo: Int = 0, pageSize: Int = 20) {
        // The offset is page number times page size, so page 2 with size 20 skips 40 rows; date
        // desc puts the newest record at index 0.
        val orderList =
            LitePal.limit(pageSize).offset(pageNo * pageSize).order("date desc")
                .find(DbDrillDo::class.java)
        // Page 0 is a first load or a refresh, so old rows are dropped and the refresh spinner is
        // stopped before the new page is added.
        if (pageNo == 0) {
            records.clear()
            pull_to_refresh.finishRefresh()
        }
        records.addAll(orderList)
        // A short page means the table is exhausted, so 7 rows for a size of 20 ends load-more. A
        // full page of 20 leaves it enabled even if no rows remain.
        if (orderList.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted. An OK result from the editor means the data changed, so
        // the list restarts at page 0.
        if (resultCode == RESULT_OK) {
            pageIndex = 0
            loadRecords(pageIndex)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_drill_record, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.add) {
            startActivityForResult(Intent(this, EditDrillActivity::class.java), 1)
            return true
        }
        if (item?.itemId == R.id.clear) {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("将要清空所有的存钻记录，是否确定？")
                .addAction("取消", DismissDialogAction.INSTANCE)
                .addAction("确定", ClearDrillRecordsAction(this))
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class QuickAdapter(layoutResId: Int, data: List<DbDrillDo>) :
        BaseQuickAdapter<DbDrillDo, BaseViewHolder>(layoutResId, data) {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

        override fun convert(helper: BaseViewHolder, item: DbDrillDo?) {
            item?.run {
                helper.setText(R.id.text, dateFormat.format(item.date))
                helper.setText(R.id.count, "${item.record}钻")
                // The row below, at layoutPosition + 1, holds the next older record; the last row
                // has none and gets null.
                val nextItemDrill =
                    if (helper.layoutPosition + 1 < records.size) records[helper.layoutPosition + 1].also {
                        // The colour comes from this record minus the older one: a gain or no
                        // change is red, and a drop is green.
                        val subCount = record - it.record
                        if (subCount >= 0) {
                            helper.setTextColor(R.id.diff, Color.RED)
                        } else {
                            helper.setTextColor(R.id.diff, Color.GREEN)
                        }
                    } else null
                // Signed difference text: 500 after 300 gives "+200钻", and 300 after 500 gives
                // "-200钻". The last row shows an empty string.
                val diffText = nextItemDrill?.run {
                    val subCount = item.record - record
                    if (subCount >= 0) "+${subCount}钻" else "${subCount}钻"
                } ?: ""
                helper.setText(
                    R.id.diff,
                    diffText
                )
            }
        }
    }

    private fun showTipDialog() {
        QMUIDialog.MessageDialogBuilder(this).setTitle("请注意")
            .setMessage("数据保存在本地，如卸载重装或者清除数据会导致数据丢失，关于APP中清除缓存及版本更新不影响")
            .addAction("关闭", DismissDialogAction.INSTANCE)
            .show()
    }
}
