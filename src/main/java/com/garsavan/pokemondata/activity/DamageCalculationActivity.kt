/*
 * Works out a damage range when the calculate menu item is tapped. calculate reads the level,
 * power and stat fields plus several spinners, and stops with a toast at the first empty text
 * field. The attack and defense stage spinners are turned into adjusted stats through the
 * R.array.ability string array. The other spinners are mapped to multipliers, and showDamageResult
 * puts all of them into one formula. It then shows a low to high range in a snackbar.
 */
package com.garsavan.pokemondata.activity

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Spinner
import com.garsavan.pokemondata.R
import com.tydic.baselibrary.activity.BaseActivity

/**
 * 等级（攻击方）
 * 倍率（攻击技能的威力）
 * 攻击威力（攻击方的攻击值?肌力）
 * 攻击补正 (攻击方的攻击等级补正？敏感)
 * 防御威力 （防御方的防御？耐力）
 * 防御补正 (防御方的防御等级补正？敏感)
 * 同属性修正
 * 属性相克
 * 会心修正
 * 道具修正（特性？） （）
 * 补数值（篝火） （数值替换 无视防御，误差值）
 */

class DamageCalculationActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_damage_calculation

    override fun getTitleText() = "伤害计算器"

    override fun initView() {
        // Starts both stage spinners at position 6; calculate later uses these positions as
        // indexes into R.array.ability.
        findViewById<Spinner>(R.id.spAttackAdd).setSelection(6)
        findViewById<Spinner>(R.id.spDefensiveAdd).setSelection(6)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item fails this check and goes to the superclass.
        if (item?.itemId == R.id.menu_calculate_damage) {
            calculate()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 计算伤害
     */
    fun calculate() {
        val etLevel = findViewById<EditText>(R.id.etLevel)
        val strLv = etLevel.text.toString()
        val spMega = findViewById<Spinner>(R.id.spMega)
        val positionMega = spMega.selectedItemPosition
        val etPower = findViewById<EditText>(R.id.etPower)
        val strPower = etPower.text.toString()
        val etAttackPower = findViewById<EditText>(R.id.etAttackPower)
        val strAttackPower = etAttackPower.text.toString()
        val spAttackAdd = findViewById<Spinner>(R.id.spAttackAdd)
        val positionAttackAdd = spAttackAdd.selectedItemPosition
        val etDefensivePower = findViewById<EditText>(R.id.etDefensivePower)
        val strDefensivePower = etDefensivePower.text.toString()
        val spDefensiveAdd = findViewById<Spinner>(R.id.spDefensiveAdd)
        val positionDefensiveAdd = spDefensiveAdd.selectedItemPosition
        val spDepart = findViewById<Spinner>(R.id.spDepart)
        val positionDepart = spDepart.selectedItemPosition
        val spRestraint = findViewById<Spinner>(R.id.spRestraint)
        val positionRestraint = spRestraint.selectedItemPosition
        val spCrit = findViewById<Spinner>(R.id.spCrit)
        val positionCrit = spCrit.selectedItemPosition
        val etOther = findViewById<EditText>(R.id.etOther)
        val strOther = etOther.text.toString()
        val etProp = findViewById<EditText>(R.id.etProp)
        val strProp = etProp.text.toString()

        if (TextUtils.isEmpty(strLv)) {
            showToast("请输入攻击方等级")
            return
        }
        if (TextUtils.isEmpty(strPower)) {
            showToast("请输入攻击方技能威力")
            return
        }
        if (TextUtils.isEmpty(strAttackPower)) {
            showToast("请输入攻击方攻击力")
            return
        }
        if (TextUtils.isEmpty(strDefensivePower)) {
            showToast("请输入防御方防御力")
            return
        }
        if (TextUtils.isEmpty(strProp)) {
            showToast("请输入道具加成，无加成输入1")
            return
        }
        if (TextUtils.isEmpty(strOther)) {
            showToast("请输入其他加成，无加成输入1")
            return
        }
        val intAttackPower = strAttackPower.toLong()//攻击威力
        // Both stage spinners index this one array, so their item order must match it; each entry
        // is parsed as a signed stage with toInt.
        val resultAttackArray = resources.getStringArray(R.array.ability) //攻击补正
        //1+A/3
        var attackResult = if (resultAttackArray[positionAttackAdd].toInt() >= 0) {//攻击补正
            // A stage of 0 or more adds a third of the stat per stage, e.g. attack 100 at +2 gives
            // 100 + 100*2/3 = 166.67, rounded to 167.
            Math.round(intAttackPower * 1.0 + intAttackPower * resultAttackArray[positionAttackAdd].toInt() * (1.0 / 3))
        } else {
            // A negative stage divides instead: 100 at -2 gives 100*3/(3+2) = 60.
            Math.round(intAttackPower * (1.0 * 3 / (3 + Math.abs(resultAttackArray[positionAttackAdd].toInt()))))
        }
        val intDefensivePower = strDefensivePower.toLong()
        var defensiveResult = if (resultAttackArray[positionDefensiveAdd].toInt() >= 0) {
            // Uses the same stage rule as attack, e.g. defense 90 at +3 gives 90 + 90*3/3 = 180.
            Math.round(intDefensivePower * 1.0 + intDefensivePower * resultAttackArray[positionDefensiveAdd].toInt() * (1.0 / 3))
        } else {
            Math.round(intDefensivePower * (1.0 * 3 / (3 + Math.abs(resultAttackArray[positionDefensiveAdd].toInt()))))
        }
        // Spinner position 0 selects 34.64 and any other position selects 26.0; the value is
        // passed as extraP, which scales the whole result.
        val extraCrit = if (positionMega == 0) {
            34.64
        } else
            26.0
        val intLv = strLv.toInt()
        val dobPower = strPower.toDouble()
        // Positions 1 to 6 pick a fixed multiplier; position 0 or any other value gives 1.0.
        val extraKey =
                when (positionRestraint) {
                    1 -> 1.5
                    2 -> 2.0
                    3 -> 3.0
                    4 -> 4.0
                    5 -> 0.5
                    6 -> 0.25
                    else -> 1.0
                }
        val extraType =
                when (positionDepart) {
                    1 -> 1.5
                    2 -> 2.0
                    else -> 1.0
                }
        // An integer factor of 1, 2 or 3, chosen by the crit spinner position.
        var extraPow = 1
        when (positionCrit) {
            1 -> extraPow = 2
            2 -> extraPow = 3
        }
        val extraVal = strOther.toDouble()
        val extraSpe = strProp.toDouble()
        // The other and prop bonuses are merged into one factor before the call, e.g. 1.2 and 1.5
        // become 1.8.
        showDamageResult(extraCrit, intLv, dobPower, attackResult, defensiveResult, extraKey, extraType, extraPow, extraVal * extraSpe)
    }

    /**
     * 展示结果
     */
    private fun showDamageResult(extraP: Double,
                                 intLv: Int,
                                 dobPower: Double,
                                 attackResult: Long,
                                 defensiveResult: Long,
                                 extraKey: Double,
                                 extraType: Double,
                                 extraPow: Int,
                                 extraSpe: Double) {
        //攻击威力
        var resultP1 = (((2 * intLv / 5.0 + 2) * dobPower * attackResult / defensiveResult / 50 + 2) * extraP * extraKey * extraType * extraSpe * extraPow)
        // The low end is the same formula scaled by 0.793. For example, level 50, power 100,
        // attack 100, defense 100, extraP 26 and all else 1 give (22*100*100/100/50 + 2)*26 =
        // 1196, so the low end is 948.43.
        resultP1 *= 0.793
        // The high end is the unscaled formula. A defensiveResult of 0 makes the Double division
        // give Infinity instead of throwing.
        var resultP2 = (((2 * intLv / 5.0 + 2) * dobPower * attackResult / defensiveResult / 50 + 2) * extraP * extraKey * extraType * extraSpe * extraPow)
        var rr1 = Math.round(resultP1)
        val rr2 = Math.round(resultP2)
        // Both ends are rounded to Long and shown low first, e.g. "948 ~ 1196".
        var str = "计算结果：" + rr1 + " ~ " + rr2
        showSnackbar(str)
    }
}
