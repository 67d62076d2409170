/*
 * Opens FeedbackListActivity from FeedbackActivity when clicked, with no extras in the intent.
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;
import android.view.View;

final class FeedbackListClickListener implements View.OnClickListener {
    FeedbackListClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, FeedbackListActivity.class));
    }

    final FeedbackActivity activity;
}
