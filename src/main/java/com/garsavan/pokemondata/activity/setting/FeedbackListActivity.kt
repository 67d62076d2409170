/*
 * Loads the 20 newest "feedback" objects from the LeanCloud backend in the background and lists
 * them with their replies. The loading dialog is shown before the query starts and dismissed when
 * the callback arrives, whether it succeeded or failed. Results are appended to feedbackList, the
 * same list the adapter draws from.
 */
package com.garsavan.pokemondata.activity.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.avos.avoscloud.AVException
import com.avos.avoscloud.AVObject
import com.avos.avoscloud.AVQuery
import com.avos.avoscloud.FindCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavan.pokemondata.R
import com.tydic.baselibrary.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback_list.*

class FeedbackListActivity : BaseActivity() {
	override fun getLayoutId(): Int {
		return R.layout.activity_feedback_list
	}

	override fun getTitleText(): String {
		return "反馈列表"
	}

	val feedbackList = mutableListOf<AVObject>()
	lateinit var mAdapter:QuickAdapter

	override fun initView() {
		mAdapter = QuickAdapter(R.layout.item_list_feedback, feedbackList)
		rv_list.layoutManager = LinearLayoutManager(this)
		rv_list.adapter = mAdapter

		val query:AVQuery<AVObject>  = AVQuery("feedback")
        query.orderByDescending("createdAt")
        // Only one batch is fetched and there is no paging, so older feedback beyond these 20 is
        // never shown.
        query.limit = 20
        showLoading()

        query.findInBackground(object :FindCallback<AVObject>(){

            override fun done(avObjects: MutableList<AVObject>?, e: AVException?) {
                // Dismissed first, so an error or an empty result also clears the dialog.
                dismissDialogDelayed()
                if(e != null){
                    e.printStackTrace()
                    toast("获取反馈列表失败,trace:$e")
                }else{
                    // A null or empty result leaves the list unchanged and skips the redraw.
                    if(null != avObjects && avObjects.isNotEmpty()) {
                        feedbackList.addAll(avObjects)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

	}

	inner class QuickAdapter(layoutResId: Int, data: List<AVObject>) :
			BaseQuickAdapter<AVObject, BaseViewHolder>(layoutResId, data) {
		override fun convert(helper: BaseViewHolder, feedback: AVObject?) {
            feedback?.apply {
                helper.setText(R.id.tv_content, getString("content"))
                val reply = getString("reply")
                // setGone shows the reply view only when a reply exists and hides it otherwise.
                helper.setGone(R.id.tvReply, !reply.isNullOrEmpty())
                helper.setText(R.id.tvReply, getString("reply"))
            }
        }
	}


}
