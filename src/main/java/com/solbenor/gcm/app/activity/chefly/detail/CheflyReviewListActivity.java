/*
 * Shows the reviews of one menu item in pages, lets the signed-in user delete their own reviews,
 * and tells the caller through the activity result that something changed. createInstance starts
 * the screen for a result with the menu id and title. onCreate builds the list and requests offset
 * 0. Downward scrolling calls loadMoreIfNeeded, which requests the next offset. The loadingReviews
 * and allReviewsLoaded flags keep it to one request at a time and stop it after a short page.
 * Deletion goes through a confirm dialog and a DELETE request, then removes the row locally and
 * sets the result.
 */
package com.solbenor.gcm.app.activity.chefly.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.view.recyclerView.BaseRecyclerAdapter;
import com.solbenor.gcm.app.view.recyclerView.RecyclerViewEmptySupport;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.ApiError;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.request.User;
import com.solbenor.gcm.model.request.UserManager;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.network.ApiHelper;
import com.solbenor.gcm.network.GsonRequest;
import com.solbenor.gcm.network.RequestManager;
import com.solbenor.gcm.util.DisplayUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheflyReviewListActivity extends BaseActivity {
    /**
     * The mask keeps the request code between 0 and 255 whatever the class hash code is.
     */
    public static final int REQ_CODE_REVIEW = CheflyReviewListActivity.class.hashCode() & 0xFF;
    public static final String EXTRA_MENU_ID = "extra_menu_id";
    public static final String EXTRA_MENU_TITLE = "extra_menu_title";

    public static final String EXTRA_REVIEW_CHANGED = "extra_review_changed";

    /**
     * Page size sent as the limit. A response shorter than this marks the last page.
     */
    private static final int LIMIT = 15;

    private RecyclerViewEmptySupport reviewList;
    private ReviewAdapter reviewAdapter;
    private List<Review> reviews;

    private String menuId;
    private String menuTitle;

    private View emptyView;

    /**
     * Once true, no more pages are requested and any later page response is dropped.
     */
    private boolean allReviewsLoaded = false;

    /**
     * True from enqueue until a success or error callback, which blocks duplicate page requests.
     */
    private boolean loadingReviews = false;

    /**
     * Makes the result intent get set only on the first successful deletion.
     */
    private boolean reviewChanged = false;

    public static void createInstance(Activity activity, String menuId, String menuTitle) {
        Intent intent = new Intent(activity, CheflyReviewListActivity.class);
        intent.putExtra(EXTRA_MENU_ID, menuId);
        intent.putExtra(EXTRA_MENU_TITLE, menuTitle);
        activity.startActivityForResult(intent, REQ_CODE_REVIEW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null) {
            menuId = intent.getStringExtra(EXTRA_MENU_ID);
            menuTitle = intent.getStringExtra(EXTRA_MENU_TITLE);
        }

        // Without a menu id no request URL can be built, so the activity closes before any layout
        // is inflated.
        if (TextUtils.isEmpty(menuId)) {
            finish();
            return;
        }
        
        setContentView(R.layout.activity_chefly_review_list);

        // The action bar here is the toolbar that BaseActivity's setContentView installs from this
        // layout.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(menuTitle);

        reviews = new ArrayList<>();
        // The adapter keeps this same list instance, so appending to reviews and notifying the
        // adapter is enough to show new rows.
        reviewAdapter = new ReviewAdapter(reviews);
        emptyView = findViewById(R.id.review_empty_view);
        reviewList = (RecyclerViewEmptySupport) findViewById(R.id.chefly_review_list_recycler_view);
        reviewList.addOnScrollListener(scrollListener);

        LinearLayoutManager mgr = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mgr.setSmoothScrollbarEnabled(true);
        reviewList.setLayoutManager(mgr);
        reviewList.setAdapter(reviewAdapter);

        loadReviews(0);
    }

    /**
     * Fetches one page of menu_review for menuId. The offset is the number of reviews already
     * held, so the pages follow on from each other.
     */
    private void loadReviews(int offset) {
        String url = ApiHelper.getPBRestaurantPath()
                .appendPath("menu_review")
                .appendQueryParameter("menu_id", menuId)
                .appendQueryParameter("limit", String.valueOf(LIMIT))
                .appendQueryParameter("offset", String.valueOf(offset))
                .build()
                .toString();

        GsonRequest<Review[]> request = new GsonRequest<>(Request.Method.GET, url, new TypeToken<Review[]>() {}.getType(),
                ApiHelper.createHeadersWithToken(),
                new Response.Listener<Review[]>() {
                    @Override
                    public void onResponse(Review[] response) {
                        // Completion is signalled to the adapter on success and on error alike,
                        // matching the onLazyLoadStart call made after enqueue.
                        reviewAdapter.onLazyLoadComplete();
                        loadingReviews = false;

                        if (allReviewsLoaded)
                            return;

                        // With a limit of 15, a page of 15 leaves more loading possible and a page
                        // of 7 ends paging. If the total is an exact multiple of 15, one more
                        // request returns 0 rows and sets the flag.
                        if (response.length < LIMIT) {
                            allReviewsLoaded = true;
                        }

                        int offset = reviews.size();
                        Collections.addAll(reviews, response);
                        // The first page refreshes everything and scrolls to the top. Later pages
                        // insert a range, for example 15 rows held plus 15 new inserts at 15 with
                        // count 15.
                        if (offset == 0) {
                            reviewAdapter.notifyDataSetChanged();
                            reviewList.getLayoutManager().scrollToPosition(0);
                        } else {
                            reviewAdapter.notifyItemRangeInserted(offset, response.length);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                reviewAdapter.onLazyLoadComplete();
                // On error the loading flag is cleared but allReviewsLoaded stays false, so the
                // next downward scroll retries the same offset.
                loadingReviews = false;
            }
        }, AppConfig.INSTANCE.getREALM_GSON());

        // Set before enqueueing, so scroll events that arrive before the response cannot start a
        // second request.
        loadingReviews = true;
        RequestManager.getInstance(this).addToRequestQueue(request);

        reviewAdapter.onLazyLoadStart();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls (positive dy) can trigger loading.
            if(dy > 0) loadMoreIfNeeded();
        }
    };

    // Loads the next page once the list is scrolled close to its end.
    private void loadMoreIfNeeded() {
        if (reviewList == null || allReviewsLoaded || loadingReviews)
            return;

        // With no reviews held, scrolling never requests more. Only the initial load in onCreate
        // runs.
        if (reviews.size() > 0) {
            int visibleCount = reviewList.getLayoutManager().getChildCount();
            int totalCount = reviewList.getLayoutManager().getItemCount();
            int pastVisibleCount = ((LinearLayoutManager) reviewList.getLayoutManager()).findFirstVisibleItemPosition();
            // Prefetches when fewer than 10 rows remain below the visible ones. With 30 rows, 5
            // visible and first visible index 16, 21 >= 20 triggers a load. No second request is
            // made while one is in flight.
            if (visibleCount + pastVisibleCount >= totalCount - 10) {
                loadReviews(reviews.size());
            }
        }
    }

    /**
     * All rows report view type 0. Holders of any other type are bound by BaseRecyclerAdapter.
     */
    class ReviewAdapter extends BaseRecyclerAdapter {
        private List<Review> reviews;
        /**
         * Read once at construction and stays null when there is no signed-in user, which hides
         * every delete button.
         */
        private User user;

        public ReviewAdapter(List<Review> reviews) {
            UserResponse userResponse = UserManager.fetchUser();
            if (userResponse != null && userResponse.getUser() != null) {
                this.user = userResponse.getUser();
            }
            this.reviews = reviews;
        }

        private Review getReview(int position) {
            return reviews.get(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chefly_review, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (holder.getItemViewType() == 0) {
                ReviewViewHolder reviewHolder = (ReviewViewHolder) holder;
                reviewHolder.setItem(getReview(position));
                reviewHolder.getDeleteReviewView().setOnClickListener(deleteClickListener);
                // The tag carries the row position so the shared deleteClickListener knows which
                // review to delete. Rebinding a recycled holder overwrites it.
                reviewHolder.getDeleteReviewView().setTag(position);
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getOriginalItemViewType(int position) {
            return 0;
        }

        @Override
        public int getOriginalItemCount() {
            return reviews.size();
        }

        public class ReviewViewHolder extends BaseViewHolder {
            private TextView writerName;
            private TextView writeDate;
            private RatingBar ratingBar;
            private TextView reviewText;
            private View deleteButton;
            private LinearLayout replyContainer;

            public ReviewViewHolder(View v) {
                super(v);
                writerName = (TextView) v.findViewById(R.id.review_writer_name);
                writeDate = (TextView) v.findViewById(R.id.review_write_date);
                ratingBar = (RatingBar) v.findViewById(R.id.rating_bar);
                reviewText = (TextView) v.findViewById(R.id.review_review_text);
                deleteButton = v.findViewById(R.id.review_delete);
                replyContainer = (LinearLayout) v.findViewById(R.id.review_reply_view);
            }

            public void setItem(Review item) {
                writerName.setText(item.getUserId());
                writeDate.setText(item.getDate());
                ratingBar.setRating(item.getRating());
                ratingBar.setVisibility(item.getRating() > 0 ? View.VISIBLE : View.GONE);
                // The delete button appears only when the signed-in user's id equals the review's
                // getUserIdx.
                deleteButton.setVisibility(user != null && user.getId().equals(item.getUserIdx()) ? View.VISIBLE : View.GONE);
                reviewText.setText(item.getComment());

                List<Review.ReviewReply> reply = item.getReply();
                if (reply != null && reply.size() != 0) {
                    replyContainer.setVisibility(View.VISIBLE);
                    // Holders are recycled, so reply views from an earlier review are removed
                    // before these are added.
                    replyContainer.removeAllViews();
                    for (Review.ReviewReply replyObject : reply) {
                        View viewReply = LayoutInflater.from(replyContainer.getContext()).inflate(R.layout.row_review_reply, null);
                        TextView name = (TextView) viewReply.findViewById(R.id.review_reply_name);
                        TextView date = (TextView) viewReply.findViewById(R.id.review_reply_date);
                        TextView replyText = (TextView) viewReply.findViewById(R.id.review_reply_text);

                        // A getFrom of 0 picks one icon, and any other value picks the other.
                        name.setCompoundDrawablesWithIntrinsicBounds(replyObject.getFrom() == 0 ? R.mipmap.comment : R.mipmap.comment_cf, 0, 0, 0);
                        name.setText(replyObject.getAuthor());
                        date.setText(replyObject.getDate());
                        replyText.setText(replyObject.getText());

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Adds a 10dp gap, converted to pixels, below each reply.
                        params.bottomMargin = DisplayUtils.convertDipToPx(10);
                        replyContainer.addView(viewReply, params);
                    }
                } else {
                    replyContainer.setVisibility(View.GONE);
                }
            }

            public View getDeleteReviewView() {
                return deleteButton;
            }
        }
    }

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.review_delete) {
                // Reads the position stored by onBindViewHolder.
                int position = (int) v.getTag();
                confirmDeleteReview(position);
            }
        }
    };

    /**
     * Asks for confirmation. On OK it sends DELETE to the user's menu_review path with the review
     * id. While the request runs a progress dialog is shown, and both callbacks dismiss it.
     */
    private void confirmDeleteReview(final int position) {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.chefly_review_rewrite_impossible_and_remove))
                .contentGravity(GravityEnum.CENTER)
                .positiveText(getString(R.string.ok))
                .neutralText(getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        User user = UserManager.fetchUser().getUser();
                        // With no user object nothing is sent and no progress dialog appears.
                        if (user == null)
                            return;

                        String id = reviews.get(position).getId();
                        String url = ApiHelper.getUserPath().appendPath(user.getId())
                                .appendPath("menu_review")
                                .appendPath(id)
                                .build()
                                .toString();
                        GsonRequest<ApiError> request = new GsonRequest<>(Request.Method.DELETE, url, ApiError.class,
                                ApiHelper.createHeadersWithToken(),
                                new Response.Listener<ApiError>() {
                                    @Override
                                    public void onResponse(ApiError response) {
                                        dismissProgressDialog();

                                        // Removes by the position captured when the dialog opened,
                                        // not by review id.
                                        reviews.remove(position);
                                        // The empty view is attached and shown only when the last
                                        // review has been deleted. Otherwise it is detached and
                                        // hidden.
                                        if (reviews.size() == 0) {
                                            reviewList.setEmptyView(emptyView);
                                            emptyView.setVisibility(View.VISIBLE);
                                        } else {
                                            reviewList.setEmptyView(null);
                                            emptyView.setVisibility(View.GONE);
                                        }
                                        reviewAdapter.notifyDataSetChanged();

                                        // The result intent is set once with EXTRA_REVIEW_CHANGED
                                        // true. Later deletions leave it as it is.
                                        if (!reviewChanged) {
                                            reviewChanged = true;
                                            Intent intent = new Intent();
                                            intent.putExtra(EXTRA_REVIEW_CHANGED, reviewChanged);
                                            setResult(RESULT_OK, intent);
                                        }

                                        Snackbar.make(reviewList, getString(R.string.removed), Snackbar.LENGTH_SHORT).show();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dismissProgressDialog();
                                ApiError apiError = ApiError.parseError(ApiError.class, error);
                                // A message is shown only if the error body parses and holds a
                                // non-empty message. Otherwise the failure passes silently.
                                if (apiError != null && apiError.getError() != null && !TextUtils.isEmpty(apiError.getError().getMessage())) {
                                    Snackbar.make(reviewList, apiError.getError().getMessage(), Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        });

                        RequestManager.getInstance(CheflyReviewListActivity.this).addToRequestQueue(request);

                        // Shown after the request is queued. The success and error callbacks each
                        // close it with dismissProgressDialog.
                        showProgressDialog();
                    }
                })
                .show();
    }
}
