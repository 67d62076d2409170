/*
 * Sets up the app's outside services once per process start: the cloud backend, push messaging,
 * crash reporting with upgrade checks, the local database and swipe-back. Push tags are built from
 * the "config" shared preferences, where a flag that was never saved counts as on.
 */
package com.garsavan.pokemondata

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.avos.avoscloud.AVOSCloud
import com.from.view.swipeback.SwipeBackHelper
import com.garsavan.pokemondata.activity.MainActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tydic.baselibrary.BaseApplication
import org.litepal.LitePal

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AVOSCloud.setServer(AVOSCloud.SERVER_TYPE.API, "https://avoscloud.com")
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY")
        AVOSCloud.setDebugLogEnabled(false)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        JPushInterface.setChannel(this, "push")
        // Collects the push tags for the topics the user has left enabled.
        val saveSet = mutableSetOf<String>()
        val spf = getSharedPreferences("config", Context.MODE_PRIVATE)
        if (spf.getBoolean("isHuntingPush", true)) saveSet.add("hunting")
        if (spf.getBoolean("isActivityPush", true)) saveSet.add("history")
        // With both flags off the set stays empty, so setTags is skipped and no tags are sent from
        // here; 1 is the sequence number passed with the request.
        if (saveSet.size > 0) JPushInterface.setTags(this, 1, saveSet)
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // Upgrade checks start 1 * 1000 = 1000 ms after startup.
        Beta.initDelay = 1 * 1000L
        // Registers MainActivity as an activity in which the upgrade dialog may be shown.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        LitePal.initialize(this)//LitePal
        //侧滑返回
        SwipeBackHelper.init(this)
    }
}
