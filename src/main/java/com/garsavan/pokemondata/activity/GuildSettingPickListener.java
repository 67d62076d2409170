/*
 * Handles a pick in a guild-setting list dialog: saves the chosen option to shared preferences and
 * shows it in the label that opened the dialog.
 */
package com.garsavan.pokemondata.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;

import java.util.List;

final class GuildSettingPickListener implements DialogInterface.OnClickListener {

    GuildSettingPickListener(GuildSettingActivity guildSettingActivity, TextView textView, List options) {
        this.activity = guildSettingActivity;
        this.label = textView;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The label is matched by identity: the attack view stores under guildAttackValue, and any
        // other label stores under guildDefenseValue.
        if (label == activity.findCachedView(R.id.guildAttackValue)) {
            activity.getPrefs().edit().putString("guildAttackValue", (String) options.get(i)).apply();
        } else {
            activity.getPrefs().edit().putString("guildDefenseValue", (String) options.get(i)).apply();
        }
        // Every option at index i must be a String, since both the save and this line cast it.
        label.setText((CharSequence) options.get(i));
        dialogInterface.dismiss();
    }

    final GuildSettingActivity activity;
    final TextView label;
    final List options;
}
