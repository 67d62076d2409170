/*
 * Type-effectiveness chart for 18 types, driven by primaryIndex and an optional secondaryIndex set
 * through the tvAttr1 and tvAttr2 pickers. One three-column grid shows what the chosen types deal
 * to each type, and the other shows what each type deals to them. initView copies AttributeTable
 * into string rows and fills both grids with zero placeholders. refreshBoth recomputes both lists
 * from the two indices and tells the adapters to redraw. The adapter colours each value by whether
 * it is zero, one, above one, or in between.
 */
package com.garsavan.pokemondata.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.ResistanceDo
import com.garsavan.pokemondata.util.AttributeTable
import com.garsavan.pokemondata.util.UiUtils
import com.tydic.baselibrary.activity.BaseActivity
import com.tydic.baselibrary.utils.GridDividerItemDecoration
import com.tydic.baselibrary.utils.MyGridLayoutManager
import kotlinx.android.synthetic.main.activity_resistance.*

class ResistanceActivity : BaseActivity() {

    private lateinit var mFaceAdapter: QuickAdapter
    private lateinit var mResistanceAdapter: QuickAdapter
    // Order matters: position i here names row and column i of attributeTable, and the 0..17 loops
    // assume exactly these 18 entries.
    val attributeNames = arrayOf(
        "一般",
        "格斗",
        "飞行",
        "毒",
        "地面",
        "岩石",
        "虫",
        "幽灵",
        "钢",
        "火",
        "水",
        "草",
        "电",
        "超能力",
        "冰",
        "龙",
        "恶",
        "妖精"
    )
    private val attributeTable: MutableList<List<String>> = ArrayList()
    // -1 means no type is chosen. refreshBoth needs primaryIndex in 0..17, because -1 would index
    // out of range. A secondaryIndex of -1 means a single type.
    var primaryIndex = -1
    var secondaryIndex = -1
    private var faceData: MutableList<ResistanceDo> = ArrayList()
    private var resistanceData: MutableList<ResistanceDo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_resistance
    }

    override fun getTitleText(): String {
        return "属性相克表"
    }

    override fun initView() {
        AttributeTable.getTable().forEach {
            val list = ArrayList<String>()
            it.forEach { item ->
                list.add(item)
            }
            attributeTable.add(list)
        }
        tvAttr1.hint = "请选择主属性"
        tvAttr1.setOnClickListener(ResistanceAttr1ClickListener(this))
        tvAttr2.hint = "请选择副属性"
        tvAttr2.setOnClickListener(ResistanceAttr2ClickListener(this))
        for (i in 0..17) {
            // Zero placeholders let both grids show all 18 types before any type is chosen.
            faceData.add(ResistanceDo(attributeNames[i], 0.0))
            resistanceData.add(ResistanceDo(attributeNames[i], 0.0))
        }
        mFaceAdapter = QuickAdapter(R.layout.item_resistance, faceData)
        mResistanceAdapter = QuickAdapter(R.layout.item_resistance, resistanceData)
        rvFace.adapter = mFaceAdapter
        rvResistance.adapter = mResistanceAdapter
        rvFace.layoutManager = MyGridLayoutManager(this, 3)
        rvResistance.layoutManager = MyGridLayoutManager(this, 3)
        rvFace.addItemDecoration(GridDividerItemDecoration(this))
        rvResistance.addItemDecoration(GridDividerItemDecoration(this))
    }

    fun refreshBoth() {
        updateFaceData()
        updateResistanceData()
    }

    // Multipliers of the chosen types attacking each type; with two types the better one counts
    private fun updateFaceData() {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object. For example, if the two chosen rows hold 2 and 0.5 against a type, the face
        // value is 2.
        faceData.clear()
        if (secondaryIndex == -1) {
            for (i in 0..17) {
                val value = attributeTable[primaryIndex][i].toDouble()
                faceData.add(ResistanceDo(attributeNames[i], value))
            }
        } else {
            for (i in 0..17) {
                val value = Math.max(
                    attributeTable[primaryIndex][i].toDouble(),
                    attributeTable[secondaryIndex][i].toDouble()
                )
                faceData.add(ResistanceDo(attributeNames[i], value))
            }
        }
        mFaceAdapter.notifyDataSetChanged()
    }

    // Multipliers of each type attacking the chosen types; with two types they multiply
    private fun updateResistanceData() {
        resistanceData.clear()
        if (secondaryIndex == -1) {
            for (i in 0..17) {
                val value: Double = attributeTable[i][primaryIndex].toDouble()
                resistanceData.add(ResistanceDo(attributeNames[i], value))
            }
        } else {
            for (i in 0..17) {
                // Dual-type damage multiplies: 2 × 0.5 gives 1.0, 2 × 2 gives 4.0, and any 0 gives
                // 0.
                val value: Double =
                    attributeTable[i][primaryIndex].toDouble() * attributeTable[i][secondaryIndex].toDouble()
                resistanceData.add(ResistanceDo(attributeNames[i], value))
            }
        }
        mResistanceAdapter.notifyDataSetChanged()
    }


    inner class QuickAdapter(layoutResId: Int, data: MutableList<ResistanceDo>) :
        BaseQuickAdapter<ResistanceDo, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, rd: ResistanceDo?) {
            rd?.run {
                helper.setText(R.id.tvPropertyName, "$property :")
                helper.setText(R.id.tvPropertyValue, UiUtils.trimTrailingZeros(value))
                // The comparisons are exact: 0 and 1 each get their own colour, 1.5 or 4 take the
                // above-one branch, and 0.5 or 0.25 fall to the else branch.
                val color = when {
                    value == 0.0 -> resources.getColor(R.color.colorResistance0)
                    value == 1.0 -> resources.getColor(R.color.colorResistance1)
                    value > 1 -> resources.getColor(R.color.colorResistance3)
                    else -> resources.getColor(R.color.colorResistance2)
                }
                helper.setTextColor(R.id.tvPropertyValue, color)
            }
        }
    }
}
