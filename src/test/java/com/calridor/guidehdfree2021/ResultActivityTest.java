/*
 * Builds ResultActivity straight from an intent carrying a score and a size, then checks the star
 * rating and the score image it shows. Each case gets a fresh activity driven through
 * Robolectric's full lifecycle, so one case's state never reaches the next.
 */
package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /** Each band's upper edge is exclusive: 7% and 8% fall in different bands, as do 95% and 96%. */
    @Test
    public void scoreBandsChangeAtTheirEdges() {
        int[][] cases = {{0, 0}, {7, 1}, {8, 1}, {47, 3}, {48, 4}, {95, 4}, {96, 5}, {100, 5}};
        // The expected ratings do not grow evenly with the score: 7% gives 0.4 stars but 8% gives
        // 0.8, so each value must match its own score.
        float[] ratings = {0f, 0.4f, 0.8f, 2.3f, 2.6f, 4.6f, 5.0f, 5.0f};
        int[] images = {R.drawable.score_0, R.drawable.score_1, R.drawable.score_1, R.drawable.score_3, R.drawable.score_4, R.drawable.score_4, R.drawable.score_5, R.drawable.score_5};
        for (int i = 0; i < cases.length; i++) {
            // With a size of 100 the score and the percentage are the same number, so 7 here means
            // 7%.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("score", cases[i][0]).putExtra("size", 100);
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
            // The score goes into the message so a failure names its case. The 0.01 tolerance
            // allows for float rounding in the rating.
            assertEquals(cases[i][0] + "%", ratings[i], ((RatingBar) result.findViewById(R.id.ratingBar1)).getRating(), 0.01f);
            // Robolectric's drawable shadow records which resource the drawable was loaded from,
            // so the image is checked by resource id and not by its pixels.
            assertEquals(cases[i][0] + "%", images[i], shadowOf(((ImageView) result.findViewById(R.id.img1)).getDrawable()).getCreatedFromResId());
        }
    }
}
