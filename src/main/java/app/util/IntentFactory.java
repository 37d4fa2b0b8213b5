package app.util;

/**
 * Builds the answer choices the quiz and the duel put on their buttons.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** The distractor k steps above the answer: multi(3, 2, 12) gives "18". */
    public static String multi(int step, int k, int answer) {
        return String.valueOf(answer + step * k);
    }
}
