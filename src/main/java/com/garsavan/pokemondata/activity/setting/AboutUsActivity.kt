package com.garsavan.pokemondata.activity.setting

import com.garsavan.pokemondata.R
import com.tydic.baselibrary.activity.BaseActivity
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun getTitleText(): String {
        return "关于APP"
    }

    override fun initView() {
        // The cache directory is set before any markdown is rendered.
        RichText.initCacheDir(this)
        var inputStream = resources.assets.open("about.md")
        var bufferedReader = inputStream.buffered().reader()
        // use closes the reader once the whole markdown file has been read. A tapped image opens
        // the zoom screen.
        bufferedReader.use {
            var markdown = it.readText()
            //读取markdown文件
            RichText.fromMarkdown(markdown)
                .imageClick(RichTextImageClickListener(this))
                .into(content)

        }

    }
}
