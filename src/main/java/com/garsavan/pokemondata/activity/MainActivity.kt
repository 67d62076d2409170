/*
 * Home screen showing thirteen menu entries, each a MainDo holding a title, an icon and an
 * activity class. Item clicks go to MainItemClickListener. initView also sets up a broadcast
 * receiver for the "loading" action and starts DataIntentService. The receiver shows or dismisses
 * the loading dialog, and onDestroy unregisters it.
 */
package com.garsavan.pokemondata.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.DividerItemDecoration
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.activity.gallery.GalleryTypeActivity
import com.garsavan.pokemondata.activity.illustration.IllustrationActivity
import com.garsavan.pokemondata.activity.panel.DataPanelActivity
import com.garsavan.pokemondata.activity.rank.RankListActivity
import com.garsavan.pokemondata.activity.setting.AboutAppActivity
import com.garsavan.pokemondata.activity.team.TeamActivity
import com.garsavan.pokemondata.adapter.MenuAdapter
import com.garsavan.pokemondata.bean.MainDo
import com.garsavan.pokemondata.service.DataIntentService
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {

    // Null until initView registers it, so onDestroy unregisters only a receiver that was actually
    // set.
    private var receiver: LoadingBroadcast? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getTitleText(): String {
        return "首页"
    }

    // Inner so that it can call the activity's showLoading and dismissDialogDelayed. An intent
    // whose int extra "loading" holds any value other than -1 shows the dialog, e.g. loading=1. A
    // missing extra reads as -1, so it calls dismissDialogDelayed, just like an explicit -1. A
    // null intent is ignored.
    inner class LoadingBroadcast : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.getIntExtra("loading", -1) != -1) {
                    showLoading()
                } else {
                    dismissDialogDelayed()
                }
            }
        }

    }

    override fun initView() {
        val items = listOf(
            MainDo(
                "数据面板", R.drawable.img_panel,
                DataPanelActivity::class.java
            ),
            MainDo(
                "队伍预设",
                R.drawable.img_team,
                TeamActivity::class.java
            ),
            MainDo(
                "图鉴大全",
                R.drawable.img_illust,
                IllustrationActivity::class.java
            ),
            MainDo(
                "综合大全",
                R.drawable.img_gallery,
                GalleryTypeActivity::class.java
            ),
            MainDo(
                "存钻记录",
                R.drawable.img_drill,
                DrillRecordActivity::class.java
            ),
            MainDo(
                "高级狩猎场",
                R.drawable.img_day,
                HuntingGroundActivity::class.java
            ),
            MainDo(
                "伤害计算器", R.drawable.img_statistical,
                DamageCalculationActivity::class.java
            ),
            MainDo("各项排行榜", R.drawable.img_rank, RankListActivity::class.java),
            MainDo("节日使者Q&A", R.drawable.img_festival, FestivalEnvoyActivity::class.java),
            MainDo("突破资源计算", R.drawable.img_illust, DiscountActivity::class.java),
            MainDo("属性克制计算", R.drawable.img_resistance, ResistanceActivity::class.java),
            MainDo("活动及版本更新", R.drawable.img_update, HistoryActivity::class.java),
            MainDo("设置", R.drawable.img_setting, AboutAppActivity::class.java)
        )
        initActionBar()
        receiver = LoadingBroadcast()
        val filter = IntentFilter()
        filter.addAction("loading")
        // Registered before startService, so the receiver is already listening for "loading" by
        // the time the service starts.
        registerReceiver(receiver, filter)
        startService(Intent(this, DataIntentService::class.java))
        val adapter = MenuAdapter(R.layout.item_menu, items)
        rv_list.adapter = adapter
        rv_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The listener receives the same items list that backs the adapter, in the same order.
        adapter.setOnItemClickListener(MainItemClickListener(this, items))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initView, and is skipped when no receiver was
        // set.
        receiver?.let { unregisterReceiver(it) }
    }
}
