package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Test
    public void nextWithNoChoiceAsksToReadTheQuestion() {
        QuizActivity quiz = Screens.fromHomeCard(R.id.cardview_quiz, QuizActivity.class);
        waitForQuestion(quiz, "Which team won the first IPL season in 2008?");
        quiz.findViewById(R.id.button_next).performClick();
        assertEquals("Please Read Question", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeringEveryQuestionShowsTheScoreAndUpGoesHome() {
        QuizActivity quiz = Screens.fromHomeCard(R.id.cardview_quiz, QuizActivity.class);
        waitForQuestion(quiz, "Which team won the first IPL season in 2008?");
        answer(quiz, R.id.radio_btn1);
        waitForQuestion(quiz, "How many balls make up one over?");
        answer(quiz, R.id.radio_btn1);
        waitForQuestion(quiz, "How many players does each team field in a match?");
        answer(quiz, R.id.radio_btn4);

        ResultActivity result = Screens.next(quiz, ResultActivity.class);
        assertEquals("2", ((TextView) result.findViewById(R.id.score)).getText().toString());
        assertEquals(3.5f, ((RatingBar) result.findViewById(R.id.ratingBar1)).getRating(), 0.01f);

        shadowOf(result).clickMenuItem(android.R.id.home);
        Screens.next(result, MainActivity.class);
    }

    @Test
    public void offlineQuizRetryStartsTheQuizAgain() {
        QuizActivity quiz = Screens.offlineFromDrawer(R.id.play_crickert, QuizActivity.class);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quizoffline_relative).getVisibility());
        quiz.findViewById(R.id.quizbutton_offline).performClick();
        Screens.next(quiz, QuizActivity.class);
    }

    private static void waitForQuestion(QuizActivity quiz, String question) {
        TextView shown = quiz.findViewById(R.id.question);
        Screens.waitUntil(() -> shown.getText().toString().equals(question));
    }

    private static void answer(QuizActivity quiz, int choice) {
        ((RadioButton) quiz.findViewById(choice)).setChecked(true);
        quiz.findViewById(R.id.button_next).performClick();
    }
}
