/*
 * Runs a multiple-choice quiz over rows of the Parse class "IPLquestion". When connected, onCreate
 * shows the online layout and starts two background fetches. questionreaddata appends every row to
 * questionList, while setQuestionView shows the row at index quid behind a progress dialog and
 * stores its correct answer in right. btClick checks the chosen option against right, counts
 * score, advances quid and calls setQuestionView again. At the last index it instead hands the
 * score and question count to ResultActivity and finishes. Offline, only a retry button is shown.
 */
package com.calridor.guidehdfree2021;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calridor.guidehdfree2021.adutils.AdUtils;
import com.calridor.guidehdfree2021.customclass.QuestionModel;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity {

    TextView txtQuestion;
    Button button_next;
    QuestionModel currentQuestion;
    public ArrayList<QuestionModel> questionList;
    /**
     * Index of the question on screen; it starts at 0 and only btClick advances it.
     */
    int quid = 0;
    int score = 0;
    RadioButton radio_btn1, radio_btn2, radio_btn3, radio_btn4;
    ProgressDialog progress;
    /**
     * Text of the correct option for the question on screen, which btClick compares with the
     * chosen radio button's text.
     */
    String right;
    /**
     * Last valid question index, set to the row count minus one in setQuestionView; btClick
     * compares quid against it.
     */
    int totalsize;
    RelativeLayout quizoffline_relative,quizonline_relative;
    Button quizbutton_offline;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getSupportActionBar().setTitle("Quiz");
        AdUtils.showInterstitial(QuizActivity.this);
        AdUtils.showMiniNativeAds(QuizActivity.this,findViewById(R.id.ad_mininative));
        AdUtils.showBanner(QuizActivity.this,findViewById(R.id.ad_banner));

        questionList = new ArrayList<QuestionModel>();
        // Created before setQuestionView runs, because that method shows the dialog straight away.
        progress = new ProgressDialog(this);

        quizoffline_relative=findViewById(R.id.quizoffline_relative);
        quizonline_relative=findViewById(R.id.quizonline_relative);

        quizbutton_offline=findViewById(R.id.quizbutton_offline);

        txtQuestion = findViewById(R.id.question);
        radio_btn1 = findViewById(R.id.radio_btn1);
        radio_btn2 = findViewById(R.id.radio_btn2);
        radio_btn3 = findViewById(R.id.radio_btn3);
        radio_btn4 = findViewById(R.id.radio_btn4);
        button_next = findViewById(R.id.button_next);

        // getActiveNetworkInfo returns null when no network is active; the null test guards the
        // isConnected call.
        ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            quizoffline_relative.setVisibility(View.GONE);
            quizonline_relative.setVisibility(View.VISIBLE);
            questionreaddata();
            setQuestionView ();
        }else {
            quizonline_relative.setVisibility(View.GONE);
            quizoffline_relative.setVisibility(View.VISIBLE);
            // Retry opens a fresh QuizActivity, which checks connectivity again, and finishes
            // this one, so only one copy stays on the back stack.
            quizbutton_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(QuizActivity.this,QuizActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }


    }

    /**
     * Each call fetches the class again and reads the displayed question from the fresh rows at
     * index quid. Raising quid before calling it therefore moves the screen to the next question.
     * The dialog is dismissed from inside the loop.
     */
    private void setQuestionView() {
        progress.setMessage("Please Wait..");
        progress.setProgress(0);
        progress.show();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("IPLquestion");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> objects, ParseException e) {
                // A failed query delivers no list
                if (objects == null) {
                    progress.dismiss();
                    return;
                }

                // With 10 rows, totalsize becomes 9, so quid runs from 0 through 9 and btClick
                // ends the quiz when the question at quid 9 is answered.
                totalsize = objects.size()-1;
                for (int i = 0; i < objects.size(); i++) {
                    questionList.add(new QuestionModel(objects.get(i).getString("Question"),
                            objects.get(i).getString("Ans1"), objects.get(i).getString("Ans2"),
                            objects.get(i).getString("Ans3"), objects.get(i).getString("Ans4"),
                            objects.get(i).getString("CurrentAns")));

                    txtQuestion.setText(objects.get(quid).getString("Question"));
                    radio_btn1.setText(objects.get(quid).getString("Ans1"));
                    radio_btn2.setText(objects.get(quid).getString("Ans2"));
                    radio_btn3.setText(objects.get(quid).getString("Ans3"));
                    radio_btn4.setText(objects.get(quid).getString("Ans4"));

                    right = objects.get(quid).getString("CurrentAns");
                    progress.dismiss();
                }
            }
        });
    }




    /**
     * Handles the answer for the question on screen, reading the chosen RadioButton from
     * radioGroup1 through its checked id.
     */
    public void btClick(View view) {
        RadioGroup radioGroup = findViewById(R.id.radioGroup1);
        RadioButton answer = findViewById(radioGroup.getCheckedRadioButtonId());

        // getCheckedRadioButtonId returns View.NO_ID when nothing is checked, and answer is then
        // null. This test must stay ahead of any use of answer.
        if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(QuizActivity.this, "Please Read Question", Toast.LENGTH_SHORT).show();
        } else {
            // A point is scored only when right equals the chosen option's text.
            if (right.equals(answer.getText())) {
                score++;
                Log.d("Score", "Your score: " + score);
            }

            // The pre-increment advances quid before setQuestionView's fetch reads it, so quid 3
            // becomes 4 and row 4 is shown next.
            if (quid < totalsize) {
                currentQuestion = questionList.get(++quid);
                setQuestionView();

            } else {
                Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("score", score);
                Log.d("ttt","----"+totalsize);
                // The size passed on is totalsize plus one, which is the row count; ResultActivity
                // divides by it to get a percentage.
                bundle.putInt("size", totalsize+1);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing takes the quiz off the back stack once its result screen is started.
                finish();
            }
            // Clearing the selection makes the next question start with no option chosen, so the
            // NO_ID check applies to it again.
            radioGroup.clearCheck();
        }

    }
    /**
     * Fills questionList from all rows without touching the views or the dialog, and returns
     * silently when the query fails.
     */
    public void questionreaddata(){

        ParseQuery<ParseObject> query = ParseQuery.getQuery("IPLquestion");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> objects, ParseException e) {
                // A failed query delivers no list
                if (objects == null) {
                    return;
                }
                for (int i = 0; i < objects.size(); i++) {
                    questionList.add(new QuestionModel(objects.get(i).getString("Question"),
                            objects.get(i).getString("Ans1"), objects.get(i).getString("Ans2"),
                            objects.get(i).getString("Ans3"), objects.get(i).getString("Ans4"),
                            objects.get(i).getString("CurrentAns")));

                }
            }
        });



    }
}
