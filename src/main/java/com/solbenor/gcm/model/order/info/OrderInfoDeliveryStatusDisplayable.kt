package com.solbenor.gcm.model.order.info

/**
 * Display state for the four-step delivery progress view. The Int fields hold view visibility
 * values, and each statusTime string pairs with its own visibility flag. orderNumber is the text
 * shown to the user, while orderIndex holds the order number itself. Step 1 (order placed) carries
 * no time field.
 */
data class OrderInfoDeliveryStatusDisplayable(
    val deliveryStatus: OrderDeliveryStatus,

    val cancelButtonVisibility: Int,      // [취소접수] 버튼

    val riderName: String,
    val riderProfileUrl: String,          // 라이더 프로필 이미지

    val statusName01: String,             // 1 주문완료
    val statusName02: String,             // 2 조리중
    val statusName03: String,             // 3 배달중
    val statusName04: String,             // 4 배달완료

    val statusTime02Visibility: Int,      // 2 조리중 시간
    val statusTime03Visibility: Int,      // 3 배달 출발 시간
    val statusTime04Visibility: Int,      // 4 배달 완료 시간

    val statusTime02: String,             // 2 조리중 시간
    val statusTime03: String,             // 3 배달 출발 시간
    val statusTime04: String,             // 4 배달 완료 시간

    val orderSuccessVisibility: Int,      // 그외 원 두개 중 체크있는 원
    val orderCancelTextVisibility: Int,   // 주문취소 시 취소 했습니다 메시지 표시

    val shouldEnableReviewButton: Boolean,//리뷰작성버튼 누를 수 있게 활성화 유무
    val reviewGuideButtonVisibility: Int, // 리뷰안내버튼 유무
    val reviewButtonVisibility: Int,      // 리뷰작성/리뷰 등록완료버튼 유무

    val orderNumber: String,              // 주문번호 텍스트
    val orderIndex: String                // 주문번호
)
