/*
 * Launches, from FeedbackActivity, the in-app web view for the app's about page.
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;
import android.view.View;

import com.garsavan.pokemondata.activity.gallery.WebViewActivity;

final class AboutAppWebClickListener implements View.OnClickListener {
    AboutAppWebClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Opens a fixed page in WebViewActivity, with a fixed title.
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The keys are WebViewActivity's own constants, so the receiving screen reads the same
        // names; the title is a literal, not a resource.
        intent.putExtra(WebViewActivity.INTENT_URL, "https://developer.example/about.html");
        intent.putExtra(WebViewActivity.INTENT_TITLE, "关于APP");
        activity.startActivity(intent);
    }

    final FeedbackActivity activity;
}
