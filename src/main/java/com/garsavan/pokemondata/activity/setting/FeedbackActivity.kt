/*
 * Feedback screen that hands the submit button, the about link and the feedback-list link to
 * listener objects, each given this activity.
 */
package com.garsavan.pokemondata.activity.setting

import com.garsavan.pokemondata.R
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity() {
	override fun getLayoutId(): Int {
		return R.layout.activity_feedback
	}

	override fun getTitleText(): String {
		return "意见反馈"
	}

	override fun initView() {
		btnSubmit.setOnClickListener(FeedbackSubmitClickListener(this))
		tvAbout.setOnClickListener(AboutAppWebClickListener(this))
		tvFeedbackList.setOnClickListener(FeedbackListClickListener(this))
	}
}
