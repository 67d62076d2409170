// Stand-in for RichText (com.zzhoujay.richtext), a library no registry serves: only the members
// this app calls. Markdown goes through commonmark to HTML, then Html.fromHtml into the TextView;
// images are not loaded (Html's placeholder shows) but each one can be tapped.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RichText {

    private static File cacheDir;

    private RichText() {
    }

    /** Makes (and keeps) the cache directory, <cache>/richText. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static Builder fromMarkdown(String markdown) {
        return new Builder(markdown);
    }

    public static final class Builder {
        private final String markdown;
        private OnImageClickListener imageClickListener;

        Builder(String markdown) {
            this.markdown = markdown != null ? markdown : "";
        }

        public Builder imageClick(OnImageClickListener listener) {
            this.imageClickListener = listener;
            return this;
        }

        /** Renders into the TextView now; a tap on an image calls the image click listener. */
        @SuppressWarnings("deprecation") // Html.fromHtml(String): the form that runs on API 21 too
        public void into(TextView textView) {
            String html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
            Spanned spanned = Html.fromHtml(html);
            SpannableStringBuilder text = new SpannableStringBuilder(spanned);
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
            List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) urls.add(image.getSource());
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (imageClickListener != null) imageClickListener.imageClicked(urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
