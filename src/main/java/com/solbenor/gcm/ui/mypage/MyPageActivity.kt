/*
 * Edits the signed-in user's account through MyPageViewModel. Every field and checkbox streams its
 * value to the view model as a UiEvent, and taps become events too. The view model's ViewEffects,
 * observed on the main thread, drive the views, dialogs and navigation. Loading the page fills the
 * fields through showUser, and saving and logging out follow the view model's answers. A phone
 * code's remaining time is polled by a loop of TappedRemainTimeCheck events and RefreshRemainTime
 * effects, guarded by countingDown.
 */
package com.solbenor.gcm.ui.mypage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.belnovex.android.BelnoVexManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.solbenor.gcm.R
import com.solbenor.gcm.app.activity.etc.CommonWebViewActivity
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.mypage.MyPageViewModel
import com.solbenor.gcm.mypage.MyPageViewModel.UiEvent
import com.solbenor.gcm.mypage.MyPageViewModel.ViewEffect
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.util.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * My page: the signed-in user's account (password, e-mail, name, phone number verified by a code,
 * identity verification, message consents), saved in one go; and logging out.
 */
class MyPageActivity : BaseActivity() {
    /**
     * Each view is found again on every access; a missing id throws through !!.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val llUserId get() = findViewById<View>(R.id.llUserId)!!
    private val ivLoginType get() = findViewById<ImageView>(R.id.ivLoginType)!!
    private val tvUserId get() = findViewById<TextView>(R.id.tvUserId)!!
    private val llUserPw get() = findViewById<View>(R.id.llUserPw)!!
    private val etCurrentPassword get() = findViewById<EditText>(R.id.etCurrentPassword)!!
    private val etNewPassword get() = findViewById<EditText>(R.id.etNewPassword)!!
    private val etNewConfirmPassword get() = findViewById<EditText>(R.id.etNewConfirmPassword)!!
    private val etEmail get() = findViewById<EditText>(R.id.etEmail)!!
    private val etName get() = findViewById<EditText>(R.id.etName)!!
    private val etPhoneNumber get() = findViewById<EditText>(R.id.etPhoneNumber)!!
    private val tvPhoneAuthResend get() = findViewById<TextView>(R.id.tvPhoneAuthResend)!!
    private val llPhoneAuth get() = findViewById<View>(R.id.llPhoneAuth)!!
    private val etAuthCode get() = findViewById<EditText>(R.id.etAuthCode)!!
    private val tvRemainTime get() = findViewById<TextView>(R.id.tvRemainTime)!!
    private val tvPhoneAuth get() = findViewById<TextView>(R.id.tvPhoneAuth)!!
    private val tvIdentityVerification get() = findViewById<TextView>(R.id.tvIdentityVerification)!!
    private val cbAgreeSMS get() = findViewById<CheckBox>(R.id.cbAgreeSMS)!!
    private val cbAgreeEmail get() = findViewById<CheckBox>(R.id.cbAgreeEmail)!!
    private val cbAgreePush get() = findViewById<CheckBox>(R.id.cbAgreePush)!!
    private val tvSave get() = findViewById<TextView>(R.id.tvSave)!!
    private val tvLogout get() = findViewById<TextView>(R.id.tvLogout)!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy so the injected factory is read only after super.onCreate.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory).get(MyPageViewModel::class.java)
    }

    /**
     * Built on first show, after the activity exists.
     */
    private val progressDialog by lazy { LoadingDialog(this) }

    // Whether the remaining time of a sent code is being asked for, once a second.
    private var countingDown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_page)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        subscribeToViewModel()
        // The page loads once the streams exist; SetupUserData then fills the fields through
        // showUser.
        viewModel.dispatchUiEvent(UiEvent.LoadMyPage)
    }

    /**
     * textChanges and checkedChanges emit the current value on subscribe, so the view model first
     * receives whatever the fields hold before loading, then the loaded values. The resend tap
     * sends the phone field's text and the verify tap sends the code field's text, both read at
     * tap time. The logout tap sends TappedPopupConfirm; TappedLogout is sent only from the
     * confirm popup's OK.
     */
    private fun subscribeToViewModel() {
        viewModel.run()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { render(it) }
            .addTo(disposables)

        // The form in the view model follows every field, so TappedSave reads what is shown.
        Observable.mergeArray(
            etCurrentPassword.textChanges().map { UiEvent.ChangeCurrentPasswordText(it.toString()) },
            etNewPassword.textChanges().map { UiEvent.ChangeNewPasswordText(it.toString()) },
            etNewConfirmPassword.textChanges().map { UiEvent.ChangeNewConfirmPasswordText(it.toString()) },
            etEmail.textChanges().map { UiEvent.ChangeEmailText(it.toString()) },
            etName.textChanges().map { UiEvent.ChangeUserNameText(it.toString()) },
            etPhoneNumber.textChanges().map { UiEvent.ChangePhoneNumberText(it.toString()) },
            cbAgreeSMS.checkedChanges().map { UiEvent.ChangeAgreeSMS(it) },
            cbAgreeEmail.checkedChanges().map { UiEvent.ChangeAgreeEmail(it) },
            cbAgreePush.checkedChanges().map { UiEvent.ChangeAgreePush(it) },
            tvPhoneAuthResend.clicks().map { UiEvent.TappedPhoneNumberAuthReSendButton(etPhoneNumber.text.toString()) },
            tvPhoneAuth.clicks().map { UiEvent.TappedPhoneNumberAuthButton(etAuthCode.text.toString()) },
            tvIdentityVerification.clicks().map { UiEvent.TappedUserIdentityVerification },
            tvSave.clicks().map { UiEvent.TappedSave },
            tvLogout.clicks().map { UiEvent.TappedPopupConfirm }
        ).subscribe { viewModel.dispatchUiEvent(it) }.addTo(disposables)
    }

    /**
     * Each ViewEffect maps to one view change and NoChanges does nothing. The two confirm popups
     * send TappedCancel when their cancel button is pressed.
     */
    private fun render(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.NoChanges -> Unit
            is ViewEffect.ShowProgress -> progressDialog.show()
            is ViewEffect.HideProgress -> progressDialog.dismiss()
            is ViewEffect.SetupUserData -> showUser(effect.data)
            is ViewEffect.SetupLoginTypeImageResource -> ivLoginType.setImageResource(effect.resId)
            is ViewEffect.SetupLoginTypeImageBackgroundResource -> ivLoginType.setBackgroundResource(effect.resId)
            is ViewEffect.SetupUserIdFieldVisibility -> llUserId.visibility = effect.visibility
            is ViewEffect.SetupUserPwFieldVisibility -> llUserPw.visibility = effect.visibility
            is ViewEffect.ShowErrorToast -> Toast.makeText(this, effect.resId, Toast.LENGTH_SHORT).show()
            is ViewEffect.ShowErrorPopup -> MaterialDialog.Builder(this)
                .content(effect.message)
                .positiveText(R.string.ok)
                .show()
            is ViewEffect.ShowConfirmPopup -> MaterialDialog.Builder(this)
                .content(R.string.my_page_logout_confirm)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> viewModel.dispatchUiEvent(UiEvent.TappedLogout) }
                .onNegative { _, _ -> viewModel.dispatchUiEvent(UiEvent.TappedCancel) }
                .show()
            is ViewEffect.ShowPhoneNumberAuthReSendConfirmPopup -> MaterialDialog.Builder(this)
                .content(getString(R.string.my_page_resend_confirm, effect.phoneNumber))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive { _, _ -> viewModel.dispatchUiEvent(UiEvent.TappedPhoneNumberAuthReSendConfirmButton(effect.phoneNumber)) }
                .onNegative { _, _ -> viewModel.dispatchUiEvent(UiEvent.TappedCancel) }
                .show()
            is ViewEffect.ShowPhoneNumberAuthSuccess -> {
                // A code was sent: its field shows, with the time left to enter it.
                llPhoneAuth.visibility = View.VISIBLE
                // Only one polling chain runs: a second success, such as after a resend, shows the
                // code field again but does not start another chain of checks.
                if (!countingDown) {
                    countingDown = true
                    // This first check starts the loop; each RefreshRemainTime answer sets the
                    // label and sends the next check.
                    viewModel.dispatchUiEvent(UiEvent.TappedRemainTimeCheck)
                }
            }
            is ViewEffect.RefreshRemainTime -> {
                tvRemainTime.text = getString(R.string.my_page_remain_time, effect.min, effect.sec)
                // Polling continues only while the view model keeps answering with
                // RefreshRemainTime; any other answer leaves no further check pending.
                viewModel.dispatchUiEvent(UiEvent.TappedRemainTimeCheck)
            }
            is ViewEffect.ShowPhoneAuthCodeSent -> {
                // The code's time is over, or it is verified: the count-down ends.
                countingDown = false
                // With countingDown cleared, the next ShowPhoneNumberAuthSuccess starts polling
                // again.
                tvRemainTime.text = ""
            }
            is ViewEffect.ShowPhoneNumberVerifySuccessPopup -> MaterialDialog.Builder(this)
                .content(effect.resId)
                .positiveText(R.string.ok)
                .show()
            is ViewEffect.ShowUserIdentityVerificationWebView -> CommonWebViewActivity.createInstance(this, effect.data)
            is ViewEffect.SetEnableBelnoVex -> BelnoVexManager.getInstance(this).enablePush(effect.shouldEnable, null)
            is ViewEffect.SaveSuccess -> {
                // The long toast is shown before finish and stays up after the screen closes.
                Toast.makeText(this, effect.message, Toast.LENGTH_LONG).show()
                finish()
            }
            is ViewEffect.SaveComplete -> finish()
        }
    }

    /**
     * tvUserId shows the e-mail as the id. Setting the texts fires textChanges, and a checkbox
     * whose state changes fires checkedChanges, so the view model's form takes the loaded values.
     * The identity verification button shows only while the user is unverified.
     */
    private fun showUser(user: User) {
        tvUserId.text = user.email
        etEmail.setText(user.email)
        etName.setText(user.name)
        etPhoneNumber.setText(user.phone)
        cbAgreeSMS.isChecked = user.isAgreeRecvSMS
        cbAgreeEmail.isChecked = user.isAgreeRecvEmail
        cbAgreePush.isChecked = user.isAgreeRecvPush
        tvIdentityVerification.visibility = if (user.isIdentityVerified) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the identity verification: the server's user says whether it went through.
        if (requestCode == CommonWebViewActivity.REQ_CODE_COMMON_WEB_VIEW) {
            // Reloaded whatever the result code is, so an abandoned verification also fetches the
            // user again.
            viewModel.dispatchUiEvent(UiEvent.LoadMyPage)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // Close is reported and the screen finishes at once, without waiting for an effect.
            viewModel.dispatchUiEvent(UiEvent.TappedClose)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
