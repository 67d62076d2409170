/*
 * Lists Pokémon from the local LitePal database in a paged, searchable list from which one can be
 * picked. initView sets up the adapter and the listener classes, each of which gets this activity,
 * and then loads the first page. loadPokemons queries DbPokemon rows newest first, with an
 * optional name filter. It copies each row into an AVObject that the adapter shows as
 * "name(property)". Page 0 replaces the list and ends the pull-to-refresh, and a short page tells
 * the adapter there are no more pages.
 */
package com.garsavan.pokemondata.activity.panel

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.avos.avoscloud.AVObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_select_pokemon.*

import org.litepal.LitePal

class SelectPokemonActivity : BaseActivity() {

    /**
     * The same list object is handed to the adapter, so rows added here appear after
     * notifyDataSetChanged.
     */
    val items = mutableListOf<AVObject>()
    private lateinit var mAdapter: QuickAdapter
    /**
     * loadPokemons only resets this to 0 on a first-page load and never advances it itself.
     */
    var pageIndex = 0
    /** The search of the last load, kept for the next pages and the refresh. */
    var searchQuery = ""

    override fun getLayoutId() = R.layout.activity_select_pokemon

    override fun getTitleText() = "请选择精灵"

    override fun initView() {
        // The adapter must exist before loadPokemons runs, because that method calls loadMoreEnd
        // and notifyDataSetChanged on the lateinit mAdapter.
        mAdapter = QuickAdapter(R.layout.item_simple_text, items)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        loadPokemons()
        mAdapter.setOnLoadMoreListener(SelectPokemonLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh, SelectPokemonReloadListener(this))
        mBtnSearch.setOnClickListener(SelectPokemonSearchClickListener(this))
        mSearchView.setOnEditorActionListener(SelectPokemonSearchEditorListener(this))
        mAdapter.setOnItemClickListener(SelectPokemonItemClickListener(this))
    }

    /**
     * The page is taken by offset, so page 2 with pageSize 20 skips 40 rows and returns rows 41 to
     * 60.
     */
    fun loadPokemons(page: Int = 0, pageSize: Int = 20, query: String = "") {
        searchQuery = query
        var filter = ""
        val filterArgs = mutableListOf<String>()
        // An empty query leaves the where clause empty with no arguments, so every row is
        // eligible.
        if (!TextUtils.isEmpty(query)) {
            filter += "pokemonName like ?"
            // The % wildcards match the text anywhere in the name, so "chu" becomes "%chu%".
            filterArgs.add("%$query%")
        }
        // Only these three columns are read, and the other DbPokemon fields keep their defaults.
        val pokemonList = LitePal
            .select("pokemonName", "objectId", "property")
            .limit(pageSize)
            .offset(page * pageSize)
            .order("createdAt desc")
            .where(filter, *filterArgs.toTypedArray())
            .find(DbPokemon::class.java)
        // Page 0 is a fresh load from the start, a refresh or a new search, so the old rows are
        // dropped before the new ones are added.
        if (page == 0) {
            items.clear()
            pageIndex = 0
            pull_to_refresh.finishRefresh()
        }
        pokemonList.forEach {
            val pokemon = AVObject()
            pokemon.put("pokemonName", it.pokemonName)
            pokemon.put("property", it.property)
            pokemon.objectId = it.objectId
            items.add(pokemon)
        }
        // A page with fewer rows than requested is the last one. For example, 13 of 20 calls
        // loadMoreEnd, while exactly 20 calls loadMoreComplete and allows one more load.
        if (pokemonList.size < pageSize) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        mAdapter.notifyDataSetChanged()
    }


    inner class QuickAdapter(layoutResId: Int, data: List<AVObject>)
        : BaseQuickAdapter<AVObject, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: AVObject?) {
            // A null item leaves the row's text unchanged.
            if (item != null) {
                val property = item.getString("property")
                // An 18-character property string is shown as "all properties"
                helper.setText(R.id.text, item.getString("pokemonName") + "(" + (if (property.length == 18) "全属性" else property) + ")")
            }
        }
    }
}
