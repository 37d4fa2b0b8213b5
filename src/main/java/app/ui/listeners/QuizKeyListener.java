/*
 * Handles the taps on the quiz screen's answer and exit buttons. Each instance is bound to one
 * MathQuiz and a fixed index. Indices 0, 2, 3 and 4 grade btnNumber0 to btnNumber3. Grading
 * records the chosen text in the quiz's answer list, advances answerCount, paints the button right
 * or wrong, notifies the quiz, and always ends with onAnswerSelected. Index 1 stops the game
 * before opening the exit dialog, while any other index opens the dialog without stopping it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuizKeyListener implements View.OnClickListener {
    /**
     * Selects the button handled. Index 1 is exit, so answer buttons are offset: index 2 handles
     * btnNumber1, 3 handles btnNumber2, and 4 handles btnNumber3.
     */
    public final int index;
    public final MathQuiz quiz;

    public QuizKeyListener(MathQuiz quiz, int index) {
        this.index = index;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View v) {
        MathQuiz quiz = this.quiz;
        // All state read and written here lives on the quiz, so every listener on the same screen
        // shares answerCount and selectedAnswers.
        switch (index) {
            case 0:
                ArrayList answers = quiz.selectedAnswers;
                // Throws a NullPointerException if the answer list was never created. This happens
                // before anything is recorded.
                Intrinsics.checkNotNull(answers);
                // Inserts at position answerCount, which must not exceed the list's size or
                // ArrayList throws IndexOutOfBoundsException. The increment keeps the two in step.
                answers.add(quiz.answerCount, quiz.btnNumber0.getText().toString());
                ++quiz.answerCount;
                // Numeric answers are compared as integers, text answers by their label
                if (!quiz.textAnswerMode) {
                    // The label must parse as an int or a NumberFormatException is thrown. For
                    // example, a button showing "7" with size 7 is painted right and reported as
                    // correct.
                    if (Integer.parseInt(quiz.btnNumber0.getText().toString()) == quiz.size) {
                        quiz.btnNumber0.setBackgroundResource(R.drawable.quiz_answer_right);
                        quiz.showAnswerResult(true);
                    } else {
                        quiz.btnNumber0.setBackgroundResource(R.drawable.quiz_answer_wrong);
                        // The wrong-answer hook runs before the result is shown, in both numeric
                        // and text modes.
                        quiz.onWrongNumberAnswer();
                        quiz.showAnswerResult(false);
                    }
                } else if (Intrinsics.areEqual(quiz.btnNumber0.getText(), quiz.correctLabel)) {
                    // Text mode uses areEqual, which is a null-safe equals on the CharSequence and
                    // correctLabel as given, not on their string forms.
                    quiz.btnNumber0.setBackgroundResource(R.drawable.quiz_answer_right);
                    quiz.showAnswerResult(true);
                } else {
                    quiz.btnNumber0.setBackgroundResource(R.drawable.quiz_answer_wrong);
                    quiz.onWrongTextAnswer();
                    quiz.showAnswerResult(false);
                }

                // Runs after every graded tap, whether it was right or wrong.
                quiz.onAnswerSelected();
                break;
            case 1:
                // Stops the game before the dialog appears. The default branch shows the same
                // dialog without this step.
                quiz.stopGame();
                quiz.showExitDialog();
                break;
            // The same grading applied to btnNumber1.
            case 2:
                answers = quiz.selectedAnswers;
                Intrinsics.checkNotNull(answers);
                answers.add(quiz.answerCount, quiz.btnNumber1.getText().toString());
                ++quiz.answerCount;
                if (!quiz.textAnswerMode) {
                    if (Integer.parseInt(quiz.btnNumber1.getText().toString()) == quiz.size) {
                        quiz.btnNumber1.setBackgroundResource(R.drawable.quiz_answer_right);
                        quiz.showAnswerResult(true);
                    } else {
                        quiz.btnNumber1.setBackgroundResource(R.drawable.quiz_answer_wrong);
                        quiz.onWrongNumberAnswer();
                        quiz.showAnswerResult(false);
                    }
                } else if (Intrinsics.areEqual(quiz.btnNumber1.getText(), quiz.correctLabel)) {
                    quiz.btnNumber1.setBackgroundResource(R.drawable.quiz_answer_right);
                    quiz.showAnswerResult(true);
                } else {
                    quiz.btnNumber1.setBackgroundResource(R.drawable.quiz_answer_wrong);
                    quiz.onWrongTextAnswer();
                    quiz.showAnswerResult(false);
                }

                quiz.onAnswerSelected();
                break;
            case 3:
                answers = quiz.selectedAnswers;
                Intrinsics.checkNotNull(answers);
                answers.add(quiz.answerCount, quiz.btnNumber2.getText().toString());
                ++quiz.answerCount;
                if (!quiz.textAnswerMode) {
                    if (Integer.parseInt(quiz.btnNumber2.getText().toString()) == quiz.size) {
                        quiz.btnNumber2.setBackgroundResource(R.drawable.quiz_answer_right);
                        quiz.showAnswerResult(true);
                    } else {
                        quiz.btnNumber2.setBackgroundResource(R.drawable.quiz_answer_wrong);
                        quiz.onWrongNumberAnswer();
                        quiz.showAnswerResult(false);
                    }
                } else if (Intrinsics.areEqual(quiz.btnNumber2.getText(), quiz.correctLabel)) {
                    quiz.btnNumber2.setBackgroundResource(R.drawable.quiz_answer_right);
                    quiz.showAnswerResult(true);
                } else {
                    quiz.btnNumber2.setBackgroundResource(R.drawable.quiz_answer_wrong);
                    quiz.onWrongTextAnswer();
                    quiz.showAnswerResult(false);
                }

                quiz.onAnswerSelected();
                break;
            case 4:
                answers = quiz.selectedAnswers;
                Intrinsics.checkNotNull(answers);
                answers.add(quiz.answerCount, quiz.btnNumber3.getText().toString());
                ++quiz.answerCount;
                if (!quiz.textAnswerMode) {
                    if (Integer.parseInt(quiz.btnNumber3.getText().toString()) == quiz.size) {
                        quiz.btnNumber3.setBackgroundResource(R.drawable.quiz_answer_right);
                        quiz.showAnswerResult(true);
                    } else {
                        quiz.btnNumber3.setBackgroundResource(R.drawable.quiz_answer_wrong);
                        quiz.onWrongNumberAnswer();
                        quiz.showAnswerResult(false);
                    }
                } else if (Intrinsics.areEqual(quiz.btnNumber3.getText(), quiz.correctLabel)) {
                    quiz.btnNumber3.setBackgroundResource(R.drawable.quiz_answer_right);
                    quiz.showAnswerResult(true);
                } else {
                    quiz.btnNumber3.setBackgroundResource(R.drawable.quiz_answer_wrong);
                    quiz.onWrongTextAnswer();
                    quiz.showAnswerResult(false);
                }

                quiz.onAnswerSelected();
                break;
            default:
                // Any index other than 0 to 4 only shows the exit dialog.
                quiz.showExitDialog();
        }

    }
}
