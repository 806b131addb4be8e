/*
 * Checks the countdown shown after a phone verification code is sent. The assertions pass elapsed
 * milliseconds and expect the minutes and seconds left of 180 seconds; for example 70,000 ms
 * leaves 110 s, shown as 1 and 50.
 */
package com.solbenor.gcm.mypage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A sent phone verification code's three minutes: the time left, and the end. */
public class RemainingTimeMapperTest {

    @Test
    public void countsDownThreeMinutesThenEnds() {
        assertEquals(new MyPageViewModel.ViewEffect.RefreshRemainTime(2, 59), RemainingTimeMapper.INSTANCE.apply(1_000L));
        assertEquals(new MyPageViewModel.ViewEffect.RefreshRemainTime(1, 50), RemainingTimeMapper.INSTANCE.apply(70_000L));
        assertEquals(new MyPageViewModel.ViewEffect.RefreshRemainTime(0, 0), RemainingTimeMapper.INSTANCE.apply(180_000L));
        // Exactly 180,000 ms still gives a zero reading; one millisecond more gives the code-sent
        // effect instead.
        assertEquals(MyPageViewModel.ViewEffect.ShowPhoneAuthCodeSent.INSTANCE, RemainingTimeMapper.INSTANCE.apply(180_001L));
    }
}
