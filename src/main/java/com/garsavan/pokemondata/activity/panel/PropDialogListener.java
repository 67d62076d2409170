/*
 * Applies the prop picked in a dialog. The picked index selects a name from propNames, and that
 * name keys propMap for the addition string stored on the PokemonDo. The name is shown in the
 * prodValue view, then the panel refreshes and the dialog closes.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.DialogInterface;
import android.widget.TextView;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.PokemonDo;

import java.util.List;
import java.util.Map;

final class PropDialogListener implements DialogInterface.OnClickListener {
    /**
     * Must list the names in the dialog's order, because the dialog index reads this list
     * directly.
     */
    final List propNames;
    final Map propMap;
    final PanelDetailActivity activity;

    PropDialogListener(PanelDetailActivity panelDetailActivity, Map propMap, List propNames) {
        this.activity = panelDetailActivity;
        this.propMap = propMap;
        this.propNames = propNames;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PokemonDo pokemonDo = this.activity.getPokemonDo();
        Object addition = this.propMap.get(this.propNames.get(which));
        if (addition != null) {
            pokemonDo.propAddition((String) addition);
            TextView prodValue = (TextView) this.activity.findCachedView(R.id.prodValue);
            prodValue.setText((CharSequence) this.propNames.get(which));
            this.activity.refreshPanel();
            dialogInterface.dismiss();
            return;
        }
        // A name with no entry in propMap ends in a NullPointerException before anything is
        // changed.
        throw new NullPointerException();
    }
}
