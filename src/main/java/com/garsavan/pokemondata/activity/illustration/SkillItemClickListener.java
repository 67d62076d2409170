/*
 * Opens the skill detail screen for a tapped row of the skill list. It reads the item at the
 * adapter position from the activity's list and passes its id with type 0.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.DbSkillDo;

final class SkillItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SkillActivity activity;

    SkillItemClickListener(SkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this.activity, SkillDetailActivity.class);
        DbSkillDo item = this.activity.getItems().get(position);
        if (item != null) {
            intent.putExtra("id", item.getId());
            intent.putExtra("type", 0);
            this.activity.startActivity(intent);
            return;
        }
        // A null entry at the tapped position ends in a NullPointerException, and no screen is
        // opened.
        throw new NullPointerException();
    }
}
