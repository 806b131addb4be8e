/*
 * Shows a paged list of reviews for one menu, whose title and id arrive as intent extras, and lets
 * the user delete reviews after a confirmation dialog. onCreate reads both extras, builds the
 * toolbar and list, subscribes to the view model's loading, review-list and delete streams, then
 * requests the first page of 15 at offset 0. The view model's reviewList holds every review loaded
 * so far: each successful page is appended to it and the adapter is handed the whole list.
 * lastPosition asks for the next page at an offset equal to that list's size. All subscriptions go
 * into one CompositeDisposable that onDestroy clears.
 */
package com.solbenor.gcm.ui.pb.review

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.solbenor.gcm.R
import com.solbenor.gcm.app.dialog.LoadingDialog
import com.solbenor.gcm.image.Resource
import com.solbenor.gcm.model.review.Review
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.viewmodel.pb.PBReviewViewModel
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

class PBReviewActivity : AppCompatActivity(), PBReviewAdapter.ReviewClickListener {
    /**
     * These getters call findViewById on every access instead of caching the view, and the !!
     * throws if the layout lacks the id.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
    private val recyclerReviewList get() = findViewById<RecyclerView>(R.id.recyclerReviewList)!!
    private val tvReviewEmpty get() = findViewById<View>(R.id.tvReviewEmpty)!!
    private val pbReviewViewModel: PBReviewViewModel by lazy {
        ViewModelProviders.of(this@PBReviewActivity)
            .get(PBReviewViewModel::class.java)
    }

    /**
     * Assigned in onCreate before setupViews reads it for the toolbar title.
     */
    lateinit var menuName: String
    private lateinit var menuID: String

    private var progressDialog: LoadingDialog? = null
    private lateinit var pbReviewAdapter: PBReviewAdapter
    /**
     * Becomes true when the last successful page returned at least the requested page size of 15.
     */
    private var isPaging = false
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pbreview)

        if (intent != null) {
            // Both extras are required: a missing one makes !! throw, and menuID must also parse
            // as an Int because loadReviews calls toInt on it.
            menuName = intent.getStringExtra(EXTRA_MENU_TITLE)!!
            menuID = intent.getStringExtra(EXTRA_MENU_ID)!!
            setupViews()

            subscribeViewModel()
            loadReviews(0)
        } else {
            finish()
            return
        }
    }

    private fun subscribeViewModel() {
        // Subscriptions go into this activity's disposable, so they follow this activity's
        // lifetime rather than the view model's.
        pbReviewViewModel.loadingOB
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading ->
                if (isLoading) {
                    progressDialog?.show()
                } else {
                    progressDialog?.dismiss()
                }
            }.addTo(disposables)

        pbReviewViewModel.reviewListOB
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource: Resource<List<Review>> ->
                when {
                    resource.success -> {
                        // For example, a page of 15 sets this to true, while a page of 7 sets it
                        // to false.
                        isPaging = (resource.data?.size ?: 0) >= 15
                        pbReviewViewModel.reviewList?.addAll(resource.data.orEmpty())
                        // end is the total after appending, so it is 0 only when nothing was
                        // loaded before and this page is empty. A null reviewList gives null, not
                        // 0, and takes the else branch with 0.
                        val end = pbReviewViewModel.reviewList?.size

                        if (end == 0) {
                            //새로고침
                            (recyclerReviewList.adapter as PBReviewAdapter).setItem(
                                resource.data.orEmpty()
                            )
                            // When the list is empty, the adapter gets the empty page and the list
                            // scrolls back to the top.
                            recyclerReviewList.layoutManager?.scrollToPosition(0)
                        } else {
                            (recyclerReviewList.adapter as PBReviewAdapter).setItem(
                                pbReviewViewModel.reviewList?.toList().orEmpty(),
                                end ?: 0,
                                resource.data?.size ?: 0
                            )
                        }
                    }
                    resource.error -> {
                        resource.throwable?.let {
                            if (!TextUtils.isEmpty(it.message)) {
                                // A Snackbar appears only when the error has a non-empty message,
                                // so errors without a message are dropped silently.
                                Snackbar.make(recyclerReviewList, it.message ?: "", Snackbar.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }.addTo(disposables)

        pbReviewViewModel.reviewDeleteOB
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when {
                    it.success -> {
                        // Decides visibility from reviewList as the view model leaves it after the
                        // delete. A null list skips the empty state and gives the adapter an empty
                        // list.
                        if (pbReviewViewModel.reviewList != null && pbReviewViewModel.reviewList!!.isEmpty()) {
                            tvReviewEmpty.visibility = View.VISIBLE
                            recyclerReviewList.visibility = View.GONE
                        } else {
                            recyclerReviewList.visibility = View.VISIBLE
                            tvReviewEmpty.visibility = View.GONE

                            (recyclerReviewList.adapter as PBReviewAdapter).setItem(
                                pbReviewViewModel.reviewList.orEmpty()
                            )
                        }
                        Snackbar.make(recyclerReviewList, getString(R.string.removed), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    it.error -> {
                        it.throwable?.let {
                            if (!TextUtils.isEmpty(it.message)) {
                                Snackbar.make(recyclerReviewList, it.message ?: "", Snackbar.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }.addTo(disposables)
    }

    override fun onDestroy() {
        // Clearing before super stops stream callbacks from touching views while the activity is
        // being destroyed.
        disposables.clear()
        super.onDestroy()
    }

    private fun setupViews() {
        progressDialog = LoadingDialog(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = menuName

        val layoutManagerRecyclerViewShop = LinearLayoutManager(this)
        layoutManagerRecyclerViewShop.isSmoothScrollbarEnabled = true
        recyclerReviewList.layoutManager = layoutManagerRecyclerViewShop

        pbReviewAdapter = PBReviewAdapter(this)

        recyclerReviewList.adapter = pbReviewAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Nothing is deleted until the positive button is pressed; the neutral Cancel button only
     * closes the dialog.
     */
    override fun onClickReviewDelete(reviewId: String) {
        MaterialDialog.Builder(this)
            .content(getString(R.string.chefly_review_rewrite_impossible_and_remove))
            .contentGravity(GravityEnum.CENTER)
            .positiveText(getString(R.string.ok))
            .neutralText(getString(R.string.cancel))
            .onPositive {_, _ ->
                pbReviewViewModel.deleteReview(reviewId)
            }
            .show()
    }

    // Loads the next page, starting after the reviews already loaded
    override fun lastPosition(bufferPosition: Int) {
        // bufferPosition is ignored. With 30 reviews loaded this requests 15 starting at 30, and
        // with a null list it starts again at 0.
        loadReviews(pbReviewViewModel.reviewList?.size ?: 0)
    }

    private fun loadReviews(position: Int) {
        // Arguments are the menu id, the page size of 15 (the same number the isPaging check
        // compares against) and the offset.
        pbReviewViewModel.getReviewList(
            menuID.toInt(),
            15,
            position
        )
    }

    companion object {
        /**
         * Keys the launching intent must fill; onCreate reads both of them with !!.
         */
        const val EXTRA_MENU_TITLE = "extra_menu_title"
        const val EXTRA_MENU_ID = "extra_menu_id"
    }
}
