/*
 * Shows a single skill or super skill record, chosen by the "id" and "type" intent extras, and
 * fills the detail layout from the full database row.
 */
package com.garsavan.pokemondata.activity.illustration

import android.text.TextUtils
import android.view.View

import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbSkillDo
import com.garsavan.pokemondata.bean.DbSuperSkillDo
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_illustration_detail.*

import org.litepal.LitePal

class SkillDetailActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_illustration_detail
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun initView() {
        val id = intent.getLongExtra("id", -1)
        // A missing id extra gives the default -1, and the screen stays unfilled.
        if (id == -1L) return
        val type = intent.getIntExtra("type", -1)
        // Type 0 reads a DbSkillDo and type 1 reads a DbSuperSkillDo; any other value binds
        // nothing.
        if (type == 0) {
            val skillDo = LitePal.find(DbSkillDo::class.java, id)
            bindSkill(skillDo)
        } else if (type == 1) {
            val superSkillDo = LitePal.find(DbSuperSkillDo::class.java, id)
            bindSuperSkill(superSkillDo)
        }
    }


    /**
     * A null record, such as an id with no matching row, leaves the views as they are. tvPp is not
     * set here, and the detail block is always hidden.
     */
    private fun bindSuperSkill(superSkillDo: DbSuperSkillDo?) {
        if (superSkillDo != null) {
            setTitleText(superSkillDo.cname)
            tvTooltip.text = superSkillDo.effect
            tvAttr.text = "类型：${superSkillDo.property}"
            tvCType.text = "属性：${superSkillDo.ctype}"
            tvPower.text = "威力：${superSkillDo.power}"
            tvShoot.text = "命中：${superSkillDo.hitRate}"
            llDetail.visibility = View.GONE
        }
    }

    /**
     * Binds every text view, including the pp count, and replaces the empty title with the skill
     * name.
     */
    private fun bindSkill(skillDo: DbSkillDo?) {
        if (skillDo != null) {
            setTitleText(skillDo.cname)
            tvTooltip.text = skillDo.tooltip
            tvAttr.text = "类型：${skillDo.attribute}"
            tvCType.text = "属性：${skillDo.ctype}"
            tvPower.text = "威力：${skillDo.power}"
            tvShoot.text = "命中：${skillDo.shooting}"
            tvPp.text = "次数：${skillDo.pp}"
            // The detail block stays visible only when detailed text exists.
            if (TextUtils.isEmpty(skillDo.detailed)) {
                llDetail.visibility = View.GONE
            } else {
                tvDetail.text = skillDo.detailed
            }
        }
    }
}
