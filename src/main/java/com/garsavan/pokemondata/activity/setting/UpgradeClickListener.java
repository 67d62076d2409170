/*
 * A single shared instance that asks Bugly's Beta module to check for an app upgrade on each
 * click.
 */
package com.garsavan.pokemondata.activity.setting;

import android.view.View;

import com.tencent.bugly.beta.Beta;

final class UpgradeClickListener implements View.OnClickListener {
    public static final UpgradeClickListener INSTANCE = new UpgradeClickListener();

    @Override
    public final void onClick(View view) {
        Beta.checkUpgrade();
    }
}
