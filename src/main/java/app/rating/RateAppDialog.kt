/*
 * Shows three kinds of rating prompts: the Play in-app review flow, a full-screen confirm dialog
 * that reports acceptance through a callback, and a full-screen dialog whose button opens the
 * app's store listing. The review path is asynchronous. requestReview asks the ReviewManager for a
 * ReviewInfo, and the companion launches the review flow only when that request succeeds. Both
 * custom dialogs are built the same way and kept in the shared dialog field, which the confirm and
 * close handlers later dismiss. A show method must therefore run before either handler can fire.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.rs.roblox.shirts.R

class RateAppDialog {

    /**
     * show native dialog rating
     * */
    fun requestReview(context: Activity) {
        // A new ReviewManager is created on each call and handed to the completion handler,
        // because the same manager launches the flow.
        val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
        val requestReviewFlow = reviewManager.requestReviewFlow()
        // The listener runs on success and on failure alike; onReviewInfoReady checks the outcome.
        requestReviewFlow.addOnCompleteListener { task ->
            onReviewInfoReady(
                reviewManager = reviewManager,
                context = context,
                task = task
            )
        }
    }

    /**
     * The dialog this instance shows last, the one its close and confirm handlers dismiss. Each
     * caller uses its own instance, so one dialog never closes another.
     */
    private var dialog: Dialog? = null

    /**
     * Notifies the callback and closes the dialog.
     */
    private fun onConfirmClicked(callBack: ActionCallback, view: View) {
        callBack.onAccept()
        // The double-bang relies on a show method having assigned dialog first; the callback runs
        // before the dismissal.
        dialog!!.dismiss()
    }

    private fun dismissDialog(view: View) {
        // Reached only from the close button wired in showRatingDialog, so dialog has been set by
        // then.
        dialog!!.dismiss()
    }

    companion object {
        private fun onReviewInfoReady(reviewManager: ReviewManager, context: Activity, task: Task<ReviewInfo>) {
            // A failed request is dropped without notice, so the user sees no prompt and the
            // caller is not told.
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo? = task.result
                // The flow is launched on the activity that asked for it, which is why
                // requestReview takes an Activity rather than a Context.
                val flow: Task<Void> = reviewManager.launchReviewFlow(context, reviewInfo as ReviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished; its result is not used.
                    onReviewFlowFinished(it = flow)
                }
            }

        }

        private fun onReviewFlowFinished(it: Task<Void>) {
        }

        private fun openStoreListing(context: Context, appId: String?, view: View) {
            val uri: Uri =
                Uri.parse("http://play.google.com/store/apps/details?id=" + appId)
            val storeIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(storeIntent)
        }
    }

    interface ActionCallback {
        fun onAccept()
    }

    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        buttonText: String?,
        callBack: ActionCallback,
    ) {
        // Each call replaces the stored dialog, so the handlers act only on the most recently
        // shown one.
        dialog = Dialog(context!!, R.style.Theme_DialogTransparent)
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.BLACK
            )
        )
        dialog!!.setContentView(R.layout.dialog_confirm)
        // The dialog fills the screen, and with setCancelable(false) below, back presses and
        // outside taps do not close it.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.setCancelable(false)

        // create reference view
        val tvTitle: TextView = dialog!!.findViewById<View>(R.id.tv_dialog_title_content) as MaterialTextView
        val tvContent: TextView = dialog!!.findViewById<View>(R.id.tv_dialog_content) as MaterialTextView
        val tvBtnConfirm = dialog!!.findViewById<View>(R.id.tv_btn_confirm) as MaterialTextView

        // set data for view
        tvTitle.text = title!!
        tvContent.text = message!!
        tvBtnConfirm.text = buttonText!!

        // Confirm calls onAccept first and only then dismisses the dialog.
        tvBtnConfirm.setOnClickListener {
            onConfirmClicked(
                callBack,
                it
            )
        }

        dialog!!.show()
    }

    /**
     * show dialog asking to rate the app on the store
     * */
    fun showRatingDialog(
        context: Context?,
        hideClose: Boolean?,
        appId: String?,
        title: String?,
        message: String?,
        buttonText: String?,
    ) {
        dialog = Dialog(context!!, R.style.Theme_DialogTransparent)
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.BLACK
            )
        )
        dialog!!.setContentView(R.layout.dialog_rate_app_on_google_play_store)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.setCancelable(false)

        // create reference view
        val layout_close_action: View = dialog!!.findViewById<View>(R.id.layout_close_action) as RelativeLayout
        val imgClose: View = dialog!!.findViewById<View>(R.id.btn_close_dialog) as ShapeableImageView
        val tvTitle: TextView = dialog!!.findViewById<View>(R.id.tv_dialog_title_content) as MaterialTextView
        val tvContent: TextView = dialog!!.findViewById<View>(R.id.tv_dialog_content) as MaterialTextView
        val tvBtnConfirm = dialog!!.findViewById<View>(R.id.tv_btn_confirm_action_rate_app) as MaterialTextView
        // set data for view
        tvTitle.text = title!!
        tvContent.text = message!!
        tvBtnConfirm.text = buttonText!!

        // set press confirm button
        tvBtnConfirm.setOnClickListener { openStoreListing(context, appId, it) }

        // the close button is shown only when hideClose is false
        if (!hideClose!!) {
            layout_close_action.visibility = View.VISIBLE
            imgClose.setOnClickListener { dismissDialog(it) }
        }

        dialog!!.show()
    }
}
