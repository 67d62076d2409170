/*
 * Applies the stats checked in a multi-choice dialog as the Pokémon's effort. More than two picks
 * are refused. Otherwise each pick's stat bit is ORed into one mask, which is stored on the
 * PokemonDo before the panel refreshes. The picked labels, each followed by "; ", are shown in the
 * effortValue view.
 */
package com.garsavan.pokemondata.activity.panel;

import android.text.TextUtils;
import android.widget.TextView;

import com.garsavan.pokemondata.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class EffortDialogAction implements QMUIDialogAction.ActionListener {
    final QMUIDialog.MultiCheckableDialogBuilder builder;
    final PanelDetailActivity activity;
    final String[] labels;

    EffortDialogAction(PanelDetailActivity panelDetailActivity, QMUIDialog.MultiCheckableDialogBuilder builder, String[] labels) {
        this.activity = panelDetailActivity;
        this.builder = builder;
        this.labels = labels;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        // With three or more picks only the toast shows; the dialog stays open and nothing is
        // stored, so the user can uncheck one.
        if (builder.getCheckedItemIndexes().length > 2) {
            this.activity.showToast("最多只能选择两个");
            return;
        }
        int totalEffort = 0;
        String effortName = "";
        int size = builder.getCheckedItemIndexes().length;
        for (int i = 0; i < size; i++) {
            effortName = effortName + this.labels[builder.getCheckedItemIndexes()[i]] + "; ";
            // toStatBit turns a checked index into a bit, so checking indexes 0 and 2 stores
            // toStatBit(0) | toStatBit(2).
            totalEffort |= this.activity.toStatBit(builder.getCheckedItemIndexes()[i]);
        }
        this.activity.getPokemonDo().effort(totalEffort);
        this.activity.refreshPanel();
        TextView effortValue = (TextView) this.activity.findCachedView(R.id.effortValue);
        // With nothing checked the mask stays 0 and the label falls back to 无.
        if (TextUtils.isEmpty(effortName)) {
            effortName = "无";
        }
        effortValue.setText(effortName);
        dialog.dismiss();
    }
}
