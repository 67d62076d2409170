/*
 * Settings screen that shows the version, wires its clickable views and push checkboxes to
 * listener objects, and shows or hides a loading dialog in response to broadcasts. A receiver for
 * the "loading" action is registered in initView and unregistered in onDestroy.
 */
package com.garsavan.pokemondata.activity.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garsavan.pokemondata.R
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_about.*

class AboutAppActivity : BaseActivity() {
	override fun getLayoutId(): Int {
		return R.layout.activity_about
	}

	override fun getTitleText(): String {
		return "关于app"
	}

	override fun initView() {
		tvCheckUpdate.setOnClickListener(UpgradeClickListener.INSTANCE)

		// The version text is fixed here and formatted into the tips_version_name string resource.
		val versionName = "2.4.5"
		tvVersion.text = getString(R.string.tips_version_name, versionName)
		tvClear.setOnClickListener(ResetInitClickListener(this))
		val intentFilter = IntentFilter()
		intentFilter.addAction("loading")
		loadingReceiver = LoadingBroadcast()
		registerReceiver(loadingReceiver, intentFilter)
        // Both push switches start checked when no preference has been stored yet.
        cbHunting.isChecked = prefs.getBoolean("isHuntingPush", true)
        cbHunting.setOnCheckedChangeListener(HuntingPushCheckedListener(this))
        cbActivity.isChecked = prefs.getBoolean("isActivityPush", true)
        cbActivity.setOnCheckedChangeListener(ActivityPushCheckedListener(this))
        tvReward.setOnClickListener(RewardClickListener(this))
        tvAbout.setOnClickListener(AboutUsClickListener(this))
        tvFeedback.setOnClickListener(FeedbackClickListener(this))
    }

	private var loadingReceiver: LoadingBroadcast? = null
	inner class LoadingBroadcast : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent != null) {
				// Any value other than -1 shows the loading dialog; a missing extra or -1
				// schedules its dismissal.
				val loading = intent.getIntExtra("loading", -1)
				if (loading != -1) {
					showLoading()
				} else {
					dismissDialogDelayed()
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Unregisters only if initView created the receiver.
		loadingReceiver?.apply {
			unregisterReceiver(this)
		}
	}

}
