/*
 * Receives the image file that Glide downloads for the zoom screen and shows it in the subsampling
 * image view through a file URI. The loading dialog closes whether the load succeeds or fails.
 */
package com.garsavan.pokemondata.activity.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garsavan.pokemondata.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageFileTarget extends com.bumptech.glide.request.target.SimpleTarget<File> {
   ImageFileTarget(ImageZoomActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onResourceReady(@NotNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
      ((SubsamplingScaleImageView) activity.findView(R.id.imageTouch)).setImage(ImageSource.uri(Uri.fromFile(resource)));
      // The dialog closes after the image source is set, or when the load fails.
      activity.dismissDialogDelayed();
   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // On failure the image view gets no source, and the only change is the closed dialog.
      activity.dismissDialogDelayed();
   }

   final ImageZoomActivity activity;
}
