/*
 * Opens a tapped image from rich text in ImageZoomActivity, passing its URL as the "image" extra
 * along with a fixed "title".
 */
package com.garsavan.pokemondata.activity.setting;

import android.content.Intent;

import com.garsavan.pokemondata.activity.gallery.ImageZoomActivity;

import java.util.List;

final class RichTextImageClickListener implements com.zzhoujay.richtext.callback.OnImageClickListener {
    RichTextImageClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void imageClicked(List<String> imageUrls, int index) {
        Intent intent = new Intent(activity, ImageZoomActivity.class);
        intent.putExtra("title", "查看图片");
        // index picks the tapped image out of every image URL in the text; it must lie within the
        // list or get throws.
        intent.putExtra("image", imageUrls.get(index));
        activity.startActivity(intent);
    }

    final AboutUsActivity activity;
}
