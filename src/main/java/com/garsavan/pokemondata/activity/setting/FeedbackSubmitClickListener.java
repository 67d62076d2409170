/*
 * Submits the feedback box text as a "feedback" object with the app version and the push
 * registration ID. The object is saved in the background, and FeedbackSaveCallback reports the
 * outcome.
 */
package com.garsavan.pokemondata.activity.setting;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.avos.avoscloud.AVObject;
import com.google.android.material.textfield.TextInputEditText;
import com.garsavan.pokemondata.R;

final class FeedbackSubmitClickListener implements View.OnClickListener {
    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TextInputEditText etFeedback = (TextInputEditText)this.activity.findViewCached(R.id.etFeedback);
        CharSequence content = String.valueOf(etFeedback.getText());
        // Only zero-length text is refused; whitespace-only input passes this check and is
        // submitted.
        if (content.length() == 0) {
            this.activity.showToast("请输入反馈的内容");
        } else {
            // FeedbackSaveCallback dismisses this loading dialog after the save, whether the save
            // succeeded or failed.
            this.activity.showLoading();
            AVObject feedback = new AVObject("feedback");
            feedback.put("content", content);
            feedback.put("version", "2.4.5");

            String registrationID = JPushInterface.getRegistrationID(this.activity);
            feedback.put("registrationID", registrationID);
            // The callback reaches the activity through this listener's field, which lets it clear
            // the box after a successful save.
            feedback.saveInBackground(new FeedbackSaveCallback(this));
        }
    }

    final FeedbackActivity activity;
}
