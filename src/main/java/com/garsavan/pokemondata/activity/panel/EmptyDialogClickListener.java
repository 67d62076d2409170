/*
 * Dialog button listener with an empty body, shared through one INSTANCE wherever a button needs a
 * listener but no action.
 */
package com.garsavan.pokemondata.activity.panel;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
