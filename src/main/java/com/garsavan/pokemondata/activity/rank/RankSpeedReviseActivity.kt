/*
 * Shows a speed ranking read from the local LitePal database of DbPokemon rows, one page at a
 * time, with an optional name search and type filter. loadRanks is the single path for data: it
 * builds the where clause, fetches a page sorted by speed, turns each row into one or two RankDo
 * entries, re-sorts the shared rankList and tells the adapter to redraw. The search box, search
 * button, pull-to-refresh, load-more and spinner all end up calling loadRanks. A call with page 0
 * replaces the list, while later pages append to it.
 */
package com.garsavan.pokemondata.activity.rank

import android.graphics.Color
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbPokemon
import com.garsavan.pokemondata.bean.RankDo
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_rank_speed.*
import org.litepal.LitePal
import kotlin.math.roundToInt

class RankSpeedReviseActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_rank_speed

    override fun getTitleText() = "速度排行榜-修正版"

    /**
     * Shared with the adapter as its data, so loadRanks only mutates this list and then calls
     * notifyDataSetChanged.
     */
    val rankList = mutableListOf<RankDo>()
    /**
     * Set back to 0 on each new search and on every page-0 load.
     */
    var currentPage: Int = 0
    /**
     * Filled from a string array resource in initView; supplies the spinner items.
     */
    lateinit var propertyList: Array<String>
    /**
     * An empty value means no type filter; otherwise it is matched with LIKE "%value%" against the
     * property column.
     */
    var filterProperty: String = ""
    /** The search of the last load, kept for the next pages, the type filter and the refresh. */
    var searchQuery = ""

    override fun initView() {
        propertyList = resources.getStringArray(R.array.propertyList)

        // The adapter must be created before loadRanks runs, because loadRanks calls
        // loadMoreEnd/loadMoreComplete on it.
        mAdapter = QuickAdapter(R.layout.item_rank_speed, rankList)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        loadRanks()

        // 绑定事件
        mAdapter.setOnLoadMoreListener(RankSpeedReviseLoadMoreListener(this), rv_list)

        UiUtils.setOnRefreshListener(pull_to_refresh, RankSpeedReviseRefreshListener(this))

        mBtnSearch.setOnClickListener {
            pull_to_refresh.finishRefresh()
            currentPage = 0
            // A blank key falls back to an unfiltered load, which also clears the remembered
            // search.
            val key = mSearchView.text.toString().trim()
            if (null != key && key.isNotEmpty()) {
                loadRanks(0, 50, key)
            } else {
                loadRanks()
            }

        }
        // The keyboard is hidden for every editor action, but only the search action reloads;
        // returning false leaves the event to default handling.
        mSearchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                currentPage = 0
                val key = v.text.toString().trim()
                if (null != key && key.isNotEmpty()) {
                    loadRanks(0, 50, key)
                } else {
                    loadRanks()
                }
            }
            val inputService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputService.isActive()) {
                inputService.hideSoftInputFromWindow(v.windowToken, 0)
            }
            pull_to_refresh.finishRefresh()
            false
        }
        spProperty.setItems(propertyList.toList())
        spProperty.setOnItemSelectedListener(RankSpeedReviseSpinnerListener(this))
        // Highlights the tapped row while a dialog shows its name; dismissing the dialog paints
        // the row white again.
        mAdapter.setOnItemClickListener({ adapter, view, pos ->
            view.setBackgroundColor(Color.parseColor("#05A9F4"))
            AlertDialog.Builder(this).setMessage(rankList[pos].pokemon)
                .setOnDismissListener { view.setBackgroundColor(Color.parseColor("#ffffff")) }
                .create()
                .show()
        })

    }

    fun loadRanks(page: Int = 0, pageSize: Int = 50, query: String = "") {
        searchQuery = query
        var where = arrayOf("")
        // Name and type are combined with "and" only when both are set; otherwise the one that is
        // set becomes the whole condition.
        if (query.isNotEmpty() && filterProperty.isNotEmpty()) {
            where = arrayOf("pokemonName like ? and property like ?", "%$query%", "%$filterProperty%")
        } else {
            if (query.isNotEmpty()) {
                where = arrayOf("pokemonName like ?", "%$query%")
            }
            if (filterProperty.isNotEmpty()) {
                where = arrayOf("property like ?", "%$filterProperty%")
            }
        }
        // Offset is page × pageSize, so page 2 with 50 per page skips the first 100 rows; ordering
        // by speed desc in the query makes each page the next-fastest slice.
        val list =
            LitePal.select("pokemonName", "objectId", "speed", "exclusiveId").limit(pageSize).offset(page * pageSize)
                .order("speed desc").where(*where).find(DbPokemon::class.java)

        // Page 0 starts a fresh list and stops the refresh spinner.
        if (page == 0) {
            rankList.clear()
            currentPage = 0
            pull_to_refresh.finishRefresh()
        }
        list.forEach { obj ->
            //普通排行榜
            val rd = RankDo()
            rd.objectId = obj.objectId
            rd.pokemon = obj.pokemonName
            // Example: speed 100 gives (110.0).roundToInt() = 110, and 110 + 100 + 2028 + 800 =
            // 3038.
            rd.value = (obj.speed * 1.1).roundToInt() + 100 + 2028 + 800
            rankList.add(rd)

            if (!obj.exclusiveId.isNullOrEmpty()) {
                //专属闪光排行榜
                val rd2 = RankDo()
                // Only these four ids get a suffixed name and a multiplier. For example, speed 100
                // in the first branch gives 100 × 1.1 × 1.2 ≈ 132, shown as 132 + 2928 = 3060.
                val multiple: Double? = when (obj.exclusiveId) {
                    "5c4077cd128fe1002d250971" -> {
                        rd2.pokemon = obj.pokemonName + "-裂空之粉"
                        obj.speed * 1.1 * 1.2
                    }
                    "5c4077cd128fe1002d250979" -> {
                        rd2.pokemon = obj.pokemonName + "-烈火印章"
                        obj.speed * 1.1 * 1.04
                    }
                    "5c4077cd128fe1002d250982" -> {
                        rd2.pokemon = obj.pokemonName + "-壮健大鳄"
                        obj.speed * 1.1 * 1.04
                    }
                    "5c4077cd128fe1002d25098b" -> {
                        rd2.pokemon = obj.pokemonName + "-尖锐尾棘"
                        obj.speed * 1.1 * 1.04
                    }
                    else -> null
                }

                if (multiple != null) {
                    rd2.value = multiple.roundToInt() + 100 + 2028 + 800
                }
                // Whether the second row is kept depends on whether a branch above set its name.
                if (rd2.pokemon.isNotEmpty()) {
                    rd2.objectId = obj.objectId
                    rankList.add(rd2)
                }
            }
        }
        if(rankList.size>1){
            // Each call re-sorts the whole accumulated list, so rows from a new page are mixed in
            // with those of earlier pages.
            rankList.sortWith(RankValueComparator())
        }
        // Counts database rows, not rank rows, since exclusive variants can add more entries than
        // pageSize. A short page means the table is exhausted.
        if (list.size < pageSize) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
        mAdapter.notifyDataSetChanged()
    }

    private lateinit var mAdapter: QuickAdapter
    inner class QuickAdapter(layoutResId: Int, data: List<RankDo>) :
        BaseQuickAdapter<RankDo, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, rd: RankDo?) {
            helper.setText(R.id.tv_name, rd?.pokemon)
            helper.setText(R.id.tv_speed, rd?.value.toString())
        }
    }
}
