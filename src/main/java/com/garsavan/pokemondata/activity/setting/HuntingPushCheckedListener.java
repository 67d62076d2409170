/*
 * Mirrors the hunting push switch into the "isHuntingPush" preference and adds or removes the
 * "hunting" push tag to match.
 */
package com.garsavan.pokemondata.activity.setting;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import kotlin.collections.SetsKt;

final class HuntingPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
   HuntingPushCheckedListener(AboutAppActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // The flag is saved before the tag call, so it follows the switch even if tagging does not
      // succeed.
      this.activity.getPrefs().edit().putBoolean("isHuntingPush", isChecked).apply();
      if (isChecked) {
         JPushInterface.addTags(this.activity, 1, SetsKt.setOf("hunting"));
      } else {
         JPushInterface.deleteTags(this.activity, 1, SetsKt.setOf("hunting"));
      }
   }

   final AboutAppActivity activity;
}
