package com.garsavan.pokemondata.activity.team;

import com.garsavan.pokemondata.bean.DbTeamDo;
import com.jaredrummler.materialspinner.MaterialSpinner;

import kotlin.jvm.internal.Intrinsics;

final class AttrSpinnerSelectListener<T> implements MaterialSpinner.OnItemSelectedListener<Object> {
    final EditPokemonActivity activity;

    AttrSpinnerSelectListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        DbTeamDo teamDo = this.activity.getTeamDo();
        if (teamDo != null) {
            // The spinner position indexes getTypeNames directly, so the spinner items must be in the
            // same order as that array.
            teamDo.setAttr(this.activity.getTypeNames()[position]);
        } else {
            // A missing team record is a fatal error here, not a no-op.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
