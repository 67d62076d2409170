/*
 * Reacts to child-view taps in the characteristic list. Only the detail button counts: it logs the
 * item's detail text under the AVOS tag and then shows that text in a detail dialog.
 */
package com.garsavan.pokemondata.activity.illustration;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.DbCharacteristicDo;

final class CharacteristicItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

   CharacteristicItemChildClickListener(CharacteristicActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      // Taps on any other child view of the row are ignored.
      if (view.getId() == R.id.bt_detail) {
         Object item = this.activity.getItems().get(i);
         Log.d("AVOS", ((DbCharacteristicDo) item).getDetail());
         CharacteristicActivity current = this.activity;
         Object detailItem = current.getItems().get(i);
         String detail = ((DbCharacteristicDo) detailItem).getDetail();
         current.showDetailDialog(detail);
      }
   }

   final CharacteristicActivity activity;

}
