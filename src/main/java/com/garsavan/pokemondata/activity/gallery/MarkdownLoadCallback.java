/*
 * Handles the fetch of one markdown object. It closes the loading dialog, then on success sets the
 * screen title from the object's name field and renders its content field.
 */
package com.garsavan.pokemondata.activity.gallery;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.GetCallback;
import com.garsavan.pokemondata.util.UiUtils;

import org.jetbrains.annotations.Nullable;

public final class MarkdownLoadCallback extends GetCallback<AVObject> {

   MarkdownLoadCallback(MarkdownActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void done(@Nullable AVObject obj, @Nullable AVException e) {
      this.activity.dismissDialogDelayed();
      // When the load fails the error is shown, and the title and content stay unchanged.
      if (e != null) {
         UiUtils.showErrToast(this.activity, e);
      } else if (obj != null) {
         this.activity.setTitleText(obj.getString("name"));
         String content = obj.getString("content");
         activity.renderMarkdown(content);
      }
   }

   final MarkdownActivity activity;
}
