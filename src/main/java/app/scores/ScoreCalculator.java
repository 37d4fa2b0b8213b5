/*
 * Returns offset moved by the step of the given quiz level: a gain when increase is true, a
 * smaller loss otherwise.
 */
package app.scores;

/**
 * Score steps of the quiz levels.
 */
public final class ScoreCalculator {

    /**
     * Steps per level are +10/-3 for level 0, +20/-5, +30/-8, +40/-10, +50/-13 and +60/-15 for
     * level 5; any other level returns offset unchanged. Example: level 3, offset 100, wrong
     * answer gives 90.
     */
    public static int adjustScore(int level, int offset, boolean increase) {
        if (level == 0) {
            if (increase) {
                offset += 10;
            } else {
                offset -= 3;
            }
        } else if (level != 1) {
            if (level == 2) {
                if (increase) {
                    offset += 30;
                } else {
                    offset -= 8;
                }
            } else if (level != 3) {
                if (level == 4) {
                    if (increase) {
                        offset += 50;
                    } else {
                        offset -= 13;
                    }
                } else if (level == 5) {
                    if (increase) {
                        offset += 60;
                    } else {
                        offset -= 15;
                    }
                }
            } else if (increase) {
                offset += 40;
            } else {
                offset -= 10;
            }
        } else if (increase) {
            offset += 20;
        } else {
            offset -= 5;
        }
        return offset;
    }
}
