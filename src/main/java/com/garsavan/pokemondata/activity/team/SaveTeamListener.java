/*
 * Saves the Pokemon edited in EditPokemonActivity. Every input field is copied into the activity's
 * DbTeamDo, and the record is stamped with the current time and the team number from the launching
 * intent. It is then updated by id or inserted, and the activity finishes with RESULT_OK. If the
 * activity has no record, the click does nothing.
 */
package com.garsavan.pokemondata.activity.team;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.DbTeamDo;

import kotlin.jvm.internal.Intrinsics;

final class SaveTeamListener implements View.OnClickListener {
    final EditPokemonActivity activity;

    SaveTeamListener(EditPokemonActivity editPokemonActivity) {
        this.activity = editPokemonActivity;
    }

    @Override
    public final void onClick(View view) {
        DbTeamDo teamDo = this.activity.getTeamDo();
        if (teamDo != null) {
            DbTeamDo teamDo2 = this.activity.getTeamDo();
            if (teamDo2 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (teamDo2.getAttr().length() > 3) {
                DbTeamDo teamDo3 = this.activity.getTeamDo();
                if (teamDo3 != null) {
                    teamDo3.setAttr("普");
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // Each field is saved as its raw text, so an empty input is stored as an empty string.
            EditText editText = (EditText) this.activity.findViewCached(R.id.etName);
            Intrinsics.checkExpressionValueIsNotNull(editText, "etName");
            teamDo.setName(editText.getText().toString());
            EditText editText2 = (EditText) this.activity.findViewCached(R.id.etSkill1);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etSkill1");
            teamDo.setSkill1(editText2.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etSkill2);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etSkill2");
            teamDo.setSkill2(editText2.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etSkill3);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etSkill3");
            teamDo.setSkill3(editText2.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etSkill4);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etSkill4");
            teamDo.setSkill4(editText2.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etFeature);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etFeature");
            teamDo.setFeature(editText2.getText().toString());
            // The nature comes from the text view that CharacterPickListener fills, not from an
            // edit text.
            TextView textView = (TextView) this.activity.findViewCached(R.id.characterValue);
            Intrinsics.checkExpressionValueIsNotNull(textView, "characterValue");
            teamDo.setCharacter(textView.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etEffort);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etEffort");
            teamDo.setEffor(editText2.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etProp);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etProp");
            teamDo.setProp(editText2.getText().toString());
            editText2 = (EditText) this.activity.findViewCached(R.id.etZ);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etZ");
            teamDo.setZ(editText2.getText().toString());
            // createdAt is overwritten on every save, including updates, so it holds the time of
            // the last save in milliseconds.
            teamDo.setCreatedAt(System.currentTimeMillis());
            // The team number comes from the currentNo intent extra; without that extra the record
            // is filed under team 0.
            teamDo.setNo(this.activity.getIntent().getIntExtra("currentNo", 0));
            // A record that has an id already has a database row and is updated in place; a record
            // without one is inserted as a new row.
            if (teamDo.getId() != null) {
                Long id = teamDo.getId();
                Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
                teamDo.update(id.longValue());
            } else {
                teamDo.save();
            }
            // RESULT_OK must be set before finish for the caller to receive it.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
