/*
 * Shows the page from the "httpUrl" extra in a WebView, under the title from the "title" extra.
 * Each page start shows the loading state and each page finish dismisses it after a delay; both
 * are skipped once the activity is finishing or destroyed. A menu action hands the same address to
 * another app through ACTION_VIEW.
 */
package com.garsavan.pokemondata.activity.gallery

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import com.garsavan.pokemondata.R
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_web.*

class WebViewActivity : BaseActivity() {

    companion object {
        // The extras this screen reads: the page address and the title.
        const val INTENT_URL = "httpUrl"
        const val INTENT_TITLE = "title"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun initView() {
        setTitleText(intent.getStringExtra(INTENT_TITLE))

        webView.loadUrl(intent.getStringExtra(INTENT_URL))
        // Hides the on-screen zoom buttons.
        webView.settings.setDisplayZoomControls(false)
        webView.webViewClient = PageLoadWebViewClient()
    }

    inner class PageLoadWebViewClient : QMUIWebViewClient(false, false) {

        override fun onPageFinished(view: WebView?, url: String?) {
            // Skips dialog work once the activity is finishing or destroyed, since a callback can
            // arrive after the screen closes.
            if (!isDestroyed && !isFinishing) {
                dismissDialogDelayed()
                super.onPageFinished(view, url)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (!isDestroyed && !isFinishing) {
                showLoading()
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.web, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_open->{
                // The extra is read again, so the other app gets the starting address, not a page
                // reached by navigating inside the WebView.
                val parse = Uri.parse(intent.getStringExtra(INTENT_URL))
                startActivity(Intent(Intent.ACTION_VIEW, parse))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
