package app.util;

/**
 * Builds the answer choices the quiz and the duel put on their buttons.
 */
public final class AnswerChoices {

    private AnswerChoices() {
    }

    /** The distractor k steps above the answer: above(3, 2, 12) gives "18". */
    public static String above(int step, int k, int answer) {
        return String.valueOf(answer + step * k);
    }
}
