/*
 * Receives the result of a feedback query, appends the found objects to the activity's feedback
 * list and refreshes its adapter.
 */
package com.garsavan.pokemondata.activity.setting;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class FeedbackListFindCallback extends FindCallback<AVObject> {
    FeedbackListFindCallback(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(@Nullable List<AVObject> list, @Nullable AVException e) {
        // Dismissed before the result is checked, so the dialog closes on success and on error
        // alike.
        this.activity.dismissDialogDelayed();
        if (e != null) {
            e.printStackTrace();
        }

        // Results are added to whatever the list already holds; a null list leaves both list and
        // adapter untouched.
        if (list != null) {
            this.activity.getFeedbackList().addAll(list);
            this.activity.getMAdapter().notifyDataSetChanged();
        }

    }

    final FeedbackListActivity activity;
}
