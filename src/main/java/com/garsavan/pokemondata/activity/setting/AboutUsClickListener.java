/*
 * Opens AboutUsActivity from AboutAppActivity when clicked, passing no extras.
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;
import android.view.View;

final class AboutUsClickListener implements View.OnClickListener {
    AboutUsClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    final AboutAppActivity activity;
}
