/*
 * Loads and deletes reviews through PBReviewRepository on the io scheduler, with no observeOn, and
 * reports to three PublishSubjects exposed as read-only Observables. Each call sends true to
 * loadingOB, then false and a success or error Resource when the request ends. Subscriptions join
 * compositeDisposable, which onCleared clears.
 */
package com.solbenor.gcm.viewmodel.pb

import androidx.lifecycle.ViewModel
import com.solbenor.gcm.image.Resource
import com.solbenor.gcm.model.pb.review.PBReviewRepository
import com.solbenor.gcm.model.request.UserManager
import com.solbenor.gcm.model.review.Review
import com.solbenor.gcm.util.addTo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PBReviewViewModel : ViewModel() {

    private val pbReviewRepository by lazy { PBReviewRepository() }

    /**
     * A PublishSubject keeps no past value, so an observer that subscribes after an emission
     * misses it.
     */
    private val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val reviewListSubject = PublishSubject.create<Resource<List<Review>>>()
    private val reviewDeleteSubject = PublishSubject.create<Resource<Int>>()

    val compositeDisposable = CompositeDisposable()

    /**
     * deleteReview removes the deleted review from this list by matching id, and leaves it
     * unchanged on failure.
     */
    var reviewList: ArrayList<Review>? = arrayListOf()

    val loadingOB: Observable<Boolean> get() = loadingSubject
    val reviewListOB: Observable<Resource<List<Review>>> get() = reviewListSubject
    val reviewDeleteOB: Observable<Resource<Int>> get() = reviewDeleteSubject

    fun getReviewList(page: Int, pageSize: Int, sortType: Int) {
        loadingSubject.onNext(true)

        val disposable = pbReviewRepository
            .getReviewList(page, pageSize, sortType)
            .subscribeOn(Schedulers.io())
            .subscribe { list, e1 ->
                loadingSubject.onNext(false)
                // A non-null e1 means the request failed, so an error Resource goes out instead of
                // the list.
                if (e1 != null) {
                    reviewListSubject.onNext(Resource.error(e1))
                } else {
                    reviewListSubject.onNext(Resource.success(list))
                }
            }

        disposable.addTo(compositeDisposable)
    }

    fun deleteReview(reviewId: String) {
        loadingSubject.onNext(true)

        val user = UserManager.fetchUser()
        val id = user.user.id

        val disposable = pbReviewRepository.deleteReview(id, reviewId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                loadingSubject.onNext(false)
                // find returns null when no review has this id, and remove(null) then leaves the
                // list unchanged.
                val delete = reviewList?.find { r -> r.id == reviewId }
                reviewList?.remove(delete)
                // The success Resource carries the id as an Int, so reviewId must be a decimal
                // number string.
                reviewDeleteSubject.onNext(Resource.success(reviewId.toInt()))
            }, { e ->
                loadingSubject.onNext(false)
                reviewDeleteSubject.onNext(Resource.error(e))
            })

        disposable.addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests but leaves the container usable.
        compositeDisposable.clear()
    }
}
