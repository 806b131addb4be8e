package com.solbenor.gcm.ui.cs;

import static com.solbenor.gcm.ui.mypage.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.gcm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAQ of the server stand-in by category; an answer opens under its question and closes again. */
@RunWith(RobolectricTestRunner.class)
public class CSActivityTest {

    @Test
    public void showsACategorysQuestionsThatOpenAndClose() throws Exception {
        CSActivity activity = Robolectric.setupActivity(CSActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvFaq);
        // delivery first
        waitFor("the delivery questions", () -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("When is the delivery fee charged?", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        View answer = first.findViewById(R.id.tvContent);
        assertEquals(View.GONE, answer.getVisibility());

        first.findViewById(R.id.linearContainer).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        first.findViewById(R.id.linearContainer).performClick();
        assertEquals(View.GONE, answer.getVisibility());

        activity.findViewById(R.id.tvETC).performClick();
        waitFor("the other questions", () -> list.getChildCount() == 1);
        assertEquals("How do I change my phone number?",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
