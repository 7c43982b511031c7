/*
 * Turns a quiz score into a percentage, a star rating and an image, and shows the raw score.
 * onCreate reads "score" and "size" from the launching intent's extras and computes an integer
 * percentage. It then picks one of fourteen bands, each setting a rating value and a drawable. The
 * rating bar swallows touches, and the up arrow opens MainActivity.
 */
package com.calridor.guidehdfree2021;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView tvScore = findViewById(R.id.score);
        RatingBar ratingBar = findViewById(R.id.ratingBar1);
        ImageView imgSymbol = findViewById(R.id.img1);

        Bundle bundle = getIntent().getExtras();
        // Both extras must be present, since getExtras returns null when the intent carries none.
        final int totalscore = bundle.getInt("score");
        int totalque = bundle.getInt("size");
        // Integer arithmetic truncates: 7 of 9 gives 700 / 9 = 77, which falls in the under-80
        // band with rating 4.0. totalque must be above zero, because integer division by zero
        // throws ArithmeticException.
        int percentage = (totalscore * 100) / totalque;
        Log.d("ttt","===="+percentage);
        // Because percentage is an int, only 0 percent reaches this branch; after it, the bands
        // are 8 points wide.
        if (percentage < 1) {
            Log.d("ttt","---0");
            imgSymbol.setImageResource(R.drawable.score_0);
            ratingBar.setRating((float) 0.0);
        }
        else if (percentage < 8) {
            Log.d("ttt","---8");
            ratingBar.setRating((float) 0.4);
            imgSymbol.setImageResource(R.drawable.score_1);
        }
        else if (percentage < 16) {
            Log.d("ttt","---16");
            ratingBar.setRating((float) 0.8);
            imgSymbol.setImageResource(R.drawable.score_1);
        }
        else if (percentage < 24) {
            Log.d("ttt","---24");
            ratingBar.setRating((float) 1.2);
            imgSymbol.setImageResource(R.drawable.score_2);
        }
        else if (percentage < 32) {
            Log.d("ttt","---32");
            ratingBar.setRating((float) 1.6);
            imgSymbol.setImageResource(R.drawable.score_2);
        }
        else if (percentage < 40) {
            Log.d("ttt","---40");
            ratingBar.setRating((float) 2.0);
            imgSymbol.setImageResource(R.drawable.score_3);
        }
        else if (percentage < 48) {
            Log.d("ttt","---48");
            ratingBar.setRating((float) 2.3);
            imgSymbol.setImageResource(R.drawable.score_3);
        }
        else if (percentage < 56) {
            ratingBar.setRating((float) 2.6);
            imgSymbol.setImageResource(R.drawable.score_4);
        }
        else if (percentage < 64) {
            ratingBar.setRating((float) 3.1);
            imgSymbol.setImageResource(R.drawable.score_4);
        }
        else if (percentage < 72) {
            ratingBar.setRating((float) 3.5);
            imgSymbol.setImageResource(R.drawable.score_4);
        }
        else if (percentage < 80) {
            ratingBar.setRating((float) 4.0);
            imgSymbol.setImageResource(R.drawable.score_4);
        }
        else if (percentage < 88) {
            ratingBar.setRating((float) 4.2);
            imgSymbol.setImageResource(R.drawable.score_4);
        }
        else if (percentage < 96) {
            ratingBar.setRating((float) 4.6);
            imgSymbol.setImageResource(R.drawable.score_4);
        }
        else {
            ratingBar.setRating((float) 5.0);
            imgSymbol.setImageResource(R.drawable.score_5);
        }

        tvScore.setText(String.valueOf(totalscore));

        // Rating bar is display-only
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the user cannot change the rating
                // set above.
                return true;
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==android.R.id.home) {
            // Opens MainActivity instead of going back, because QuizActivity finished itself when
            // it launched this screen.
            startActivity(new Intent(ResultActivity.this, MainActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
