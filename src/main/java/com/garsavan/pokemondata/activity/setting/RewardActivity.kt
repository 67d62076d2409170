/*
 * Reward screen with two tabs, each backed by a ToggleFragment created with index 0 or 1. The tab
 * layout is linked to the ViewPager, so tab titles come from getPageTitle.
 */
package com.garsavan.pokemondata.activity.setting

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.fragment.ToggleFragment
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_reward.*

class RewardActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_reward
    }

    override fun getTitleText(): String {
        return "打赏作者"
    }

    override fun initView() {
        vpContent.adapter = TabPagerAdapter(supportFragmentManager)
        tlTabs.setupWithViewPager(vpContent)
    }

    class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The fragments are built once, when the adapter is created, and reused for every getItem
         * call.
         */
        private val page = arrayListOf(ToggleFragment.newInstance(0), ToggleFragment.newInstance(1))
        /**
         * Titles match the pages by position, so both lists must keep the same order and size.
         */
        private val titles = arrayListOf("微信", "支付宝")
        override fun getCount(): Int {
            return page.size
        }

        override fun getItem(position: Int): ToggleFragment {
            return page[position]
        }

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }

    }
}
