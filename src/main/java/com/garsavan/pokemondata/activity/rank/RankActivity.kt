/*
 * Ranks Pokémon from the local LitePal data by one stat in a paged list that can be filtered by
 * name and by a property picked in a spinner. The "type" intent extra selects both the title and
 * sortField. loadRanks sorts by that column in descending order, applies whichever filters are
 * set, and reads the column's value by reflection into a RankDo. The listener classes get this
 * activity, and its public fields propertyFilter and searchQuery feed later loads. Page 0 replaces
 * the list, and a short page ends load-more.
 */
package com.garsavan.pokemondata.activity.rank

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.bean.PokemonDo
import com.garsavan.pokemondata.bean.RankDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_rank.*

import org.litepal.LitePal

class RankActivity : BaseActivity() {

    val items = mutableListOf<RankDo>()
    private lateinit var mAdapter: QuickAdapter
    var pageIndex = 0
    /**
     * Filled from the propertyList string array and used as the spinner's items.
     */
    lateinit var propertyList: Array<String>
    /**
     * Used as the selected column, the sort order and a reflected field name, so it must match a
     * DbPokemon field name exactly.
     */
    private var sortField = ""
    /**
     * Empty means no property filter. Otherwise it is matched anywhere in the property column.
     */
    var propertyFilter = ""
    /** The search of the last load, kept for the next pages, the type filter and the refresh. */
    var searchQuery = ""

    override fun getLayoutId() = R.layout.activity_rank

    override fun getTitleText() = "排行榜"

    override fun initView() {
        // Without the extra, the screen ranks by HP.
        val type = intent.getIntExtra("type", PokemonDo.HP)
        setTitleText(when (type) {
            PokemonDo.HP -> "血量排行榜"
            PokemonDo.PA -> "物攻排行榜"
            PokemonDo.PD -> "物防排行榜"
            PokemonDo.SA -> "特攻排行榜"
            PokemonDo.SD -> "特防排行榜"
            PokemonDo.SPEED -> "速度排行榜"
            else -> "排行榜"
        })
        // An unknown type still sorts by "hp", so the query always names a real column even when
        // the title is generic.
        sortField = when (type) {
            PokemonDo.HP -> "hp"
            PokemonDo.PA -> "pa"
            PokemonDo.PD -> "pd"
            PokemonDo.SA -> "sa"
            PokemonDo.SD -> "sd"
            PokemonDo.SPEED -> "speed"
            else -> "hp"
        }
        propertyList = resources.getStringArray(R.array.propertyList)
        mAdapter = QuickAdapter(R.layout.item_rank, items)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // Runs after sortField is set, because the query depends on it.
        loadRanks()
        mAdapter.setOnLoadMoreListener(RankLoadMoreListener(this), rv_list)
        UiUtils.setOnRefreshListener(pull_to_refresh, RankRefreshListener(this))
        mBtnSearch.setOnClickListener(RankSearchClickListener(this))
        mSearchView.setOnEditorActionListener(RankSearchEditorListener(this))
        spProperty.setItems(propertyList.toMutableList())
        spProperty.setOnItemSelectedListener(RankSpinnerListener(this))
        mAdapter.setOnItemClickListener(RankItemClickListener(this))
    }

    fun loadRanks(page: Int = 0, pageSize: Int = 20, query: String = "") {
        searchQuery = query
        var filter = ""
        val filterArgs = mutableListOf<String>()
        // There are four cases: both filters joined with "and", name only, property only, or
        // neither, which leaves an empty clause and no arguments. For example, query "chu" with an
        // empty propertyFilter gives "pokemonName like ?" with "%chu%".
        when {
            !TextUtils.isEmpty(query) && !TextUtils.isEmpty(propertyFilter) -> {
                filter = "pokemonName like ? and property like ?"
                filterArgs.add("%$query%")
                filterArgs.add("%$propertyFilter%")
            }
            !TextUtils.isEmpty(query) -> {
                filter += "pokemonName like ?"
                filterArgs.add("%$query%")
            }
            !TextUtils.isEmpty(propertyFilter) -> {
                filter = "property like ?"
                filterArgs.add("%$propertyFilter%")
            }
        }
        // Besides name and objectId, only the sort column is loaded, which is the one value each
        // RankDo needs.
        val pokemonList = LitePal
            .select("pokemonName", "objectId", sortField)
            .limit(pageSize)
            .offset(page * pageSize)
            .order("$sortField desc")
            .where(filter, *filterArgs.toTypedArray())
            .find(DbPokemon::class.java)
        if (page == 0) {
            items.clear()
            pageIndex = 0
            pull_to_refresh.finishRefresh()
        }
        pokemonList.forEach {
            val rank = RankDo()
            rank.pokemon = it.pokemonName
            rank.objectId = it.objectId
            // Read the value of the sorted column by its field name
            it::class.java.getDeclaredField(sortField).run {
                isAccessible = true
                rank.value = getInt(it)
            }
            items.add(rank)
        }
        // Fewer rows than pageSize marks the last page. For example, 7 of 20 calls loadMoreEnd.
        if (pokemonList.size < pageSize) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        mAdapter.notifyDataSetChanged()
    }


    inner class QuickAdapter(layoutResId: Int, data: MutableList<RankDo>)
        : BaseQuickAdapter<RankDo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, rd: RankDo?) {
            helper.setText(R.id.tvName, rd?.pokemon)
            helper.setText(R.id.tvValue, rd?.value.toString())
        }
    }
}
