/*
 * Shows the user's own DbDivPokemon rows from the local LitePal database as a list, newest first
 * and 20 per page, with a name search, pull-to-refresh, load-more paging, a menu to add a row or
 * delete all rows, and a long-click delete. The first load and every later page go through
 * loadData, which queries one page, fills the shared pokemons list in place and tells the adapter
 * whether more rows remain. A RESULT_OK return for request code 2 from EditPokemonActivity reloads
 * page 0.
 */
package com.garsavan.pokemondata.activity.panel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbDivPokemon
import com.garsavan.pokemondata.util.UiUtils
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_customize.*
import org.litepal.LitePal

class CustomizeActivity : BaseActivity() {
    private lateinit var adapter: ItemAdapter
    /**
     * Reset to 0 here whenever page 0 loads; nothing in this class raises it.
     */
    var currentPage = 0
    /** The search of the last load, kept for the next pages and the refresh. */
    var searchQuery = ""
    /**
     * Handed to the adapter in initView; loadData clears or appends to this same list and then
     * calls notifyDataSetChanged.
     */
    val pokemons = mutableListOf<DbDivPokemon>()
    private fun showDeleteDialog(position: Int) {
        showAlertDialog("提示", "是否删除？", "删除", CustomizeDeleteDialogListener(this, position))
    }

    companion object {
        // Lets the list's long-click listener open the delete dialog
        @JvmStatic fun confirmDelete(activity: CustomizeActivity, position: Int) {
            activity.showDeleteDialog(position)
        }
    }

    /**
     * page and pageSize set the offset: page 2 with pageSize 20 skips 40 rows and returns rows 41
     * to 60. A query "bul" becomes the argument "%bul%". A call with no arguments also clears the
     * stored search.
     */
    fun loadData(page: Int = 0, pageSize: Int = 20, query: String = "") {
        searchQuery = query
        var where = ""
        val args = mutableListOf<String>()
        if (!TextUtils.isEmpty(query)) {
            where = "pokemonName like ?"
            args.add("%$query%")
        }
        val data = LitePal.limit(pageSize)
            .offset(pageSize * page)
            .order("createdAt desc")
            .where(where, *args.toTypedArray())
            .find(DbDivPokemon::class.java)

        // Page 0 replaces the list instead of appending, and ends any pull-to-refresh that started
        // this load.
        if (page == 0) {
            pokemons.clear()
            currentPage = 0
            pull_to_refresh.finishRefresh()
        }
        pokemons.addAll(data)
        // A short page ends paging: 13 rows for a pageSize of 20 calls loadMoreEnd, while exactly
        // 20 keeps load-more on, even if the next page turns out empty.
        if (data.size < pageSize) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customize
    }

    override fun getTitleText(): String {
        return "自定义面板"
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(this@CustomizeActivity)
        // The adapter must exist before loadData below, because loadData calls loadMoreEnd or
        // loadMoreComplete on it.
        adapter = ItemAdapter(R.layout.list_item, pokemons)
        rv_list.adapter = adapter
        mSearchView.hint = "请输入名称"
        loadData()
        adapter.setOnLoadMoreListener(CustomizeLoadMoreListener(this), rv_list)
        val refreshView: QMUIPullRefreshLayout = findViewById(R.id.pull_to_refresh)
        UiUtils.setOnRefreshListener(refreshView, CustomizeReloadListener(this))
        mBtnSearch.setOnClickListener(CustomizeSearchClickListener(this))
        mSearchView.setOnEditorActionListener(CustomizeSearchEditorListener(this))
        adapter.onItemClickListener = CustomizeItemClickListener(this)
        adapter.onItemLongClickListener = CustomizeItemLongClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 2 is the request code used by the add menu item.
            if (requestCode == 2) {
                //添加成功
                loadData()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cus, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when (it.itemId) {
                R.id.delete -> {
                    // Removes every custom row with no confirmation; the loadData call below then
                    // shows the empty list.
                    LitePal.deleteAll(DbDivPokemon::class.java)
                }

                R.id.add -> {
                    val intent = Intent(this, EditPokemonActivity::class.java)
                    startActivityForResult(intent, 2)
                }
            }
            // Runs for every non-null item, so choosing add also reloads page 0 with an empty
            // search right away.
            loadData()
        }
        return super.onOptionsItemSelected(item)
    }

    class ItemAdapter(layoutResId: Int, data: List<DbDivPokemon>) :
        BaseQuickAdapter<DbDivPokemon, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder?, pokemon: DbDivPokemon?) {
            holder?.setText(R.id.text, pokemon?.pokemonName)
        }
    }
}
