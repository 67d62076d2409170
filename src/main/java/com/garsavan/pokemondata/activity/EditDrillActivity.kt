/*
 * Edits one drill record or adds a new one, choosing the mode from the drillId intent extra, where
 * -1 or a missing extra means add. In edit mode the record is read from LitePal by id to fill the
 * count and date fields, and an options menu with delete is inflated. In add mode the date starts
 * as today and no menu of its own is added. Saving and date picking go to listeners built with
 * this activity, and the save listener also gets drillId.
 */
package com.garsavan.pokemondata.activity

import android.view.Menu
import android.view.MenuItem
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbDrillDo
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tydic.baselibrary.activity.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_edit_drill.*
import org.litepal.LitePal

class EditDrillActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_drill
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun initView() {
        val drillId = intent.getLongExtra("drillId", -1)
        setTitleText(if (drillId != -1L) "编辑存钻记录" else "添加存钻记录")
        if (drillId != -1L) {
            val findFirst = LitePal.find(DbDrillDo::class.java, drillId)
            etRecord.setText(findFirst.record.toString())
            tvDate.text = dateFormat.format(findFirst.date)
        } else {
            tvDate.text = dateFormat.format(Date())
        }


        btnSubmit.setOnClickListener(SaveDrillClickListener(this, drillId))

        tvDate.setOnClickListener(DatePickerClickListener(this))
    }

    /**
     * Initialised when the activity is constructed, so it is ready even though initView, which
     * uses it, is declared above it.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (intent.getLongExtra("drillId", -1) != -1L) {
            menuInflater.inflate(R.menu.menu_add_drill, menu)
        } else {
            return super.onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.delete) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("是否删除该记录？")
                .setTitle("提示")
                .addAction("取消", DismissDialogAction.INSTANCE)
                .addAction("确定", DeleteDrillDialogAction(this))
                .show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
