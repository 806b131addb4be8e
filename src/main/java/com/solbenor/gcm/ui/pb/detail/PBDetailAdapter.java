/*
 * Lays out a menu detail screen as a RecyclerView list with a fixed order. The rows are menu info
 * at 0, introduction at 1, a review title at 2, then one row per loaded review, then an optional
 * "more" row. getItemCount, getItemViewType and onBindViewHolder each derive this layout from the
 * same menu, so they must stay in step. View types are MenuViewType ordinals, and
 * onCreateViewHolder maps them back through the enum's factory. setItem must be called before the
 * list is laid out, because every path reads the menu and throws while it is unset.
 */
package com.solbenor.gcm.ui.pb.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;
import com.solbenor.gcm.model.review.Review;
import com.solbenor.gcm.model.schedule.Menu2;
import com.solbenor.gcm.ui.pb.adapter.IntroductionViewHolder;
import com.solbenor.gcm.ui.pb.adapter.PbMenuInfoViewHolder;
import com.solbenor.gcm.ui.pb.adapter.ReviewEmptyViewHolder;
import com.solbenor.gcm.ui.pb.adapter.ReviewMoreViewHolder;
import com.solbenor.gcm.ui.pb.adapter.ReviewViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PBDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Unset until setItem runs; any read before then throws UninitializedPropertyAccessException.
   */
  private Menu2 detailMenu;
  private final PBDetailAdapter.PbDetailAdapterListener listener;

  /**
   * Replaces the whole menu and redraws every row, with no per-row diffing.
   */
  public final void setItem(@NotNull Menu2 menu) {
    Intrinsics.checkParameterIsNotNull(menu, "menu");
    this.detailMenu = menu;
    this.notifyDataSetChanged();
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // The int comes from getItemViewType as an ordinal, and from() turns it back into the enum.
    MenuViewType menuViewType = MenuViewType.Companion.from(viewType);
    switch (menuViewType) {
      case MENU_INFO:
        PbMenuInfoViewHolder.Companion infoFactory = PbMenuInfoViewHolder.Companion;
        View infoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_menu_info, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(infoView, "LayoutInflater.from(pare\u2026menu_info, parent, false)");
        PBDetailAdapter.PbDetailAdapterListener infoListener = this.listener;
        Menu2 infoMenu = this.detailMenu;
        if (infoMenu == null) {
          Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
        }

        // The restaurant id is read from the menu current at creation time and passed to the
        // holder.
        String restaurantId = infoMenu.getRestaurantId();
        Intrinsics.checkExpressionValueIsNotNull(restaurantId, "detailMenu.restaurantId");
        return (RecyclerView.ViewHolder) (new PbMenuInfoViewHolder(infoView, infoListener, restaurantId));
      case MENU_INTRO:
        View introView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_menu_intro, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(introView, "LayoutInflater.from(pare\u2026enu_intro, parent, false)");
        return (RecyclerView.ViewHolder) (new IntroductionViewHolder(introView));
      case MENU_REVIEW_TITLE:
        // The title row uses ReviewEmptyViewHolder, which is bound later with the review list.
        View reviewTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_menu_review_title, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(reviewTitle, "LayoutInflater.from(pare\u2026iew_title, parent, false)");
        return (RecyclerView.ViewHolder) (new ReviewEmptyViewHolder(reviewTitle));
      case MENU_REVIEW:
        View reviewView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_menu_review, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(reviewView, "LayoutInflater.from(pare\u2026nu_review, parent, false)");
        PBDetailAdapter.PbDetailAdapterListener reviewListener = this.listener;
        Menu2 reviewMenu = this.detailMenu;
        if (reviewMenu == null) {
          Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
        }

        restaurantId = reviewMenu.getRestaurantId();
        Intrinsics.checkExpressionValueIsNotNull(restaurantId, "detailMenu.restaurantId");
        return (RecyclerView.ViewHolder) (new ReviewViewHolder(reviewView, reviewListener, restaurantId));
      case MENU_REVIEW_MORE:
        View moreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pb_menu_review_more, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(moreView, "LayoutInflater.from(pare\u2026view_more, parent, false)");
        PBDetailAdapter.PbDetailAdapterListener moreListener = this.listener;
        return (RecyclerView.ViewHolder) (new ReviewMoreViewHolder(moreView, moreListener));
      default:
        // Not reached in practice, because from() already throws for any value outside 0 to 4.
        throw new NoWhenBranchMatchedException();
    }
  }

  @Override
  public int getItemCount() {
    Menu2 menu = this.detailMenu;
    if (menu == null) {
      Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
    }

    // Reviews in the loaded list plus every enum constant except MENU_REVIEW, which is the three
    // fixed rows and the "more" row. This relies on the enum having exactly these five constants.
    int count = menu.getReviews().size();
    int viewTypeCount = MenuViewType.values().length;
    count += viewTypeCount - 1;
    menu = this.detailMenu;
    if (menu == null) {
      Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
    }

    // This is the menu's reported review count, not the loaded list size. It decides only whether
    // the "more" row appears.
    int reviewCount = menu.getReviewCount();
    int adjustment;
    // No "more" cell when there are at most three reviews
    if (reviewCount >= 0 && 3 >= reviewCount) {
      adjustment = -1;
    } else {
      adjustment = 0;
    }

    return count + adjustment;
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // The fixed rows sit at positions 0, 1 and 2, matching getItemViewType, so the casts match the
    // holders created for those types.
    if (position == 0) {
      PbMenuInfoViewHolder infoHolder = (PbMenuInfoViewHolder) holder;
      Menu2 infoMenu = this.detailMenu;
      if (infoMenu == null) {
        Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
      }

      infoHolder.bind(infoMenu);
    } else if (position == 1) {
      IntroductionViewHolder introHolder = (IntroductionViewHolder) holder;
      Menu2 introMenu = this.detailMenu;
      if (introMenu == null) {
        Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
      }

      introHolder.bind(introMenu);
    } else if (position == 2) {
      ReviewEmptyViewHolder titleHolder = (ReviewEmptyViewHolder) holder;
      Menu2 titleMenu = this.detailMenu;
      if (titleMenu == null) {
        Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
      }

      List<Review> reviews = titleMenu.getReviews();
      Intrinsics.checkExpressionValueIsNotNull(reviews, "detailMenu.reviews");
      titleHolder.bind(reviews);
    } else {
      // Offset past the three fixed rows, so position 3 binds review index 0.
      int reviewPosition = position - 3;
      Menu2 reviewMenu = this.detailMenu;
      if (reviewMenu == null) {
        Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
      }

      int reviewCount = reviewMenu.getReviews().size();
      ReviewViewHolder currentReviewHolder;
      int validPosition;
      // Positions past the loaded reviews can only be the trailing "more" row.
      if (reviewPosition < reviewCount) {
        currentReviewHolder = (ReviewViewHolder) holder;
        reviewMenu = this.detailMenu;
        if (reviewMenu == null) {
          Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
        }

        // Keeps the index from going negative, although positions below 3 never reach this branch.
        validPosition = Math.max(reviewPosition, 0);
        Object currentReview = reviewMenu.getReviews().get(validPosition);
        Intrinsics.checkExpressionValueIsNotNull(currentReview, "detailMenu.reviews[max(reviewIndex, 0)]");
        currentReviewHolder.bind((Review) currentReview);
      } else {
        ReviewMoreViewHolder moreViewHolder = (ReviewMoreViewHolder) holder;
        reviewMenu = this.detailMenu;
        if (reviewMenu == null) {
          Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
        }

        moreViewHolder.bind(reviewMenu);
      }
    }

  }

  @Override
  public int getItemViewType(int position) {
    int viewType;
    if (position == 0) {
      viewType = MenuViewType.MENU_INFO.ordinal();
    } else if (position == 1) {
      viewType = MenuViewType.MENU_INTRO.ordinal();
    } else if (position == 2) {
      viewType = MenuViewType.MENU_REVIEW_TITLE.ordinal();
    } else {
      int reviewPosition = position - 3;
      Menu2 menu = this.detailMenu;
      if (menu == null) {
        Intrinsics.throwUninitializedPropertyAccessException("detailMenu");
      }

      int reviewCount = menu.getReviews().size();
      if (reviewPosition < reviewCount) {
        viewType = MenuViewType.MENU_REVIEW.ordinal();
      } else {
        viewType = MenuViewType.MENU_REVIEW_MORE.ordinal();
      }
    }

    return viewType;
  }

  public PBDetailAdapter(@NotNull PBDetailAdapter.PbDetailAdapterListener pbDetailAdapterListener) {
    Intrinsics.checkParameterIsNotNull(pbDetailAdapterListener, "pbDetailAdapterListener");
    this.listener = pbDetailAdapterListener;
  }

  public interface PbDetailAdapterListener {

    void onClickMenuCell(int i);

    void onClickReviewCell(int i);

    void onClickReviewDelete(@NotNull String id, int i);

    void onClickReviewMoreCell(@NotNull String id);
  }

  /**
   * Ordinals serve as RecyclerView view types. Reordering the constants changes getItemViewType,
   * but from() still maps fixed numbers, so the two would disagree.
   */
  public static enum MenuViewType {
    MENU_INFO,
    MENU_INTRO,
    MENU_REVIEW_TITLE,
    MENU_REVIEW,
    MENU_REVIEW_MORE;

    public static final PBDetailAdapter.MenuViewType.MenuViewTypeFactory Companion = new PBDetailAdapter.MenuViewType.MenuViewTypeFactory();

    public static final class MenuViewTypeFactory {

      @NotNull
      public final PBDetailAdapter.MenuViewType from(int value) {
        try {
          Object viewType;
          switch (value) {
            case 0:
              viewType = MENU_INFO;
              break;
            case 1:
              viewType = MENU_INTRO;
              break;
            case 2:
              viewType = MENU_REVIEW_TITLE;
              break;
            case 3:
              viewType = MENU_REVIEW;
              break;
            case 4:
              viewType = MENU_REVIEW_MORE;
              break;
            default:
              throw new Exception();
          }

          return (MenuViewType) viewType;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
      }
    }
  }
}
