/*
 * Binds one coupon row of a list. For a coupon cell, it looks up the coupon by id in the
 * repository and derives several RxJava streams from it. Each stream feeds one view on the main
 * thread: the name, the discount description, the validity colors and overlays, the date or status
 * line, and the restriction details. Every subscription goes into a per-holder CompositeDisposable
 * that is itself registered with the parent's, and each bind clears it first so only the latest
 * bind's streams stay live. A position-to-expanded map restores the expand/collapse state, and row
 * taps reach an optional listener with the coupon id.
 */
package com.solbenor.gcm.ui.coupon.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solbenor.gcm.R
import com.solbenor.gcm.j.coupon.CouponRepository
import com.solbenor.gcm.model.coupon2.CouponCellType
import com.solbenor.gcm.ui.common.base.BaseViewHolder
import com.solbenor.gcm.util.RxCombiners
import com.solbenor.gcm.util.addTo
import com.solbenor.gcm.util.toNumberFormat
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The parent disposable, repository and listener are supplied by whoever creates the holder. The
 * listener may be null, in which case row taps do nothing.
 */
class CouponViewHolder (
    itemView: View,
    parentDisposable: CompositeDisposable,
    private val couponRepository: CouponRepository,
    private val tapListener: CouponTapListener?) : BaseViewHolder<CouponCellType>(itemView) {

    /**
     * Callback for a tap anywhere on the coupon row.
     */
    interface CouponTapListener {
        /**
         * Receives the coupon's id, or an empty string when the coupon has no id.
         */
        fun onTappedCoupon(couponId:String)
    }

    /**
     * Owns every subscription made in onBindViewHolder. It is cleared on each bind but never
     * disposed here; disposal happens through the parent disposable.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first use with the device's default locale at that moment, then reused for both the
     * start and end dates of every bind.
     */
    private val dateFormat by lazy {
        SimpleDateFormat(COUPON_DATE_FORMAT, Locale.getDefault())
    }

    /**
     * postion -> 펼침상태 여부
     * true 이면 펼쳐진 상태, false or null 이면 접혀진 상태
     */
    private val expandedStates = HashMap<Int, Boolean>()

    /**
     * Adding this holder's composite to the parent means disposing the parent also tears down
     * whatever streams the current bind left running.
     */
    init {
        parentDisposable.add(disposables)
    }

    override fun onBindViewHolder(data: CouponCellType, position: Int) {
        super.onBindViewHolder(data, position)

        // Empty cells bind nothing, so their views keep whatever state the layout or an earlier
        // bind left.
        when (data) {
            is CouponCellType.CouponCell -> {
                // A recycled holder is bound again for a new position, and clearing drops the
                // previous coupon's subscriptions, including the click streams, before new ones
                // are added.
                disposables.clear() //bind 를 여러번 호출하는 것을 방지한다.
                val context = itemView.context

                // Only the first row gets the extra top margin. Every other position resets it to
                // zero, which matters because a holder that once showed row 0 can later be reused
                // for another row.
                itemView.findViewById<ConstraintLayout>(R.id.couponItemRoot).layoutParams?.let {
                    (it as? ViewGroup.MarginLayoutParams)?.let { params ->
                        if (position == 0) {
                            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.coupon_first_item_margin)
                        } else {
                            params.topMargin = 0
                        }

                        // Assigning the params back through the setter makes the view request a
                        // new layout with the changed margin.
                        itemView.findViewById<ConstraintLayout>(R.id.couponItemRoot).layoutParams = params
                    }
                }

                // Every chain below that is not shared subscribes to this source separately.
                // share() is used where several subscribers should reuse one upstream.
                val couponObserver = couponRepository.getCouponFromLocal(data.id)

                val couponName = couponObserver.map { it.name ?: "" } //이름
                        .share()

                // For example, a null name maps to "", which gives GONE. A non-empty name gives
                // VISIBLE, and the text itself is set by the next chain.
                couponName.map { it.isEmpty() } //1-1. 쿠폰명이 없는 경우, 타이틀 안 보여줌
                        .map { if(it) View.GONE else View.VISIBLE }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<TextView>(R.id.couponName).visibility = it
                        }
                        .addTo(disposables)

                couponName.filter { it.isNotEmpty() } //1-2. 쿠폰명이 있는 경우
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<TextView>(R.id.couponName).text = it
                        }
                        .addTo(disposables)

                // Coupon type selects the first half of the description. Types other than 1 to 3
                // contribute an empty string.
                val discountType = couponObserver.map {
                    when (it.type) {
                        1 -> context.getString(R.string.coupon_delivery_tip) //배달팁 할인
                        2 -> context.getString(R.string.search_menus_title) //음식 금액 할인
                        3 -> context.getString(R.string.coupon_all_price) //모든 금액 할인
                        else -> ""
                    }
                }

                // The first value of the pair picks the formatting: 1 formats the amount as a
                // price, 2 formats it as a percent, and anything else contributes nothing.
                val discountAmount = couponObserver.map { it.discountType to it.discountAmount } //일정 금액(1), 일정 퍼센트 할인(2)
                        .map {
                            when(it.first) {
                                1 -> context.getString(R.string.coupon_discount_price_format, it.second.toNumberFormat())
                                2 -> context.getString(R.string.coupon_discount_percent_format, it.second)
                                else -> ""
                            }
                        }

                // Joins both halves with one space. For example, type 3 with discount type 2 and
                // amount 10 shows the all-price label, a space, and the percent text built from
                // 10. When either half is unknown, the result still carries the separating space.
                RxCombiners.INSTANCE.combineLatest(discountType, discountAmount, { discountType, discountAmount ->
                    return@combineLatest discountType + " " + discountAmount
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    itemView.findViewById<TextView>(R.id.couponDesc).text = it
                }
                .addTo(disposables)

                // A coupon counts as usable only if it is valid, not used and not expired. The
                // result is shared because four display chains and the click stream all read it.
                val isValid = couponObserver.map { it.isCouponValid && !it.isUsed && !it.isExpired }.share()

                // The checks run in a fixed order of precedence. An invalid coupon shows its
                // server message (or nothing if that is null) even if it is also used or expired,
                // and used wins over expired. A usable coupon yields "", which tells the date line
                // to show dates instead.
                val couponStatusMessage = couponObserver.map {
                    if (!it.isCouponValid) {
                        it.statusMessage ?: ""
                    } else if (it.isUsed) {
                        context.getString(R.string.coupon_completed_use) //사용완료
                    } else if (it.isExpired) {
                        context.getString(R.string.coupon_expire_use)  //만료됨
                    } else {
                        ""
                    }
                }

                // Usable coupons get the primary color behind the detail button; unusable ones get
                // the gray background.
                isValid
                        .map { if (it) R.color.colorPrimary else R.color.gray_d0 }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<ImageButton>(R.id.couponDetailButton).setBackgroundResource(it)
                        }
                        .addTo(disposables)


                // The content overlay and the detail overlay below are shown only for unusable
                // coupons.
                isValid.map { if (it) View.GONE else View.VISIBLE }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<View>(R.id.couponContentBlockView).visibility = it
                        }
                        .addTo(disposables)

                isValid.map { if (it) View.GONE else View.VISIBLE }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<View>(R.id.couponDetailBlockView).visibility = it
                        }
                        .addTo(disposables)


                //접힘/펼쳐짐 버튼에 들어가는 이미지 처리
                isValid.map {
                            when {
                                // Unusable coupons show no arrow, and the click stream below also
                                // ignores their taps, so they cannot be expanded.
                                !it -> android.R.color.transparent
                                // Reads the state saved by an earlier click on this position, so a
                                // rebound row shows the arrow matching how it was left.
                                expandedStates[position] == true -> R.drawable.btn_arrow_top
                                else -> R.drawable.btn_arrow_bottom
                            }
                }
                .take(1)    //접힘/펼쳐짐 버튼을 클릭할 떄를 제외한 다른 경우에만 적용한다.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    itemView.findViewById<ImageButton>(R.id.couponDetailButton).setImageResource(it)
                }
                .addTo(disposables)




                // A missing start or end date is replaced by the current time before formatting,
                // so the date line never has a blank side.
                val startDate = couponObserver.map { it.startDate?.let { it } ?: Date() }
                        .map { dateFormat.format(it) }
                val endDate = couponObserver.map { it.endDate?.let { it } ?: Date() }
                        .map { dateFormat.format(it) }

                val useDay = couponObserver.map { it.useDay.trim() }
                val useTime = couponObserver.map { it.useTime.trim() }
                // When a status message exists, it replaces the whole date line. Otherwise the
                // date range is followed by any non-blank use-day and use-time parts, for example
                // "<range> | <day> | <time>".
                RxCombiners.INSTANCE.combineLatest(startDate, endDate, couponStatusMessage, useDay, useTime,  { startDate, endDate, statusText, useDay, useTime ->
                    if(statusText.isEmpty()) {
                        StringBuilder(context.getString(R.string.coupon_date_format, startDate, endDate)).also {
                            if (useDay.isNotEmpty()) {
                                it.append(" | $useDay")
                            }
                            if (useTime.isNotEmpty()) {
                                it.append(" | $useTime")
                            }
                        }.toString()
                    } else {
                        statusText
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    itemView.findViewById<TextView>(R.id.couponDateText).text = it
                }
                .addTo(disposables)



                // Builds the restriction text by testing the bits 1, 2, 4 and 8 in turn. Each
                // result is appended with no separator, and the whole text is trimmed at the end.
                // For example, restrictionBit 5 gives the platform-first-order text, then the
                // restaurant restriction if the restaurant has a name (because bit 2 is clear),
                // then the side-menu exclusion. The text for bit 8 is empty.
                val couponDetailData = couponObserver
                        .map { Triple(it.restrictionBit, it.restaurant?.name ?: "", StringBuilder()) }
                        .map {
                            Triple(it.first, it.second, it.third.append(buildRestrictionText(context, it.first.and(1))))
                        }
                        .map {
                            Pair(
                                    it.first,
                                    it.third.append(buildRestrictionText(context, it.first.and(2), it.second))
                            )
                        }
                        .map {
                            Pair(
                                    it.first,
                                    it.second.append(buildRestrictionText(context, it.first.and(4)))
                            )
                        }
                        .map {
                            it.second.append(buildRestrictionText(context, it.first.and(8))).toString().trim()
                        }
                        .share()

                // The detail text starts visible only when there is something to show and this
                // position was last left expanded.
                couponDetailData.map { it.isEmpty() }
                        .map { !it && expandedStates[position] == true  }
                        .map { if (it) View.VISIBLE else View.GONE }
                        .take(1)    //접힘/펼쳐짐 버튼을 클릭할 떄를 제외한 다른 경우에만 적용한다.
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<TextView>(R.id.couponDetailText).visibility = it
                        }
                        .addTo(disposables)

                couponDetailData.map {
                    if (expandedStates[position] != true) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }.take(1)    //접힘/펼쳐짐 버튼을 클릭할 떄를 제외한 다른 경우에만 적용한다.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    itemView.findViewById<TextView>(R.id.couponRestrictionGuideText).visibility = it
                }
                .addTo(disposables)

                // The divider uses INVISIBLE rather than GONE, so it keeps its space in the layout
                // while collapsed.
                couponDetailData.map {
                    if (expandedStates[position] != true) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }.take(1)    //접힘/펼쳐짐 버튼을 클릭할 떄를 제외한 다른 경우에만 적용한다.
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<ImageView>(R.id.couponDetailLine).visibility = it
                        }
                        .addTo(disposables)

                //접힘/펼쳐짐 버튼 클릭 동작
                val isClickedShowMoreButton = RxView.clicks(itemView.findViewById<ImageButton>(R.id.couponDetailButton))
                        .withLatestFrom(isValid, { _, isValidCoupon -> isValidCoupon })
                        .filter { it }
                        .map { itemView.findViewById<TextView>(R.id.couponRestrictionGuideText).isShown }
                        .doOnNext {
                            // The map above yields whether the guide text was on screen at the
                            // moment of the click, so the stored state becomes its opposite.
                            // Clicks arriving before isValid has emitted are dropped by
                            // withLatestFrom.
                            expandedStates[position] = !it
                        }
                        .share()

                // Collapsing, or an empty restriction text, hides the details. For example, with
                // guide text showing, a click yields true and the details go GONE.
                isClickedShowMoreButton.withLatestFrom(couponDetailData, { isShown, detailText -> isShown || detailText.isEmpty()  })
                        .map { if (it) View.GONE else View.VISIBLE}
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<TextView>(R.id.couponDetailText).visibility = it
                        }.addTo(disposables)

                // The guide text, the divider and the arrow below all follow the same toggle
                // value. A false value, meaning the row was collapsed, expands each of them.
                isClickedShowMoreButton.map {
                        if (it) View.GONE else View.VISIBLE
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        itemView.findViewById<TextView>(R.id.couponRestrictionGuideText).visibility = it
                    }.addTo(disposables)

                isClickedShowMoreButton.map {
                        if (!it) View.VISIBLE else View.INVISIBLE
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        itemView.findViewById<ImageView>(R.id.couponDetailLine).visibility = it
                    }.addTo(disposables)

                isClickedShowMoreButton.map { if (!it) R.drawable.btn_arrow_top else R.drawable.btn_arrow_bottom }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        itemView.findViewById<ImageButton>(R.id.couponDetailButton).setImageResource(it)
                    }
                    .addTo(disposables)


                // The text is only replaced when non-empty. Visibility of an empty detail is
                // handled by the chains above.
                couponDetailData.filter { it.isNotEmpty() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            itemView.findViewById<TextView>(R.id.couponDetailText).text = it
                        }
                        .addTo(disposables)

                //아이템 전체 클릭
                RxView.clicks(itemView.findViewById<ConstraintLayout>(R.id.couponItemRoot))
                        .withLatestFrom(couponObserver, { _, coupon -> coupon.id ?: "" } )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // With no listener attached, the tap is ignored.
                            tapListener?.onTappedCoupon(it)
                        }
                        .addTo(disposables)
            }
            is CouponCellType.CouponEmptyCell -> Unit
        }
    }

    /**
     * Maps one already-masked bit value to its label. Any value other than 1, 2, 4 or 8, including
     * 0 for a clear bit, falls to the restaurant-specific text, which is empty unless a restaurant
     * name is given.
     */
    private fun buildRestrictionText(context: Context, restrictionBit: Int, restaurantName: String = ""): String {
        val stringBuilder = StringBuilder()
        when (restrictionBit) {
            1 -> stringBuilder.append(context.getString(R.string.coupon_bit_solbenor_first_order))
            2 -> stringBuilder.append(context.getString(R.string.coupon_bit_restaurant_first_order))
            4 -> stringBuilder.append(context.getString(R.string.coupon_bit_exclude_side_menu))
            8 -> stringBuilder.append(context.getString(R.string.coupon_bit_for_app))
            else -> stringBuilder.append(
                    if (restaurantName.isNotEmpty()) {
                        context.getString(R.string.coupon_restriction_format_restaurant, restaurantName)
                    } else {
                        ""
                    }
            )
        }
        return stringBuilder.toString()
    }

    companion object {
        /**
         * Pattern shared by the start and end dates shown on the date line.
         */
        const val COUPON_DATE_FORMAT = "yyyy-MM-dd"
    }
}
