/*
 * Opens FeedbackActivity from AboutAppActivity when its view is clicked; nothing is passed along.
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;
import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
    FeedbackClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    final AboutAppActivity activity;
}
