/*
 * Turns six added stat values typed by the user into panel and special-training numbers, then
 * opens PanelDetailActivity with them. The activity parses each field. The six values are checked
 * so that none exceeds 30 and their sum stays within 50. Each value is then scaled onto the
 * activity's per-stat bases, and the first entry uses its own factors. The results go into the
 * intent as an int array and a comma-joined string, along with a fixed title and skin string.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garsavan.pokemondata.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

final class ZygardeCalculateClickListener implements View.OnClickListener {
    final ZygardeActivity activity;

    ZygardeCalculateClickListener(ZygardeActivity zygardeActivity) {
        this.activity = zygardeActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText etHp = (EditText) this.activity.findCachedView(R.id.etHp);
        // Fields are read in the order HP, PA, PD, SA, SD, speed, and that order fixes the index
        // into both base lists below.
        int hpValue = this.activity.parseValue(etHp.getText().toString());
        EditText etPa = (EditText) this.activity.findCachedView(R.id.etPa);
        int paValue = this.activity.parseValue(etPa.getText().toString());
        EditText etPd = (EditText) this.activity.findCachedView(R.id.etPd);
        int pdValue = this.activity.parseValue(etPd.getText().toString());
        EditText etSa = (EditText) this.activity.findCachedView(R.id.etSa);
        int saValue = this.activity.parseValue(etSa.getText().toString());
        EditText etSd = (EditText) this.activity.findCachedView(R.id.etSd);
        int sdValue = this.activity.parseValue(etSd.getText().toString());
        EditText etSpeed = (EditText) this.activity.findCachedView(R.id.etSpeed);
        Iterable<Integer> values = CollectionsKt.listOf(new Integer[]{Integer.valueOf(hpValue), Integer.valueOf(paValue), Integer.valueOf(pdValue), Integer.valueOf(saValue), Integer.valueOf(sdValue), Integer.valueOf(this.activity.parseValue(etSpeed.getText().toString()))});
        // maxOrNull gives null only for an empty list, and this list always holds six entries.
        Number maxValue = (Number) CollectionsKt.maxOrNull(values);
        if (maxValue != null) {
            // The per-stat limit is checked first. Inputs 31,0,0,0,0,0 show the 30 message. Inputs
            // 20,20,20,0,0,0 pass it but fail the sum check at 60.
            if (maxValue.intValue() > 30) {
                this.activity.showToast("单项种族值最大可添加30");
                return;
            } else if (CollectionsKt.sumOfInt(values) > 50) {
                this.activity.showToast("种族值之和最大可添加50");
                return;
            } else {
                // Both lists get one entry per input in the same pass, so index i matches across
                // them.
                Collection<Integer> specialTraining = new ArrayList<>();
                Collection<Integer> panel = new ArrayList<>();
                int i = 0;
                // i follows the input order, so panelBases and specialTrainingBases each need at
                // least six entries in that same order.
                for (Number number : values) {
                    int intValue = number.intValue();
                    int value;
                    // the first stat (HP) uses its own growth factors
                    if (i == 0) {
                        // For index 0, only the increment is rounded and then added to an integer
                        // base. With input 10, 189.67 * 10 = 1896.7 rounds to 1897, which is added
                        // to panelBases[0]. Special training is specialTrainingBases[0] + 143.7,
                        // rounded.
                        double specialTrainingBase = this.activity.getSpecialTrainingBases().get(i).doubleValue();
                        double added = (double) intValue;
                        specialTraining.add(Integer.valueOf(MathKt.roundToInt(specialTrainingBase + (14.37d * added))));
                        value = this.activity.getPanelBases().get(i).intValue();
                        // intValue drops any fraction of the base before the rounded increment is
                        // added. For input 3, 569.01 rounds to 569.
                        value += MathKt.roundToInt(added * 189.67d);
                    } else {
                        // Here the base and the increment are rounded together. Input 10 gives
                        // round(panelBases[i] + 1932.7) and round(specialTrainingBases[i] + 179.3).
                        double specialTrainingBase = this.activity.getSpecialTrainingBases().get(i).doubleValue();
                        double added = (double) intValue;
                        specialTraining.add(Integer.valueOf(MathKt.roundToInt(specialTrainingBase + (17.93d * added))));
                        double panelBase = this.activity.getPanelBases().get(i).doubleValue();
                        // For a base of 300 and input 5, 300 + 966.35 = 1266.35 rounds to 1266.
                        value = MathKt.roundToInt(panelBase + (added * 193.27d));
                    }
                    panel.add(Integer.valueOf(value));
                    i++;
                }
                Intent intent = new Intent(this.activity, PanelDetailActivity.class);
                intent.putExtra("title", "基格尔德-自定义");
                // panel goes out as an int[], while specialTraining is joined with commas and no
                // prefix or suffix. The limit of -1 means the "..." marker is never added.
                intent.putExtra("panel", CollectionsKt.toIntArray(panel));
                // The skin extra is a fixed comma-separated string, the same for every input.
                intent.putExtra("skin", "300,300,300,0,0,0");
                intent.putExtra("specialTraining", CollectionsKt.joinToString(specialTraining, ",", "", "", -1, "...", null));
                this.activity.startActivity(intent);
                return;
            }
        }
        // Reached only when maxOrNull returns null.
        throw new NullPointerException();
    }
}
