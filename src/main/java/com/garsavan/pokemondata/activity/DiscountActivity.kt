/*
 * Totals the materials and coins needed to move between two breakthrough tiers at a chosen
 * discount. initView fills tierTables with one 14-row table per discount label, keyed by that
 * label. It then gives the three spinners listeners that are built with this activity, and shows a
 * first result. updateResult reads discountIndex, startIndex and endIndex, adds up the rows after
 * the start tier through the end tier plus their coin costs, and writes the totals to tvResult.
 */
package com.garsavan.pokemondata.activity

import android.widget.TextView
import com.garsavan.pokemondata.R
import com.jaredrummler.materialspinner.MaterialSpinner
import com.tydic.baselibrary.activity.BaseActivity

class DiscountActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_discount

    override fun getTitleText() = "突破资源计算"

    /**
     * Position in discountNames; the label at that position is the key used to read tierTables.
     */
    var discountIndex = 0
    /**
     * Tier positions into colorNames; updateResult expects startIndex to be less than or equal to
     * endIndex.
     */
    var startIndex = 0
    var endIndex = 0
    /**
     * Six labels; each one is also a key in the map built by buildTables.
     */
    private val discountNames = arrayOf("5.5折", "6.5折", "8折", "9折", "9.8折", "10折")
    /**
     * Fourteen tiers; position i lines up with row i of every table and with moneyCosts[i].
     */
    private val colorNames = arrayOf("白", "绿", "绿1", "绿2", "蓝", "蓝1", "蓝2", "紫", "紫1", "紫2", "橙", "橙1", "橙2", "橙3")
    /**
     * Coin cost per tier, the same at every discount; updateResult shows the sum with a 万 suffix.
     */
    private val moneyCosts = arrayOf<Int>(0, 100, 280, 524, 812, 1140, 1500, 1900, 2320, 2780, 3260, 3770, 4310, 4870)

    /**
     * The cost of reaching one tier in the three materials.
     */
    data class DiscountDo(
        val jingHua: Int, //蜕变精华
        val jieJing: Int,       //玩偶结晶
        val shiDiao: Int        //精灵石雕
    )

    /**
     * 折扣等级->核心道具->价格
     */
    private var tierTables: HashMap<String, List<DiscountDo>> = hashMapOf()

    /**
     * The full-price table. Row 0 is all zeros to keep row i aligned with colorNames[i];
     * updateResult starts from startIndex + 1, so it never adds row 0.
     */
    private fun buildDiscount10Table(): List<DiscountDo> {
        return mutableListOf<DiscountDo>().apply {
            add(DiscountDo(0, 0, 0))
            add(DiscountDo(60, 15, 10))
            add(DiscountDo(100, 20, 14))
            add(DiscountDo(160, 28, 18))
            add(DiscountDo(220, 32, 25))
            add(DiscountDo(360, 38, 31))
            add(DiscountDo(550, 45, 37))
            add(DiscountDo(740, 53, 44))

            add(DiscountDo(900, 62, 52))
            add(DiscountDo(1200, 70, 60))
            add(DiscountDo(1500, 78, 68))
            add(DiscountDo(1880, 88, 75))
            add(DiscountDo(2200, 96, 83))
            add(DiscountDo(2800, 105, 92))
        }
    }

    /**
     * Its jingHua column is the 10折 column times 0.55, e.g. 60 becomes 33 and 2800 becomes 1540;
     * the other two columns are scaled and then rounded down, e.g. 10 becomes 5.
     */
    private fun buildDiscount55Table(): List<DiscountDo> {
        return mutableListOf<DiscountDo>().apply {
            add(DiscountDo(0, 0, 0))
            add(DiscountDo(33, 8, 5))
            add(DiscountDo(55, 11, 7))
            add(DiscountDo(88, 15, 9))
            add(DiscountDo(121, 17, 13))
            add(DiscountDo(198, 20, 17))
            add(DiscountDo(302, 24, 20))
            add(DiscountDo(407, 29, 24))

            add(DiscountDo(495, 34, 28))
            add(DiscountDo(660, 38, 33))
            add(DiscountDo(825, 42, 37))
            add(DiscountDo(1034, 48, 41))
            add(DiscountDo(1210, 52, 45))
            add(DiscountDo(1540, 57, 50))
        }
    }

    /**
     * Scaled by 0.65 the same way, e.g. 60 becomes 39 and 15 becomes 9.
     */
    private fun buildDiscount65Table(): List<DiscountDo> {
        return mutableListOf<DiscountDo>().apply {
            add(DiscountDo(0, 0, 0))
            add(DiscountDo(39, 9, 6))
            add(DiscountDo(65, 13, 9))
            add(DiscountDo(104, 18, 11))
            add(DiscountDo(143, 20, 16))
            add(DiscountDo(234, 24, 20))
            add(DiscountDo(357, 29, 24))
            add(DiscountDo(481, 34, 28))

            add(DiscountDo(585, 40, 33))
            add(DiscountDo(780, 45, 39))
            add(DiscountDo(975, 50, 44))
            add(DiscountDo(1222, 57, 48))
            add(DiscountDo(1430, 62, 53))
            add(DiscountDo(1820, 68, 59))
        }
    }

    /**
     * Scaled by 0.8, e.g. 60 becomes 48 and 2800 becomes 2240.
     */
    private fun buildDiscount8Table(): List<DiscountDo> {
        return mutableListOf<DiscountDo>().apply {
            add(DiscountDo(0, 0, 0))
            add(DiscountDo(48, 12, 8))
            add(DiscountDo(80, 16, 11))
            add(DiscountDo(128, 22, 14))
            add(DiscountDo(176, 25, 20))
            add(DiscountDo(288, 30, 24))
            add(DiscountDo(440, 36, 29))
            add(DiscountDo(592, 42, 35))

            add(DiscountDo(720, 49, 41))
            add(DiscountDo(960, 56, 48))
            add(DiscountDo(1200, 62, 54))
            add(DiscountDo(1504, 70, 60))
            add(DiscountDo(1760, 76, 66))
            add(DiscountDo(2240, 84, 73))
        }
    }

    /**
     * Scaled by 0.9, e.g. 60 becomes 54 and 2800 becomes 2520.
     */
    private fun buildDiscount9Table(): List<DiscountDo> {
        return mutableListOf<DiscountDo>().apply {
            add(DiscountDo(0, 0, 0))
            add(DiscountDo(54, 13, 9))
            add(DiscountDo(90, 18, 12))
            add(DiscountDo(144, 25, 16))
            add(DiscountDo(198, 28, 22))
            add(DiscountDo(324, 34, 27))
            add(DiscountDo(495, 40, 33))
            add(DiscountDo(666, 47, 39))

            add(DiscountDo(810, 55, 46))
            add(DiscountDo(1080, 63, 54))
            add(DiscountDo(1350, 70, 61))
            add(DiscountDo(1692, 79, 67))
            add(DiscountDo(1980, 86, 74))
            add(DiscountDo(2520, 94, 82))
        }
    }

    /**
     * Keeps the same 14-row layout with a zero row 0.
     */
    private fun buildDiscount98Table(): List<DiscountDo> {
        return mutableListOf<DiscountDo>().apply {
            add(DiscountDo(0, 0, 0))
            add(DiscountDo(50, 11, 6))
            add(DiscountDo(90, 18, 13))
            add(DiscountDo(130, 26, 16))
            add(DiscountDo(210, 30, 23))
            add(DiscountDo(350, 36, 29))
            add(DiscountDo(540, 43, 35))
            add(DiscountDo(710, 51, 42))

            add(DiscountDo(890, 60, 50))
            add(DiscountDo(1190, 68, 58))
            add(DiscountDo(1490, 76, 66))
            add(DiscountDo(1790, 86, 73))
            add(DiscountDo(2180, 94, 81))
            add(DiscountDo(2750, 103, 90))
        }
    }

    /**
     * Each table is stored under the label at the matching position, so
     * discountNames[discountIndex] finds its own table.
     */
    private fun buildTables(): HashMap<String, List<DiscountDo>> {
        return hashMapOf<String, List<DiscountDo>>().apply {
            put(discountNames[0], buildDiscount55Table())
            put(discountNames[1], buildDiscount65Table())
            put(discountNames[2], buildDiscount8Table())
            put(discountNames[3], buildDiscount9Table())
            put(discountNames[4], buildDiscount98Table())
            put(discountNames[5], buildDiscount10Table())
        }
    }

    override fun initView() {
        // Must come before updateResult below, because its !! lookup needs a filled map.
        tierTables = buildTables()
        findViewById<MaterialSpinner>(R.id.spDiscount).run {
            setItems(discountNames.asList())
        }
        findViewById<MaterialSpinner>(R.id.spStart).run {
            setItems(colorNames.asList())
        }
        findViewById<MaterialSpinner>(R.id.spEnd).run {
            setItems(colorNames.asList())
        }
        // Each listener gets this activity so it can change an index and call updateResult again.
        findViewById<MaterialSpinner>(R.id.spDiscount).setOnItemSelectedListener(DiscountRateSpinnerListener(this))
        findViewById<MaterialSpinner>(R.id.spStart).setOnItemSelectedListener(DiscountStartSpinnerListener(this))
        findViewById<MaterialSpinner>(R.id.spEnd).setOnItemSelectedListener(DiscountEndSpinnerListener(this))
        // All indexes start at 0, so start equals end and the first display shows zeros.
        updateResult()
    }

    /**
     * discountIndex 折扣信息
     * startIndex    开始星级周期
     * endIndex     终止星级周期
     *
     * 原料选择 6个
     * 突破规则 和 星级无关 ，全部星级通用
     */
    fun updateResult() {
        //1 还需要多少精华
        var totalJingHua = 0
        var totalJieJing = 0
        var totalShiDiao = 0
        var totalCost = 0
        // When start is after end, a toast is shown and the zero totals are still written below.
        if (startIndex > endIndex) {
            showToast("突破前必须小于等于突破后")
        } else if (startIndex != endIndex) {
            // 起始档位本身不计入，只累加之后各档的消耗
            for (index in startIndex + 1..endIndex) {
                // The !! throws if the label has no table; buildTables adds all six labels.
                val column = tierTables[discountNames[discountIndex]]!![index]
                totalJingHua += column.jingHua
                totalJieJing += column.jieJing
                totalShiDiao += column.shiDiao
                totalCost += moneyCosts[index]
            }
        }
        // trimIndent removes the shared leading indent and the first and last blank lines of the
        // template.
        findViewById<TextView>(R.id.tvResult).text =
                """
            蜕变精华：$totalJingHua
            玩偶结晶：$totalJieJing
            精灵石雕：$totalShiDiao
            所需金币：${totalCost}万
        """.trimIndent()
    }
}
