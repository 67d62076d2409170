/*
 * Tests the gallery screens: category and entry lists read from local tables, the image zoom
 * screen and its save action, the markdown viewer with its cloud fallback, and the in-app web
 * page. Entries are seeded with entry, and navigation is checked by clicking rows and reading the
 * next started intent through helpers shared from IllustrationTest. Results that arrive later,
 * such as image decoding, the save toast and the cloud fetch, are waited for with await, which
 * keeps running the main looper until a condition holds.
 */
package com.garsavan.pokemondata.activity.gallery;

import static com.garsavan.pokemondata.activity.illustration.IllustrationTest.next;
import static com.garsavan.pokemondata.activity.illustration.IllustrationTest.row;
import static com.garsavan.pokemondata.activity.illustration.IllustrationTest.rows;
import static com.garsavan.pokemondata.activity.illustration.IllustrationTest.search;
import static com.garsavan.pokemondata.activity.illustration.IllustrationTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.avos.avoscloud.AVObject;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garsavan.pokemondata.R;
import com.garsavan.pokemondata.bean.DbComprehensiveDo;
import com.garsavan.pokemondata.bean.DbComprehensiveTypeDo;
import com.garsavan.pokemondata.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * extras alternates names and string values; an odd count fails with an index error.
     */
    static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /** Runs the main looper until done holds (Glide and AsyncTask answer from other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, so a condition that is never met fails
        // the assertion below instead of hanging the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * type also serves as the creation time in milliseconds, and the image path, web address and
     * content are all built from objectId; the content is markdown whose image link the markdown
     * test taps.
     */
    static void entry(String name, int type, String objectId, String typeId) {
        DbComprehensiveDo d = new DbComprehensiveDo();
        d.setName(name);
        d.setType(type);
        d.setObjectId(objectId);
        d.setcTypeId(typeId);
        d.setCreatedAt(new Date(type));
        d.setImageUrl("/img/" + objectId + ".png");
        d.setHttpUrl("https://example.org/" + objectId);
        d.setContent("# " + name + "\n\n正文 ![图](https://example.org/" + objectId + ".png)");
        d.save();
    }

    @Test
    public void categoriesOpenTheirEntriesWhichOpenByType() {
        new DbComprehensiveTypeDo(new Date(1), "图片", "t1", new Date()).save();
        new DbComprehensiveTypeDo(new Date(2), "其他", "t2", new Date()).save();
        entry("地图", 0, "g0", "t1");
        entry("攻略", 1, "g1", "t1");
        entry("官网", 2, "g2", "t1");
        entry("别类", 1, "g3", "t2");
        GalleryTypeActivity types = start(GalleryTypeActivity.class);
        assertEquals(2, rows(types));
        row(types, 0).performClick();
        Intent open = next(types);
        assertEquals("t1", open.getStringExtra("objTypeId"));
        GalleryActivity g = start(GalleryActivity.class, open);
        // Three of the four entries belong to t1; 别类 is in t2.
        assertEquals(3, rows(g));
        search(g, "攻");
        assertEquals(1, rows(g));
        search(g, "");
        // Rows come in the order g2, g1, g0, and each type opens something different: type 0 opens
        // the zoom with an image extra, type 1 opens the article by objId, and type 2 opens the
        // web page with its url and title.
        row(g, 2).performClick();
        assertEquals("/img/g0.png", next(g).getStringExtra("image"));
        row(g, 1).performClick();
        assertEquals("g1", next(g).getStringExtra("objId"));
        row(g, 0).performClick();
        Intent web = next(g);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/g2", web.getStringExtra(WebViewActivity.INTENT_URL));
        assertEquals("官网", web.getStringExtra(WebViewActivity.INTENT_TITLE));
        // Load-more appends the next page, and a search after paging starts again at page 0.
        for (int i = 0; i < 21; i++) entry("图" + i, 0, "p" + i, "t2");
        GalleryActivity other = start(GalleryActivity.class, new Intent(open).putExtra("objTypeId", "t2"));
        // Asking for row 19, the last of a 20-row page, brings in the remaining 2 rows.
        row(other, 19);
        assertEquals(22, rows(other));
        search(other, "图");
        row(other, 19);
        // 图 matches the 21 new entries but not 别类, so after the search and one more page there are
        // 21 rows.
        assertEquals(21, rows(other));
    }

    @Test
    public void zoomShowsTheImageAndSavesItToPicturesFuke() throws Exception {
        // Writes a small PNG into the app's files directory as the source image.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        }
        ImageZoomActivity a = start(ImageZoomActivity.class, intent(ImageZoomActivity.class, "image", png.getPath(), "title", "查看图片"));
        SubsamplingScaleImageView view = a.findViewById(R.id.imageTouch);
        await(view::hasImage);
        // Both storage permissions are granted before the save action is pressed.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_copy));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The copy lands in the fuke folder under public Pictures: exactly one file, the same
        // length as the source.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fuke").listFiles();
        assertEquals(1, saved.length);
        assertEquals(png.length(), saved[0].length());

        // A missing source fails the copy and leaves the destination alone.
        File dest = new File(png.getParentFile(), "copy.png");
        // copyFile throws on a missing source, and the destination file is never created.
        assertThrows(FileNotFoundException.class, () -> FileUtils.copyFile(new File(png.getParentFile(), "none.png"), dest));
        assertFalse(dest.exists());
    }

    @Test
    public void markdownShowsTheLocalEntryAndATappedImageOpensTheZoom() {
        entry("本地攻略", 1, "m1", "t1");
        MarkdownActivity a = start(MarkdownActivity.class, intent(MarkdownActivity.class, "objId", "m1"));
        assertEquals("本地攻略", a.getSupportActionBar().getTitle());
        TextView content = a.findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("正文"));
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the rendered text is the content's image link; tapping it
        // starts the zoom screen with that image URL.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent zoom = next(a);
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("https://example.org/m1.png", zoom.getStringExtra("image"));
    }

    @Test
    public void markdownFallsBackToTheCloudObject() throws Exception {
        // This object exists only in the cloud and has no local row, so the screen must fetch it.
        AVObject cloud = new AVObject("comprehensive");
        cloud.setObjectId("cloudOnly1");
        cloud.put("name", "云端攻略");
        cloud.put("content", "**云端**正文");
        cloud.saveInBackground(null);
        MarkdownActivity a = start(MarkdownActivity.class, intent(MarkdownActivity.class, "objId", "cloudOnly1"));
        TextView content = a.findViewById(R.id.content);
        // The fetch finishes later, so the test waits until the bold text renders as plain 云端正文.
        await(() -> content.getText().toString().contains("云端正文"));
        assertEquals("云端攻略", a.getSupportActionBar().getTitle());
    }

    @Test
    public void webPageLoadsTheUrlWithTheTitleAndOpensOutside() {
        WebViewActivity a = start(WebViewActivity.class, intent(WebViewActivity.class,
                WebViewActivity.INTENT_URL, "https://example.org/page", WebViewActivity.INTENT_TITLE, "页面"));
        assertEquals("https://example.org/page", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("页面", a.getSupportActionBar().getTitle());
        // The open action hands the same URL to an outside viewer through an ACTION_VIEW intent.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_open));
        Intent outside = next(a);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertNotNull(outside.getData());
        assertEquals("https://example.org/page", outside.getDataString());
    }
}
