/*
 * Lists DbPokemon rows from the local LitePal database, newest first and 20 per page, with a name
 * search, a property filter and a discount filter that are combined with AND. loadData builds the
 * WHERE clause and its argument list side by side and reads only four columns. It then wraps each
 * row in an AVObject for QuickAdapter to render. The filters and search are fields on the
 * activity, so the spinner, search and refresh listeners can change one of them and reload with
 * the others kept. On open it warns when a guild preference is empty, and the menu opens four
 * other screens.
 */
package com.garsavan.pokemondata.activity.panel

import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.avos.avoscloud.AVObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.activity.GuildSettingActivity
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.util.UiUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_data_panel.*
import org.litepal.LitePal

class DataPanelActivity : BaseActivity() {
    var currentPage = 0
    var pokemons = mutableListOf<AVObject>()
    private lateinit var adapter: QuickAdapter
    /**
     * Empty means no property filter; otherwise it is matched as a substring of the property
     * column.
     */
    var propertyFilter = ""
    /**
     * Empty means no discount filter; otherwise it must equal the discount column, and "10" also
     * matches 0.
     */
    var discountFilter = ""
    /** The search of the last load, kept for the next pages, the filters and the refresh. */
    var searchQuery = ""
    val discounts = arrayOf("全部", "5.5折", "6.5折", "8折", "9折", "9.8折", "10折")
    /**
     * Loaded from resources in initView before the spinner gets its items, so getPropertyList has
     * a value once a selection can fire.
     */
    private lateinit var propertyList: Array<String>

    companion object {
        // Lets the spinner listener read the property choices
        @JvmStatic fun getPropertyList(activity: DataPanelActivity): Array<String> {
            return activity.propertyList
        }
    }


    /**
     * Each active filter appends one placeholder and one argument in the same order, so args
     * always lines up with the ? marks. With query "bul", propertyFilter "火" and discountFilter
     * "10", the clause is "pokemonName like ? and property like ? and (discount = ? or discount =
     * 0)" and the args are "%bul%", "%火%", "10".
     */
    fun loadData(page: Int = 0, pageSize: Int = 20, query: String = "") {
        searchQuery = query
        var where = ""
        val args = mutableListOf<String>()
        if (!TextUtils.isEmpty(query)) {
            where = "pokemonName like ?"
            args.add("%$query%")
        }
        if (propertyFilter.isNotEmpty()) {
            // The " and " joiner is added only after an earlier condition, so a single filter has
            // no leading AND.
            if (where.isNotEmpty()) {
                where += " and "
            }
            where += "property like ?"
            args.add("%$propertyFilter%")
        }
        if (discountFilter.isNotEmpty()) {
            if (where.isNotEmpty()) {
                where += " and "
            }
            // 10折 also matches the rows stored as 0, which the list shows as 10折.
            where += if (discountFilter == "10") "(discount = ? or discount = 0)" else "discount = ?"
            args.add(discountFilter)
        }
        // Only the four columns used by the list and the AVObjects are read; the other DbPokemon
        // fields stay unset on these results.
        val data = LitePal.select("pokemonName", "objectId", "discount", "property")
            .limit(pageSize)
            .offset(pageSize * page)
            .order("createdAt desc")
            .where(where, *args.toTypedArray())
            .find(DbPokemon::class.java)
        // Page 0 replaces the list and ends any running pull-to-refresh; later pages append.
        if (page == 0) {
            pokemons.clear()
            currentPage = 0
            pull_to_refresh.finishRefresh()
        }
        // Each row becomes an AVObject that holds only the name, discount, property and objectId,
        // which are the keys QuickAdapter reads.
        data.forEach {
            val avOb = AVObject()
            avOb.put("pokemonName", it.pokemonName)
            avOb.put("discount", it.discount)
            avOb.put("property", it.property)
            avOb.objectId = it.objectId
            pokemons.add(avOb)
        }
        // A page shorter than pageSize ends load-more; a full page leaves it on for the next
        // request.
        if (data.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_data_panel
    }

    override fun getTitleText(): String {
        return "数据面板"
    }

    override fun initView() {
        // Created before loadData, which calls the load-more methods on it.
        adapter = QuickAdapter(R.layout.list_item_2, pokemons)
        rv_list.layoutManager = LinearLayoutManager(this@DataPanelActivity)
        rv_list.adapter = adapter
        propertyList = resources.getStringArray(R.array.propertyList)
        loadData()
        adapter.setOnLoadMoreListener(DataPanelLoadMoreListener(this), rv_list)
        val refreshView: QMUIPullRefreshLayout = findViewById(R.id.pull_to_refresh)
        UiUtils.setOnRefreshListener(refreshView, DataPanelRefreshListener(this))
        mBtnSearch.setOnClickListener(DataPanelSearchClickListener(this))
        mSearchView.setOnEditorActionListener(DataPanelSearchEditorActionListener(this))
        adapter.onItemClickListener = DataPanelItemClickListener(this)
        spProperty.setItems(propertyList.toList())
        spDiscount.setItems(discounts.toList())
        spProperty.setOnItemSelectedListener(DataPanelTypeSpinnerListener(this))
        spDiscount.setOnItemSelectedListener(DataPanelFilterSpinnerListener(this))

        checkGuildSettings()
    }

    private fun checkGuildSettings() {
        // Either preference counts as unset when it is empty or absent, and then a dialog offers
        // the guild settings.
        if (TextUtils.isEmpty(prefs.getString("guildAttackValue", ""))
            || TextUtils.isEmpty(prefs.getString("guildDefenseValue", ""))
        ) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("当前未设置公会加成(右上角按钮进入设置)")
            builder.addAction("去设置", DataPanelGuildSettingDialogListener(this))
            builder.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.data_panel, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Each known item id maps to one screen. Any other item, or a null item, goes to the base
        // class and skips startActivity.
        val intent = if (item != null && item.itemId == R.id.action_guild_setting) {
            Intent(this, GuildSettingActivity::class.java)
        } else if (item != null && item.itemId == R.id.panelComparison) {
            Intent(this, PanelComparisonActivity::class.java)
        } else if (item != null && item.itemId == R.id.zygardeBtn) {
            Intent(this, ZygardeActivity::class.java)
        } else if (item != null && item.itemId == R.id.customize) {
            Intent(this, CustomizeActivity::class.java)
        } else {
            return super.onOptionsItemSelected(item)
        }
        startActivity(intent)
        return true
    }

    inner class QuickAdapter(layoutResId: Int, data: List<AVObject>) :
        BaseQuickAdapter<AVObject, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, obj: AVObject?) {
            obj?.let {
                val property = it.getString("property")
                helper.setText(
                    R.id.text,
                    it.getString("pokemonName") +
                            "(${if (property.length == 18) "全属性" else property})"
                )
                it.getDouble("discount").let {
                    // A stored 0 is displayed as 10折, which matches the 10 filter that also
                    // selects rows with 0.
                    val d = if (it == 0.0) 10.0 else it
                    helper.setText(R.id.discount, "${UiUtils.trimTrailingZeros(d)}折")
                }
            }
        }
    }
}
