/*
 * Holds the item view for a CouponCellType cell and adds no binding of its own. Its only logic is
 * a lazily created id-to-view cache searched within getContainerView().
 */
package com.solbenor.gcm.ui.coupon.item;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.solbenor.gcm.model.coupon2.CouponCellType;
import com.solbenor.gcm.ui.common.base.BaseViewHolder;

import java.util.HashMap;

public final class CouponEmptyViewHolder extends BaseViewHolder<CouponCellType> {
   /**
    * Created on the first lookup and emptied by _$_clearFindViewByIdCache.
    */
   private HashMap viewCache29;

   public CouponEmptyViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this.viewCache29 != null) {
         this.viewCache29.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache29 == null) {
         this.viewCache29 = new HashMap();
      }

      View view = (View)this.viewCache29.get(id);
      if (view == null) {
         View containerView = this.getContainerView();
         // With no container view the lookup returns null and stores nothing.
         if (containerView == null) {
            return null;
         }

         view = containerView.findViewById(id);
         // A null from findViewById is stored too, but get then returns null, so the next call
         // searches again.
         this.viewCache29.put(id, view);
      }

      return view;
   }
}
