/*
 * Shows one image from the "image" extra and can save a copy to the public Pictures folder.
 * initView shows the loading state and has Glide download the file into ImageFileTarget, which
 * receives this activity. The copy menu action saves at once when write permission is held, and
 * otherwise requests read and write storage permissions with request code 1. saveImage downloads
 * and copies on a background thread, then toasts on the main thread.
 */
package com.garsavan.pokemondata.activity.gallery

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.util.FileUtils
import com.tydic.baselibrary.activity.BaseActivity
import java.io.File

class ImageZoomActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_image_zoom
    }

    override fun getTitleText(): String {
        return "沙漠副本"
    }

    override fun initView() {
        setTitleText(intent.getStringExtra("title"))
        showLoading()
        // downloadOnly yields the cached source file rather than a decoded bitmap.
        Glide.with(this).downloadOnly().load(intent.getStringExtra("image")).into(ImageFileTarget(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.image_zoom, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_copy -> {
                // Only the write permission is checked here, although both are requested when it
                // is missing.
                if (checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    onStoragePermissionGranted()
                else
                    requestAppPermissions(1, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStoragePermissionGranted() {
        // The address is read from the intent again, so it is the same image this screen loaded.
        val image = intent.getStringExtra("image")
        saveImage(image)
    }

    // Downloads the image and copies it into Pictures/fuke, then asks the media scanner to index it.
    private fun saveImage(image: String) {
        object : AsyncTask<Void, Int, File?>() {
            /**
             * Runs off the main thread because Glide's blocking get() may not be called on the
             * main thread.
             */
            override fun doInBackground(vararg voids: Void): File? {

                var file: File? = null
                try {
                    file = Glide.with(this@ImageZoomActivity)
                            .load(image)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()

                    val pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val saveDir = File(pictureFolder.absoluteFile, "fuke")
                    // Creates the folder, with any missing parents, on the first save.
                    if (!saveDir.exists()) {
                        saveDir.mkdirs()
                    }
                    // Naming by current milliseconds gives each save a new file, like
                    // "<millis>.jpg". The extension is always .jpg, whatever the source format.
                    val downloadFile = File(saveDir, System.currentTimeMillis().toString() + ".jpg")
                    FileUtils.copyFile(file, downloadFile)
                    // The scan broadcast lets gallery apps find the new file without a rescan.
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(downloadFile.path))))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed copy is not reported as saved.
                    file = null
                }

                // This is the Glide download file, not the copy. It is null when the download or the
                // copy failed.
                return file
            }

            /**
             * Runs on the main thread, so the toast can be shown here.
             */
            override fun onPostExecute(file: File?) {
                // The toast shows only when the download and the copy both succeeded.
                if (file != null) {
                    showToast("保存成功")
                }
            }

        }.execute()
    }
}
