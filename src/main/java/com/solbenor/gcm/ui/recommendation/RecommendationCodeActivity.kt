/*
 * Connects the recommendation-code screen to RecommendCodeViewModel in a loop: view events go in
 * through dispatchUiEvent and results come back out of run(). A text edit becomes a reset event,
 * and a tap on the register text becomes either an empty-code event or a send event carrying the
 * trimmed code. Results clear or set the input error, show or hide the loading dialog, and open
 * dialogs for errors or for a finished registration. Dismissing the finished-registration dialog
 * closes the screen. Both subscriptions are added to the activity's disposables.
 */
package com.solbenor.gcm.ui.recommendation

import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.di.usecase.RecommendCodeViewModel
import com.solbenor.gcm.di.usecase.RecommendCodeViewModel.Result
import com.solbenor.gcm.di.usecase.RecommendCodeViewModel.UiEvent
import com.solbenor.gcm.ui.common.activity.BaseActivity
import com.solbenor.gcm.util.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Enter a friend's recommendation code: the code goes to the server for the signed-in user, and
 * its answer (registered, or why not) is shown in a dialog.
 */
class RecommendationCodeActivity : BaseActivity() {
    /**
     * These getters look the view up on every access and throw if it is missing, so they only work
     * after setContentView.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val textInputLayout get() = findViewById<TextInputLayout>(R.id.textInputLayout)!!
    private val editRecommendationCode get() = findViewById<EditText>(R.id.editRecommendationCode)!!
    private val tvResister get() = findViewById<TextView>(R.id.tvResister)!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is first read inside subscribeToViewModel; it must be injected by then,
     * or the lateinit access throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory).get(RecommendCodeViewModel::class.java)
    }

    /**
     * Created once, so show and dismiss always act on the same dialog.
     */
    private val progressDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommendation_code)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Called after setContentView because both subscriptions read views from the layout.
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // The request's results arrive on the io thread.
        viewModel.run()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is Result.ClearErrorsResult -> textInputLayout.error = null
                    is Result.EditTextEmpty -> textInputLayout.error = getString(it.resourceId)
                    is Result.SubmittingResult -> progressDialog.show()
                    is Result.SubmitFinishedResult -> progressDialog.dismiss()
                    is Result.ShowError -> MaterialDialog.Builder(this)
                        .content(it.message)
                        .positiveText(it.positiveId)
                        .show()
                    is Result.FinishResister -> MaterialDialog.Builder(this)
                        .content(it.content)
                        .positiveText(it.positive)
                        .dismissListener { finish() }
                        .show()
                }
            }.addTo(disposables)

        // skipInitialValue drops the text emitted on subscribe, so a reset is dispatched only for
        // real edits.
        Observable.merge(
            editRecommendationCode.textChanges().skipInitialValue().map { UiEvent.ResetEvent },
            tvResister.clicks().map {
                // The code is trimmed before the check, so "  " counts as empty and "AB12 " is
                // sent as "AB12".
                val code = editRecommendationCode.text.toString().trim()
                if (code.isEmpty()) UiEvent.EmptyCodeSubmitEvent else UiEvent.SendResister(code)
            }
        ).subscribe { viewModel.dispatchUiEvent(it) }.addTo(disposables)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow enabled in onCreate closes the screen.
        if (item?.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
