/*
 * Shows the user's referral code, share link and image from a view model's stream of view states,
 * and turns clicks on the code and link text into UI events sent back to it. onCreate inflates the
 * layout, sets up the toolbar, then subscribes both ways, adding each subscription to the
 * inherited disposables. The back key and the toolbar up button do not close the screen directly.
 * They dispatch events, and the activity finishes only when the view model emits CloseDialog.
 * Referral data reveals the content and fills the texts only after its image has loaded.
 */
package com.solbenor.gcm.ui.user.referral

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.model.referral.ReferralResponse
import com.solbenor.gcm.module.GlideFacade
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.referral.viewmodel.ReferralCodeViewModel
import com.solbenor.gcm.referral.viewmodel.ReferralCodeViewModel.UiEvent
import com.solbenor.gcm.referral.viewmodel.ReferralCodeViewModel.ViewState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import android.widget.ImageView

class MyReferralCodeActivity : BaseActivity() {
  /**
   * These getters call findViewById on every access and throw if the view is absent, so they work
   * only after setContentView in onCreate.
   */
  private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
  private val myReferralCodeCopyCode get() = findViewById<TextView>(R.id.myReferralCodeCopyCode)!!
  private val myReferralCodeCopyLink get() = findViewById<TextView>(R.id.myReferralCodeCopyLink)!!
  private val myReferralCodeContent get() = findViewById<View>(R.id.myReferralCodeContent)!!
  private val myReferralCodeImage get() = findViewById<ImageView>(R.id.myReferralCodeImage)!!

  private var progressDialog: LoadingDialog? = null

  /**
   * Lazy because factory is injected after construction; the first use is in subscribeToViewModel,
   * once onCreate has run.
   */
  private val viewModel by lazy {
    ViewModelProviders.of(this, factory).get(ReferralCodeViewModel::class.java)
  }

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_my_referral_code)
    setUpToolbar()
    subscribeToViewModel()
  }

  private fun setUpToolbar() {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  private fun subscribeToViewModel() {
    // Each view state maps to exactly one UI action; SetReferralCode is uppercased before display.
    viewModel.run().subscribe {
      when (it) {
        is ViewState.CloseDialog -> finish()
        is ViewState.ShowLoading -> showProgress()
        is ViewState.HideLoading -> hideProgress()
        is ViewState.ShowErrorPopup -> messageHandler(it.message)
        is ViewState.SetReferralData -> showReferralResponse(it.referralResponse)
        is ViewState.SetReferralCode -> showReferralCode(it.referralCode.toUpperCase())
        is ViewState.ShowCopySuccessPopup -> messageHandler(getString(it.content))
      }
    }.addTo(disposables)

    // Each click reads the text shown at that moment, so the event carries whatever was last
    // written, e.g. "ABC123" after SetReferralCode delivered "abc123".
    val uiEvents = Observable.mergeArray(
        myReferralCodeCopyCode.clicks().map {
          UiEvent.ReferralCodeButtonPressed(
              myReferralCodeCopyCode.text.toString()
          )
        },
        myReferralCodeCopyLink.clicks().map {
          UiEvent.ReferralLinkButtonPressed(myReferralCodeCopyLink.text.toString())
        })

    uiEvents.subscribe { viewModel.dispatchUiEvent(it) }.addTo(disposables)
  }


  private fun showReferralCode(referralCode: String) {
    myReferralCodeCopyCode.text = referralCode
    // The link is formatted from the string resource with the uppercased code as its argument.
    myReferralCodeCopyLink.text = getString(R.string.my_referral_code_url, referralCode)
  }

  private fun showReferralResponse(referralResponse: ReferralResponse) {
    // image url, referral code and share link
    val (url, code, link) = referralResponse
    GlideFacade
        .with(this)
        .load(url)
        .transition(withCrossFade(0))
        .skipMemoryCache(true)
        .listener(object : RequestListener<Drawable> {
          override fun onResourceReady(
              resource: Drawable?,
              model: Any?,
              target: Target<Drawable>?,
              dataSource: DataSource?,
              isFirstResource: Boolean
          ): Boolean {

            // Visibility and texts change only here, so a failed image load leaves them as they
            // were.
            myReferralCodeContent.visibility = View.VISIBLE
            myReferralCodeCopyCode.text = code
            myReferralCodeCopyLink.text = link
            // Returning false lets Glide still put the drawable into the image view.
            return false
          }

          override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>?,
              isFirstResource: Boolean
          ) = false

        }).into(myReferralCodeImage)

  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    return when (item?.itemId) {
      // The up button dispatches DismissPressed instead of finishing itself.
      android.R.id.home -> {
        val uiEvent = UiEvent.DismissPressed
        viewModel.dispatchUiEvent(uiEvent)
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  private fun showProgress() {
    // A repeated ShowLoading reuses the open dialog; hideProgress clears the field, so the next
    // show creates a fresh one.
    if (progressDialog != null) {
      progressDialog!!.show()
    } else {
      progressDialog = LoadingDialog(this)
      progressDialog?.show()
    }
  }

  private fun hideProgress() {
    progressDialog?.dismiss()
    progressDialog = null
  }

  /**
   * Each message builds and shows a new dialog with a single OK button.
   */
  private val messageHandler: (String) -> Unit = { message: String ->
    MaterialDialog.Builder(this)
        .content(message)
        .positiveText(getString(R.string.ok))
        .show()
  }

  /**
   * super is not called, so back closes the screen only through the view model's CloseDialog
   * state.
   */
  override fun onBackPressed() {
    val uiEvent = UiEvent.BackPressed
    viewModel.dispatchUiEvent(uiEvent)
  }

}
