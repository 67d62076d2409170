package com.garsavan.pokemondata.activity.setting;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.garsavan.pokemondata.R;

import org.jetbrains.annotations.Nullable;

public final class FeedbackSaveCallback extends SaveCallback {

    FeedbackSaveCallback(FeedbackSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }


    @Override
    public void done( @Nullable AVException e) {
        // A null exception means the save worked; a failure shows the error message.
        if (e != null) {
            this.submitListener.activity.showToast("提交失败：" + e.getMessage());
        } else {
            this.submitListener.activity.showToast("提交成功");
            // Only success clears the text box; after a failure the typed feedback stays.
            TextInputEditText etFeedback = (TextInputEditText)this.submitListener.activity.findViewCached(R.id.etFeedback);
            etFeedback.setText("");
        }
        // The loading dialog shown at submit is dismissed on success and failure alike.
        this.submitListener.activity.dismissDialogDelayed();
    }

    final FeedbackSubmitClickListener submitListener;

}
