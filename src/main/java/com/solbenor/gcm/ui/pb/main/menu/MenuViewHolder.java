/*
 * Binds one menu image cell of a list. It fills text, tags, chef and rating views directly from
 * the item's MenuImageDisplayable, and it wires Rx streams for everything that depends on stored
 * data. Two async Realm queries feed those streams: one gives the stored user's adult flag and the
 * other gives the item's restaurant availability. The image blur, sold-out label, cart-button
 * visibility and item-click payload are all derived from these two queries. Every subscription,
 * plus the Realm-closing action, goes into a per-holder container that is cleared at the start of
 * each bind and registered with a container owned by the caller.
 */
package com.solbenor.gcm.ui.pb.main.menu;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.app.view.CustomAppCombatRatingBar;
import com.solbenor.gcm.image.AppConfig;
import com.solbenor.gcm.model.menu.MenuImageDisplayable;
import com.solbenor.gcm.model.menu.PbCell;
import com.solbenor.gcm.model.request.UserResponse;
import com.solbenor.gcm.model.schedule.Restaurant;
import com.solbenor.gcm.module.GlideFacade;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;
import com.solbenor.gcm.util.DisposableExtensionsKt;
import com.solbenor.gcm.util.RxCombiners;
import com.jakewharton.rxbinding2.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuViewHolder extends BaseViewHolder<PbCell> {
    // 뷰 조회 결과 캐시
    private HashMap<Integer, View> findViewCache;
    /**
     * Receives item clicks and cart-button clicks through the two dispatcher function references
     * built in each bind.
     */
    private final OnMenuClickListener listener;
    /**
     * Holds every subscription of the current bind plus the action that closes its Realms. It is
     * cleared, not disposed, at the start of each bind, so it stays usable for the next one.
     */
    private final CompositeDisposable disposables;
    /**
     * Container owned by the caller; each bind adds disposables to it, so disposing it also
     * disposes this holder's streams and closes its Realms.
     */
    private final CompositeDisposable parentDisposable;

    /**
     * 메뉴 아이템 클릭 및 장바구니 버튼 핸들링 리스너 인터페이스
     */
    public interface OnMenuClickListener {
        /**
         * 아이템 뷰 클릭 시 호출
         *
         * @param triple menuId, restaurantId, 성인 인증 필요 여부
         */
        void onClickedImageTypeItem(@NonNull Triple<String, String, Boolean> triple);

        /**
         * 장바구니 버튼 클릭 시 호출
         *
         * @param pair restaurantId, menuId
         */
        void onClickedCartButton(@NonNull Pair<String, String> pair);
    }

    /**
     * @param rootView         아이템 뷰
     * @param listener         메뉴 인터랙션 핸들링 리스너
     * @param parentDisposable 이 홀더의 구독을 함께 해제하는 상위 Disposable
     */
    public MenuViewHolder(@NonNull View rootView, @NonNull OnMenuClickListener listener, @NonNull CompositeDisposable parentDisposable) {
        super(rootView);
        this.listener = listener;
        this.parentDisposable = parentDisposable;
        // Created once per holder and reused across every bind of that holder.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onBindViewHolder(@NonNull final PbCell item, int position) {
        super.onBindViewHolder(item, position);

        // 리싸이클될 때 이전 구독 해제
        disposables.clear();
        // 상위 Disposable이 해제되면 함께 해제됨
        parentDisposable.add(disposables);
        // Other cell types return here after the clear, so streams from an earlier bind no longer
        // update this view, and none of the views below are touched.
        if (!(item instanceof PbCell.MenuImageCell)) return; // 아이템 타입 체크

        PbCell.MenuImageCell menuImageCell = (PbCell.MenuImageCell) item;
        final MenuImageDisplayable displayable = menuImageCell.getDisplayable(); // 뷰에 표시할 정보를 담고 있는 객체

        // Realm 준비
        final Realm userRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_USER()), restaurantRealm = Realm.getInstance(AppConfig.INSTANCE.getCONFIG_RESTAURANT());

        // UserResponse 로드 완료 이벤트 Observable 처리
        // adult check를 이용하기 위해 Rx로 변환
        final Observable<Boolean> isAdultUserStream = userRealm.where(UserResponse.class).findAllAsync().asFlowable()
                .filter(LoadedRealmPredicate.INSTANCE).toObservable().map(FirstUserAdultMapper.INSTANCE);

        // Restaurant 이용 가능 여부 스트림
        final Observable<Boolean> restaurantAvailableStream = restaurantRealm.where(Restaurant.class).equalTo("mId", displayable.getRestaurantId())
                .findAllAsync().asFlowable()
                .filter(LoadedRestaurantPredicate.INSTANCE)
                .toObservable()
                .map(RestaurantAvailableMapper.INSTANCE);

        // The restaurant stream above matches mId against the item's restaurant id, so when no
        // such restaurant is stored the mapper sees an empty result and emits false. Neither
        // stream emits until its filtered query has loaded.
        CustomAppCombatRatingBar ratingBar = (CustomAppCombatRatingBar) _$_findCachedViewById(R.id.menuRatingBar);
        ratingBar.setRatingStartProgressColorValue(displayable.getColor());

        // 구독 해제 시 Realm 닫기
        disposables.add(Disposables.fromAction(new CloseRealmAction(userRealm, restaurantRealm)));

        // 데이터 바인딩 코드
        // 아이템 뷰 rx 설정
        Observable<Object> itemClicks = RxView.clicks(itemView);

        // withLatestFrom drops clicks that arrive before isAdultUserStream has emitted once, so
        // taps made while the user query is loading reach no listener. Each later click is paired
        // with the most recent flag.
        Disposable clicksDisposable = itemClicks
                // 성인 인증이 필요한 경우 true
                .withLatestFrom(isAdultUserStream, new AdultCheckRequiredCombiner(displayable))
                .map(new Function<Boolean, Triple<String, String, Boolean>>() {
                    @Override
                    public Triple<String, String, Boolean> apply(@NonNull Boolean it) {
                        // The triple order is menuId, restaurantId, flag, matching
                        // OnMenuClickListener; the ids are read from item at click time.
                        return new Triple<>(((PbCell.MenuImageCell) item).getDisplayable().getMenuId(), ((PbCell.MenuImageCell) item).getDisplayable().getRestaurantId(),
                                it);
                    }
                }).subscribe(new ClickConsumer(new ImageTypeClickDispatcher(listener)));
        // Added to the per-bind container, so the clear at the start of the next bind stops this
        // click stream.
        DisposableExtensionsKt.addTo(clicksDisposable, this.disposables);

        // 이미지 설정 구독
        Disposable imageDisposable = isAdultUserStream
                .map(new AdultCheckRequiredPredicate(displayable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuImageConsumer(displayable, this, item));
        // observeOn comes before subscribe because MenuImageConsumer touches views, and the image
        // reloads on every later emission of the user flag.
        DisposableExtensionsKt.addTo(imageDisposable, this.disposables);

        // 텍스트 표현
        TextView menuNameText = (TextView) _$_findCachedViewById(R.id.menuNameText);
        menuNameText.setText(displayable.getMenuName());
        // The description is shown and filled only when the displayable asks for it; otherwise it
        // is GONE and keeps whatever text it had.
        if (displayable.getMenuDescVisibility()) {
            AppCompatTextView menuDescText = (AppCompatTextView) _$_findCachedViewById(R.id.menuDescText);
            menuDescText.setVisibility(View.VISIBLE);
            menuDescText = (AppCompatTextView) _$_findCachedViewById(R.id.menuDescText);
            menuDescText.setText(displayable.getMenuDesc());
        } else {
            AppCompatTextView menuDescText = (AppCompatTextView) _$_findCachedViewById(R.id.menuDescText);
            menuDescText.setVisibility(View.GONE);
        }
        if (displayable.getMenuOriginPriceVisibility()) {
            AppCompatTextView menuOriginPriceText = (AppCompatTextView) _$_findCachedViewById(R.id.menuOriginPriceText);
            menuOriginPriceText.setVisibility(View.VISIBLE);
            menuOriginPriceText = (AppCompatTextView) _$_findCachedViewById(R.id.menuOriginPriceText);
            // OR keeps any paint flags already set and adds strike-through, so repeated binds
            // leave the flag set once and change nothing else.
            menuOriginPriceText.setPaintFlags(menuOriginPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            menuOriginPriceText = (AppCompatTextView) _$_findCachedViewById(R.id.menuOriginPriceText);
            menuOriginPriceText.setText(displayable.getMenuOriginPriceText(menuOriginPriceText.getContext()));
        } else {
            AppCompatTextView menuOriginPriceText = (AppCompatTextView) _$_findCachedViewById(R.id.menuOriginPriceText);
            menuOriginPriceText.setVisibility(View.GONE);
        }

        AppCompatTextView menuPriceText = (AppCompatTextView) _$_findCachedViewById(R.id.menuPriceText);
        menuPriceText.setText(displayable.getMenuPriceText(menuPriceText.getContext()));

        // Each tag toggles independently between VISIBLE and GONE, so any mix of discount,
        // popularity and new tags can show at once.
        TextView menuTagDiscount = (TextView) _$_findCachedViewById(R.id.menuTagDiscount);
        menuTagDiscount.setVisibility(displayable.getDiscountTagVisibility() ? View.VISIBLE : View.GONE);
        TextView menuTagPopularity = (TextView) _$_findCachedViewById(R.id.menuTagPopularity);
        menuTagPopularity.setVisibility(displayable.getPopularTagVisibility() ? View.VISIBLE : View.GONE);
        TextView menuTagNew = (TextView) _$_findCachedViewById(R.id.menuTagNew);
        menuTagNew.setVisibility(displayable.getNewTagVisibility() ? View.VISIBLE : View.GONE);

        // Only visibility is set here; this bind does not change the text of menuLeftCountText.
        TextView menuLeftCount = (TextView) _$_findCachedViewById(R.id.menuLeftCountText);
        menuLeftCount.setVisibility(displayable.getStockWarningVisibility() ? View.VISIBLE : View.GONE);

        if (displayable.getChefNameVisibility()) {
            TextView chefNameText = (TextView) _$_findCachedViewById(R.id.chefNameText);
            chefNameText.setVisibility(View.VISIBLE);
            chefNameText = (TextView) _$_findCachedViewById(R.id.chefNameText);
            chefNameText.setText(displayable.getChefName());
        } else {
            TextView chefNameText = (TextView) _$_findCachedViewById(R.id.chefNameText);
            chefNameText.setVisibility(View.GONE);
        }

        // The chef image shows the placeholder while loading and chef_empty_c if the load fails.
        if (displayable.getChefImageVisibility()) {
            CircleImageView chefProfileImage = (CircleImageView) _$_findCachedViewById(R.id.chefProfileImage);
            chefProfileImage.setVisibility(View.VISIBLE);
            chefProfileImage = (CircleImageView) _$_findCachedViewById(R.id.chefProfileImage);
            GlideFacade.with(chefProfileImage.getContext()).load(displayable.getChefImageUrl())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.chef_empty_c)
                    .into((CircleImageView) _$_findCachedViewById(R.id.chefProfileImage));
        } else {
            CircleImageView chefProfileImage = (CircleImageView) _$_findCachedViewById(R.id.chefProfileImage);
            // INVISIBLE, unlike GONE, keeps the chef image's space in the layout.
            chefProfileImage.setVisibility(View.INVISIBLE);
        }

        // When hidden, the rating bar uses INVISIBLE so its space stays, while the count text uses
        // GONE and collapses.
        if (displayable.getRatingVisibility()) {
            ratingBar = (CustomAppCombatRatingBar) _$_findCachedViewById(R.id.menuRatingBar);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar = (CustomAppCombatRatingBar) _$_findCachedViewById(R.id.menuRatingBar);
            ratingBar.setRating(displayable.getRatingAvg());
            TextView ratingCountText = (TextView) _$_findCachedViewById(R.id.menuRatingCountText);
            ratingCountText.setVisibility(View.VISIBLE);
            ratingCountText = (TextView) _$_findCachedViewById(R.id.menuRatingCountText);
            ratingCountText.setText(displayable.getRatingTotalCountText(ratingCountText.getContext()));
        } else {
            ratingBar = (CustomAppCombatRatingBar) _$_findCachedViewById(R.id.menuRatingBar);
            ratingBar.setVisibility(View.INVISIBLE);
            TextView ratingCountText = (TextView) _$_findCachedViewById(R.id.menuRatingCountText);
            ratingCountText.setVisibility(View.GONE);
        }

        // 장바구니 추가 버튼 표시 여부
        Observable<Integer> cartAddVisibilityStream = RxCombiners.INSTANCE.combineLatest(isAdultUserStream, restaurantAvailableStream,
                new CartAddVisibilityCombiner(displayable))
                .observeOn(AndroidSchedulers.mainThread()).map(CartAddVisibilityMapper.INSTANCE);
        // Each combined pair of flags goes through CartAddVisibilityCombiner and then the mapper.
        // For example, an unsold item with no adult check at an available restaurant maps to 0
        // (VISIBLE), while the same item at an unavailable restaurant maps to 8 (GONE).
        Disposable cartAddDisposable = cartAddVisibilityStream
                .subscribe(new ClickConsumer(new CartAddVisibilityBinder((ImageView) _$_findCachedViewById(R.id.cartAddImage))));
        DisposableExtensionsKt.addTo(cartAddDisposable, this.disposables);

        // 품절 정보 표시
        Observable<Integer> soldOutVisibilityStream = isAdultUserStream.map(new SoldOutPredicate<Boolean, Boolean>(displayable)).map(ToVisibilityMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());

        // The adult flag only triggers re-evaluation here. SoldOutPredicate decides from the item
        // and the flag, and ToVisibilityMapper turns the result into 0 or 8 before the switch to
        // the main thread.
        Disposable soldOutDisposable = soldOutVisibilityStream.
                subscribe(new ClickConsumer(new SoldOutVisibilityBinder((TextView) _$_findCachedViewById(R.id.soldOutTextView))));
        DisposableExtensionsKt.addTo(soldOutDisposable, this.disposables);

        // 장바구니 추가 클릭 스트림
        Observable<Pair<String, String>> cartAddClicks = RxView.clicks((ImageView) _$_findCachedViewById(R.id.cartAddImage))
                .map(new Function<Object, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(@NonNull Object it) {
                        return new Pair<>(((PbCell.MenuImageCell) item).getDisplayable().getRestaurantId(), ((PbCell.MenuImageCell) item).getDisplayable().getMenuId());
                    }
                });
        // The pair is restaurantId then menuId, the reverse of the id order in the item-click
        // triple.
        Disposable cartAddClickDisposable = cartAddClicks
                .subscribe(new ClickConsumer(new CartButtonClickDispatcher((listener))));
        DisposableExtensionsKt.addTo(cartAddClickDisposable, this.disposables);

    }

    /**
     * Empties the id cache, so later lookups search the container view again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Finds a view by id, creating the cache map on first use and storing each lookup result.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            // With no container view, returns null and caches nothing.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            // A missing id stores null, and the get above treats null as absent, so that id is
            // searched again on each call.
            findViewCache.put(id, view);
        }
        return view;
    }


    public static final int BLUR_RADIUS = 60;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
