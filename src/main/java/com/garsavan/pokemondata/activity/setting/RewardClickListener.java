/*
 * Launches RewardActivity from AboutAppActivity when clicked, passing no extras.
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;
import android.view.View;

final class RewardClickListener implements View.OnClickListener {
    RewardClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, RewardActivity.class));
    }

    final AboutAppActivity activity;
}
