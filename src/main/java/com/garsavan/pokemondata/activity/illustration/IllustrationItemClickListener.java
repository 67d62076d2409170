/*
 * Starts the activity class held by the tapped MainDo entry. The entry is found by position in the
 * list given to the constructor, not in the adapter.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.bean.MainDo;

import java.util.List;

final class IllustrationItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   IllustrationItemClickListener(IllustrationActivity activity, List items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
      final Intent intent = new Intent(this.activity, ((MainDo) this.items.get(i)).getClazz());
      this.activity.startActivity(intent);
   }

   final IllustrationActivity activity;
   /**
    * This is a raw list, and each entry must be a MainDo or the cast on tap throws
    * ClassCastException.
    */
   final List items;

}
