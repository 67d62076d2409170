package com.garsavan.pokemondata.activity.setting;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import kotlin.a.C;

final class ActivityPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
    ActivityPushCheckedListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state is saved before, and regardless of, the tag call.
        AboutAppActivity.getPrefs(this.activity).edit().putBoolean("isActivityPush", isChecked).apply();
        if (isChecked) {
            // Add and delete share the "history" tag, so unchecking undoes checking.
            JPushInterface.addTags(this.activity, 1, C.a(new String[]{"history"}));
        } else {
            JPushInterface.deleteTags(this.activity, 1, C.a(new String[]{"history"}));
        }

    }

    final AboutAppActivity activity;
}
