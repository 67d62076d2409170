/*
 * Opens the skill detail screen for a tapped row of the super skill list. It reads the item at the
 * adapter position and sends its id with type 1.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.DbSuperSkillDo;

final class SuperSkillItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SuperSkillActivity activity;

    SuperSkillItemClickListener(SuperSkillActivity superSkillActivity) {
        this.activity = superSkillActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this.activity, SkillDetailActivity.class);
        DbSuperSkillDo item = this.activity.getItems().get(i);
        if (item != null) {
            intent.putExtra("id", item.getId());
            // Type 1 goes with a DbSuperSkillDo id, while SkillItemClickListener sends type 0 with
            // DbSkillDo ids to the same screen.
            intent.putExtra("type", 1);
            this.activity.startActivity(intent);
            return;
        }
        // A null entry ends in a NullPointerException before any screen starts.
        throw new NullPointerException();
    }
}
