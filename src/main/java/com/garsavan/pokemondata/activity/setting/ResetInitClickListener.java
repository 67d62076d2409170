/*
 * Clears a stored flag and then starts DataIntentService when clicked.
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;
import android.view.View;

import com.garsavan.pokemondata.service.DataIntentService;

final class ResetInitClickListener implements View.OnClickListener {
    ResetInitClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // clear the init flag so the data service reloads the data
        this.activity.getPrefs().edit().putBoolean("init46", false).apply();
        // apply updates the in-memory preferences at once, so the service sees false even though
        // the disk write happens later.
        activity.startService(new Intent(activity, DataIntentService.class));
    }

    final AboutAppActivity activity;
}
