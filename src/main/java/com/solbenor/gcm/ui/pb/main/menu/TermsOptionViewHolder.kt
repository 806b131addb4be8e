/*
 * Shows the footer cell of a menu list as one TextView with tappable terms and privacy links, plus
 * an account-removal link when a user is stored, and reports taps to the TermsListener. On bind it
 * opens the user Realm and watches the stored UserResponse results. Once they are loaded, it
 * passes the first user's id (or an empty string) and the terms TextView to setupTermsOption on
 * the main thread. The subscription and a Realm-closing action share a per-holder
 * CompositeDisposable that is also held by the parent's, so disposing either ends the subscription
 * and closes the Realm.
 */
package com.solbenor.gcm.ui.pb.main.menu

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.solbenor.gcm.R
import com.solbenor.gcm.image.AppConfig
import com.solbenor.gcm.model.menu.PbCell
import com.solbenor.gcm.model.request.UserResponse
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.util.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmResults

class TermsOptionViewHolder(itemView: View,
                            private val parentDisposable : CompositeDisposable,
                            private val delegate: TermsListener) : BaseViewHolder<PbCell>(itemView) {


    interface TermsListener {
        fun onTappedTermsService()
        fun onTappedTermsPrivacy()
        fun onTappedWithdraw(userId : String)
    }

    private val disposables = CompositeDisposable()


    override fun onBindViewHolder(item: PbCell, position: Int) {

        super.onBindViewHolder(item, position)
        // Other cell types subscribe to nothing and open no Realm.
        if (item !is PbCell.FooterCell) return

        // Clearing disposes the previous bind's subscription and runs its RealmCloser, so each
        // rebind leaves at most one Realm instance open for this holder.
        disposables.clear()
        parentDisposable.add(disposables)

        val weakRealm = Realm.getInstance(AppConfig.CONFIG_USER)

        // asFlowable emits again whenever the stored users change, so the footer text is rebuilt
        // on each change. With no stored user the id becomes "", which setupTermsOption treats as
        // logged out.
        weakRealm.where(UserResponse::class.java).findAll().asFlowable()
                .filter(LoadedRealmFilter)
                .map { result ->
                    val user = result.getOrNull(0)
                    (user?.id ?: "") to containerView!!.findViewById<TextView>(R.id.terms)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupTermsOption)
                .addTo(disposables)

        // closes the user realm once the bound subscriptions are disposed
        disposables.add(Disposables.fromAction(RealmCloser(weakRealm)))
    }

    private fun setupTermsOption(item : Pair<String, TextView>) {

        val userId = item.first
        val textView = item.second

        val termsOptionLinkBuilder = SpannableStringBuilder()
        val context = textView.context
        val termsStr = context.getString(R.string.title_activity_terms)
        val privacyStr = context.getString(R.string.title_activity_privacy_policy)
        // An empty id means logged out; it selects the shorter text and drops the withdraw link.
        val isLogin = !userId.isEmpty()

        if (userId.isEmpty()) {
            termsOptionLinkBuilder.append(context.getString(R.string.terms_option_no_login))
        }
        else {
            termsOptionLinkBuilder.append(context.getString(R.string.terms_option_login))
        }

        // Span offsets are looked up in a plain copy of the chosen text. The first occurrence of
        // each title is linked; for example, a title found at 12 with length 6 gets a span
        // covering 12 to 18.
        val finalText = termsOptionLinkBuilder.toString()

        val index = finalText.indexOf(termsStr)
        termsOptionLinkBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                delegate.onTappedTermsService()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xff9a9a9a.toInt()
                ds.isUnderlineText = false
            }
        }, index, index + termsStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val index2 = finalText.indexOf(privacyStr)
        termsOptionLinkBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                delegate.onTappedTermsPrivacy()

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xff9a9a9a.toInt()
                ds.isUnderlineText = false
            }
        }, index2, index2 + privacyStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The withdraw link exists only when logged in, and its tap hands the bound userId to the
        // delegate.
        if (isLogin) {

            val withdrawStr = context.getString(R.string.remove_my_account)
            val index3 = finalText.indexOf(withdrawStr)
            termsOptionLinkBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    delegate.onTappedWithdraw(userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xff9a9a9a.toInt()
                    ds.isUnderlineText = false
                }
            }, index3, index3 + withdrawStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()

        textView.text = termsOptionLinkBuilder
        // A transparent highlight hides the background that would otherwise flash over a pressed
        // link.
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * This drops emissions made before the query has loaded or after the results were invalidated.
     */
    private object LoadedRealmFilter : Predicate<RealmResults<UserResponse>> {
        override fun test(response: RealmResults<UserResponse>): Boolean {
            return response.isLoaded && response.isValid
        }
    }

    /**
     * The null and isClosed checks make a second run, or a Realm already closed elsewhere, do
     * nothing.
     */
    private class RealmCloser(private val realm: Realm?) : Action {

        override fun run() {
            if (realm != null && !realm.isClosed) {
                realm.close()
            }
        }
    }
}
