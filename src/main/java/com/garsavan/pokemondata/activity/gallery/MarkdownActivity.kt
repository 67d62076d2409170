/*
 * Shows one entry's markdown content as rich text. It first looks up the "objId" extra in the
 * local LitePal table; when found, the entry's name becomes the title and its content is rendered.
 * Otherwise it shows loading and fetches the object from the "comprehensive" class in the
 * background, handing this activity to MarkdownLoadCallback.
 */
package com.garsavan.pokemondata.activity.gallery

import com.avos.avoscloud.AVObject
import com.avos.avoscloud.AVQuery
import com.garsavan.pokemondata.R
import com.garsavan.pokemondata.bean.DbComprehensiveDo
import com.tydic.baselibrary.activity.BaseActivity
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_markdown.*
import org.litepal.LitePal

class MarkdownActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_markdown
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun initView() {
        // The cache directory is set before any markdown is built.
        RichText.initCacheDir(this)
        setTitleText(intent.getStringExtra("title"))
        val localObj = LitePal.where("objectId = ?", intent.getStringExtra("objId")).findFirst(DbComprehensiveDo::class.java)
        localObj?.apply {
            setTitleText(name)
            // Inside apply, content is the entry's text field, not the view with the same name
            // that renderMarkdown draws into.
            val markdown:String = content
            renderMarkdown(markdown)
        } ?: run {
            showLoading()
            val query = AVQuery<AVObject>("comprehensive")
            query.getInBackground(intent.getStringExtra("objId"),MarkdownLoadCallback(this))
        }
    }
    fun renderMarkdown(markdown:String) {
        val builder = RichText.fromMarkdown(markdown)
        builder.imageClick(MarkdownImageClickListener(this))
        builder.into(content)
    }

}
