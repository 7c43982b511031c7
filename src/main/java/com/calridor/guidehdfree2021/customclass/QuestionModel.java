package com.calridor.guidehdfree2021.customclass;

/**
 * One quiz question with its four answers and the right one.
 */
public class QuestionModel {

    String question;
    String ans1;
    String ans2;
    String ans3;
    String ans4;
    String currentans;

    public QuestionModel(String question, String ans1, String ans2, String ans3, String ans4, String currentans) {
        this.question = question;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.ans4 = ans4;
        this.currentans = currentans;
    }
}
