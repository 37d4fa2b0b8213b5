/*
 * Builds fifteen-entry rounds of arithmetic items for levels 0 to 5. Each load method fills the
 * parallel lists numbers and counts block by block from generateSequence and repeatValue. It then
 * derives the answer at each index into results through the matching compute method. Quotient,
 * power and product levels also pass through shufflePairs, which moves each numbers/counts pair
 * together; sum and difference levels keep their blocks in order. Label levels instead fill
 * numbers with radicands and call buildLabels. All state sits in public fields that every load
 * overwrites.
 */
package app.levels;

import java.util.ArrayList;

import kotlin.random.Random;

/**
 * One instance serves every operation: the same numbers and counts lists feed each compute method,
 * and the last load called decides what results holds.
 */
public final class LevelBuilder {
    /**
     * Formatted root per entry of numbers, appended by buildLabels in the order of numbers;
     * loadLabelLevel clears it before building.
     */
    public final ArrayList<String> labels;
    /**
     * One list of three choice strings per index of numbers; buildLabels reads it with get(i), so
     * it must hold at least as many inner lists as numbers has entries.
     */
    public final ArrayList<ArrayList<String>> labelLists;
    /**
     * Left operand at each index, or the radicand in label levels. Most load cases replace this
     * field with a new list from generateSequence, so a reference taken before a load is left
     * cleared and no longer tracks the data.
     */
    public ArrayList<Integer> numbers;
    /**
     * Right operand paired with numbers by index; every compute method reads counts at the same
     * index, so it must be at least as long as numbers.
     */
    public ArrayList<Integer> counts;
    /**
     * Answer per index, rebuilt from empty by each compute method: results[i] comes from
     * numbers[i] and counts[i].
     */
    public final ArrayList<Integer> results;
    /**
     * In this class it is only cleared, by computeQuotients.
     */
    public final ArrayList<Integer> history;
    public int wrongAnswers;
    public int currentQuestion;
    public int colStep;
    public int rightAnswers;
    public int roundScore;
    // Seconds of the round, summed from each question's chronometer time.
    public int runTime;
    /**
     * Order drawn by the last shufflePairs call; computeQuotients clears it, so after a quotient
     * level it is empty.
     */
    public ArrayList<Integer> shuffleIndices;
    /**
     * In sum and difference levels it is filled per block with a value the level chooses, such as
     * 1, 10 or 100 in level 0; the other levels fill it with fifteen 1s.
     */
    public ArrayList<Integer> choiceSteps;

    public LevelBuilder() {
        currentQuestion = 1;
        colStep = 1;

        labels = new ArrayList<String>();
        // The 15 is only the initial capacity: the list has no entries until loadLabelLevel adds
        // its 15 inner lists, and buildLabels throws an index error if run before that.
        labelLists = new ArrayList(15);

        numbers = new ArrayList();
        counts = new ArrayList();
        results = new ArrayList();
        history = new ArrayList();

        shuffleIndices = new ArrayList();
        choiceSteps = new ArrayList();
    }

    /**
     * Returns the root of value in simplest radical form. A perfect square gives just the integer
     * root, so 49 gives "7". Otherwise it tries square factors from the largest candidate down and
     * takes the first that divides exactly, which is the largest: 72 tries 8 and 7, then 6 divides
     * it and gives "6√2". Fractions are dropped by the int casts, so only whole values behave as
     * shown.
     */
    public static String formatSquareRoot(float value) {
        if(Math.sqrt(value) == (int)Math.sqrt(value)) {
            return String.valueOf((int)Math.sqrt(value));
        }
        // The loop stops above 1, so when no square above 1 divides (for 2, 3 or 5, say) control
        // falls through to the last line.
        for(int i = (int)Math.sqrt(value); i > 1; i--) {
            // value is a float, so this division keeps its fraction and the test passes only when
            // i*i divides exactly: 12/9 = 1.33 fails, 12/4 = 3 passes.
            if(value/(i*i) == (int)(value/(i*i))) {
                // (int)value/(i*i) is integer division, giving the part left under the root; 12
                // with i = 2 gives "2√3".
                return i + "√" + (int)value/(i*i);
            }
        }
        // Reached only for values with no square factor above 1; the result is the root sign
        // followed by the integer value.
        return "√" + (int)value;
    }

    // Values from start to end by step, shuffled unless allowDuplicates is set, cut to at most limit entries.
    public static ArrayList generateSequence(boolean allowDuplicates, int start, int step, int end, int limit) {
        // step must be positive: the range loop adds start, start+step and so on up to and
        // including end, and a step of zero or less never passes end. When start is above end both
        // paths return an empty list.
        ArrayList sequence = new ArrayList();
        ArrayList numbers = new ArrayList();
        // Example: start 10, step 10, end 60 gives 10, 20, 30, 40, 50, 60, six values.
        for(int i = start; i <= end; i+=step) {
            sequence.add(i);
        }
        // With allowDuplicates set the range comes back in ascending order, only trimmed:
        // generateSequence(true, 3, 1, 7, 4) gives 3, 4, 5, 6.
        if(allowDuplicates) {
            // One clear already brings the size down to limit, so the body runs at most once; a
            // limit at or above the range size leaves the list whole.
            while(sequence.size() > limit) {
                sequence.subList(limit, sequence.size()).clear();
            }
            return sequence;
        } else {
            // This loop runs once per range value and each pass adds one value not yet taken, so
            // numbers ends holding every range value exactly once, in the order drawn.
            for(int i = start; i <= end; i+=step) {
                int index = 0;
                do {
                    // The index comes from Random.Default.nextInt with the range size, and the draw repeats while
                    // it lands on a value already taken; the later passes of the outer loop, with
                    // few values left, may need many draws.
                    index = Random.Default.nextInt(sequence.size());
                } while(numbers.contains(sequence.get(index)));
                numbers.add(sequence.get(index));
            }
            // Trimming keeps the first limit values drawn, so the result is limit distinct values
            // from the range, or the whole range when limit is larger: generateSequence(false, 20,
            // 10, 40, 4) returns only three values.
            while(numbers.size() > limit) {
                numbers.subList(limit, numbers.size()).clear();
            }
            return numbers;
        }
    }

    /**
     * Returns a list holding value repeated times times, so repeatValue(2, 3) gives 2, 2, 2; times
     * of zero or less gives an empty list. Load methods use it for blocks with a fixed operand and
     * for choiceSteps.
     */
    public static ArrayList repeatValue(int value, int times) {
        ArrayList repeated = new ArrayList();
        for(int i = 0; i < times; i++) {
            // Inserting at i on a list of size i is the same as appending.
            repeated.add(i, value);
        }
        return repeated;
    }

    // Adds the root label of each number and three answer choices to its list.
    public final void buildLabels() {
        ArrayList labels = this.labels;
        ArrayList labelLists = this.labelLists;
        // Each call appends and clears nothing, so labels and the inner lists must be emptied
        // beforehand, as loadLabelLevel does; every entry of numbers is unboxed below, so none may
        // be null.
        int length = numbers.size();

        for(int i = 0; i < length; i++) {
            // The label is the simplified root of the whole radicand, e.g. 8 gives "2√2" and 36
            // gives "6".
            labels.add(numbers.get(i) != null ? formatSquareRoot((float)((int)numbers.get(i))) : null);
            double root = Math.sqrt((double)(int)numbers.get(i));
            // A root unchanged by the int cast marks a perfect square, which decides which set of
            // three choices is added.
            boolean isSquare = (int)root == root;

            // For a square with root r the choices are r+3, r+2 and |r−1|, in that order: 49 gives
            // "10", "9", "6", and 0 gives "3", "2", "1" because the absolute value turns −1 into
            // 1.
            if(isSquare) {
                if(labelLists != null) {
                    ArrayList labelList = (ArrayList)labelLists.get(i);
                    if(labelList != null) {
                        labelList.add(String.valueOf((int)Math.sqrt((double)(int)numbers.get(i)) + 3));
                    }
                }

                if(labelLists != null) {
                    ArrayList labelList = (ArrayList)labelLists.get(i);
                    if(labelList != null) {
                        labelList.add(String.valueOf((int)Math.sqrt((double)(int)numbers.get(i)) + 2));
                    }
                }

                if(labelLists != null) {
                    ArrayList labelList = (ArrayList)labelLists.get(i);
                    if(labelList != null) {
                        labelList.add(String.valueOf(Math.abs((int)Math.sqrt((double)(int)numbers.get(i)) - 1)));
                    }
                }
            } else {
                // For a non-square the choices are floor(root), floor(root)+2 and a simplified
                // root built from the next integer: 8 gives "2", "4", "2√3", and 3 gives "1", "3",
                // "2√2".
                if(labelLists != null) {
                    ArrayList labelList = (ArrayList)labelLists.get(i);
                    if(labelList != null) {
                        labelList.add(String.valueOf((int)Math.sqrt((double)(int)numbers.get(i))));
                    }
                }

                if(labelLists != null) {
                    ArrayList labelList = (ArrayList)labelLists.get(i);
                    if(labelList != null) {
                        labelList.add(String.valueOf((int)Math.sqrt((double)(int)numbers.get(i)) + 2));
                    }
                }

                // The cast covers sqrt+1 only, and the product with 4 is taken after truncation:
                // for 8, (int)(2.83 + 1) = 3 and 3·4 = 12, formatted as "2√3".
                String label = formatSquareRoot((float)((int)(Math.sqrt((double)(int)numbers.get(i)) + 1)*4));
                if(labelLists != null) {
                    ArrayList labelList = (ArrayList)labelLists.get(i);
                    if(labelList != null) {
                        labelList.add(label);
                    }
                }
            }
        }

    }

    /**
     * results[i] = numbers[i] + counts[i] for every index of numbers; counts must be at least as
     * long or get throws. Example: 40 and 30 give 70.
     */
    public final void computeSums() {
        results.clear();
        for(int index = 0; index < numbers.size(); index++) {
            results.add((int)numbers.get(index) + (int)counts.get(index));
        }
    }

    /**
     * Integer division, so a remainder would be dropped (7/2 gives 3) and a zero in counts throws
     * ArithmeticException. Quotient levels build every numbers block from multiples of its
     * divisor, so their quotients are exact, e.g. 24/3 = 8.
     */
    public final void computeQuotients() {
        results.clear();
        history.clear();
        // Every quotient level calls this after shufflePairs, so this clear leaves shuffleIndices
        // empty once the level is loaded.
        shuffleIndices.clear();
        for(int index = 0; index < numbers.size(); index++) {
            results.add((int)numbers.get(index) / (int)counts.get(index));
        }
    }

    /**
     * results[i] = numbers[i] raised to counts[i] through Math.pow, cast back to int. An exponent
     * of 0 gives 1 for any base, including 0; the largest value the shown levels can reach is 300²
     * = 90000.
     */
    public final void computePowers() {
        results.clear();
        for(int index = 0; index < numbers.size(); index++) {
            // results was just cleared, so add(index, …) appends in order.
            results.add(index, (int)Math.pow((int)numbers.get(index), (int)counts.get(index)));
        }
    }

    /**
     * results[i] = numbers[i] × counts[i] in int arithmetic; the largest pair in level 5 is 69 × 9
     * = 621.
     */
    public final void computeProducts() {
        results.clear();
        for(int index = 0; index < numbers.size(); index++) {
            results.add((int)numbers.get(index)*(int)counts.get(index));
        }
    }

    /**
     * Keeps every answer non-negative. When numbers[i] is smaller, the two values trade places in
     * the lists themselves, so numbers and counts change, not only results. Example: 3 and 5
     * become 5 and 3 and give 2; equal values stay put and give 0.
     */
    public final void computeDifferences() {
        results.clear();
        for(int index = 0; index < numbers.size(); index++) {
            if((int)numbers.get(index) < (int)counts.get(index)) {
                int temporary = (int)numbers.get(index);
                numbers.set(index, counts.get(index));
                counts.set(index, temporary);
            }
            results.add((int)numbers.get(index) - (int)counts.get(index));
        }
    }

    /**
     * Each case rebuilds numbers, counts and choiceSteps as blocks totalling 15 pairs, then calls
     * computeSums. Values are drawn within a block, but blocks are not shuffled, so the first
     * entries always come from the first block. An index outside 0 to 5 matches no case and leaves
     * every list as it was.
     */
    public final void loadSumLevel(int levelIndex) {
        switch(levelIndex) {
            case 0: {
                // The lists are cleared and then replaced by new ones from generateSequence, so
                // the old list objects end up empty.
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // 0..6 holds seven values, and five of them, in drawn order, start numbers. Each
                // later block adds the same count to numbers and counts, which keeps the pairs
                // aligned by index.
                numbers = generateSequence(false, 0, 1, 6, 5);
                counts = generateSequence(false, 1, 1, 6, 5);
                choiceSteps = repeatValue(1, 5);
                numbers.addAll(generateSequence(false, 10, 10, 60, 5));
                counts.addAll(generateSequence(false, 10, 10, 60, 5));
                choiceSteps.addAll(repeatValue(10, 5));
                numbers.addAll(generateSequence(false, 100, 100, 600, 5));
                counts.addAll(generateSequence(false, 100, 100, 600, 5));
                choiceSteps.addAll(repeatValue(100, 5));
                computeSums();
                break;
            }
            case 1: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 2, 1, 9, 5);
                counts = generateSequence(false, 4, 1, 9, 5);
                choiceSteps = repeatValue(1, 5);
                numbers.addAll(generateSequence(false, 50, 10, 100, 3));
                counts.addAll(generateSequence(false, 50, 10, 90, 3));
                choiceSteps.addAll(repeatValue(10, 3));
                numbers.addAll(generateSequence(false, 50, 10, 100, 2));
                // Against these two tens the right operand is fixed at 5, giving items such as 70
                // + 5.
                counts.addAll(repeatValue(5, 2));
                choiceSteps.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 100, 100, 800, 5));
                counts.addAll(generateSequence(false, 100, 100, 800, 5));
                choiceSteps.addAll(repeatValue(100, 5));
                computeSums();
                break;
            }
            case 2: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 4, 1, 9, 5);
                counts = generateSequence(false, 4, 1, 9, 5);
                choiceSteps = repeatValue(1, 5);
                numbers.addAll(generateSequence(false, 11, 1, 13, 2));
                counts.addAll(generateSequence(false, 11, 1, 13, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 11, 1, 20, 3));
                counts.addAll(generateSequence(false, 4, 1, 9, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 15, 5, 50, 3));
                counts.addAll(repeatValue(5, 3));
                choiceSteps.addAll(repeatValue(5, 3));
                numbers.addAll(generateSequence(false, 20, 1, 39, 2));
                counts.addAll(generateSequence(false, 3, 1, 6, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                computeSums();
                break;
            }
            case 3: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // Five blocks of three make the 15 pairs; the last numbers block draws from the
                // 101 values 111..211.
                numbers = generateSequence(false, 11, 1, 19, 3);
                counts = generateSequence(false, 7, 1, 9, 3);
                choiceSteps = repeatValue(1, 3);
                numbers.addAll(generateSequence(false, 11, 1, 19, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 21, 1, 24, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 31, 1, 34, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 111, 1, 211, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                computeSums();
                break;
            }
            case 4: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 11, 1, 19, 2);
                counts = generateSequence(false, 11, 1, 19, 2);
                choiceSteps = repeatValue(1, 2);
                numbers.addAll(generateSequence(false, 21, 1, 29, 2));
                counts.addAll(generateSequence(false, 21, 1, 29, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 31, 1, 39, 2));
                counts.addAll(generateSequence(false, 41, 1, 49, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 51, 1, 59, 2));
                counts.addAll(generateSequence(false, 61, 1, 69, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 117, 1, 317, 2));
                counts.addAll(generateSequence(false, 117, 1, 317, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 317, 1, 517, 5));
                counts.addAll(generateSequence(false, 21, 1, 71, 5));
                choiceSteps.addAll(repeatValue(1, 5));
                computeSums();
                break;
            }
            case 5: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // Operands reach the thousands here: the last block pairs 4117..4999 with
                // 3117..5999 in steps of 17, so sums stay below 11,000.
                numbers = generateSequence(false, 111, 1, 199, 2);
                counts = generateSequence(false, 211, 1, 299, 2);
                choiceSteps = repeatValue(1, 2);
                numbers.addAll(generateSequence(false, 311, 1, 399, 2));
                counts.addAll(generateSequence(false, 411, 1, 499, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 309, 9, 399, 2));
                counts.addAll(generateSequence(false, 409, 9, 499, 2));
                choiceSteps.addAll(repeatValue(9, 2));
                numbers.addAll(generateSequence(false, 509, 9, 599, 2));
                counts.addAll(generateSequence(false, 709, 9, 799, 2));
                choiceSteps.addAll(repeatValue(9, 2));
                numbers.addAll(generateSequence(false, 909, 9, 999, 2));
                counts.addAll(generateSequence(false, 609, 9, 699, 2));
                choiceSteps.addAll(repeatValue(11, 2));
                numbers.addAll(generateSequence(false, 1117, 17, 1999, 2));
                counts.addAll(generateSequence(false, 317, 17, 3999, 2));
                choiceSteps.addAll(repeatValue(17, 2));
                numbers.addAll(generateSequence(false, 4117, 17, 4999, 3));
                counts.addAll(generateSequence(false, 3117, 17, 5999, 3));
                choiceSteps.addAll(repeatValue(17, 3));
                computeSums();
                break;
            }
        }

    }

    /**
     * Each case builds blocks totalling 15 pairs, where every numbers value is a multiple of its
     * fixed divisor from repeatValue. It then fills choiceSteps with fifteen 1s, shuffles the pairs
     * and divides. shufflePairs must run only after the lists reach 15 entries, since it swaps
     * with positions 0..14.
     */
    public final void loadQuotientLevel(int levelIndex) {
        switch(levelIndex) {
            case 0: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // Even values 0..12 over 2, so one possible item is 0 / 2 = 0.
                numbers = generateSequence(false, 0, 2, 12, 5);
                counts = repeatValue(2, 5);
                // Hundreds from 100 to 800 over 10 give quotients such as 40.
                numbers.addAll(generateSequence(false, 100, 100, 800, 2));
                counts.addAll(repeatValue(10, 2));
                numbers.addAll(generateSequence(false, 20, 10, 90, 2));
                counts.addAll(repeatValue(10, 2));
                numbers.addAll(generateSequence(false, 9, 3, 27, 3));
                counts.addAll(repeatValue(3, 3));
                numbers.addAll(generateSequence(false, 8, 4, 32, 3));
                counts.addAll(repeatValue(4, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                // Shuffling moves each pair together, so the quotients stay exact afterwards.
                shufflePairs();
                computeQuotients();
                break;
            }
            case 1: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 4, 2, 18, 2);
                counts = repeatValue(2, 2);
                numbers.addAll(generateSequence(false, 12, 3, 30, 2));
                counts.addAll(repeatValue(3, 2));
                numbers.addAll(generateSequence(false, 8, 4, 32, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 10, 5, 30, 2));
                counts.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 12, 6, 36, 2));
                counts.addAll(repeatValue(6, 2));
                numbers.addAll(generateSequence(false, 200, 100, 600, 2));
                counts.addAll(repeatValue(100, 2));
                numbers.addAll(generateSequence(false, 110, 10, 190, 3));
                counts.addAll(repeatValue(10, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeQuotients();
                break;
            }
            case 2: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 12, 3, 21, 2);
                counts = repeatValue(3, 2);
                numbers.addAll(generateSequence(false, 12, 4, 24, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 15, 5, 30, 2));
                counts.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 18, 6, 36, 2));
                counts.addAll(repeatValue(6, 2));
                numbers.addAll(generateSequence(false, 14, 7, 35, 2));
                counts.addAll(repeatValue(7, 2));
                numbers.addAll(generateSequence(false, 16, 8, 40, 2));
                counts.addAll(repeatValue(8, 2));
                numbers.addAll(generateSequence(false, 18, 9, 63, 3));
                counts.addAll(repeatValue(9, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeQuotients();
                break;
            }
            case 3: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 24, 3, 42, 2);
                counts = repeatValue(3, 2);
                numbers.addAll(generateSequence(false, 32, 4, 56, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 40, 5, 70, 2));
                counts.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 48, 6, 84, 2));
                counts.addAll(repeatValue(6, 2));
                numbers.addAll(generateSequence(false, 56, 7, 98, 2));
                counts.addAll(repeatValue(7, 2));
                numbers.addAll(generateSequence(false, 64, 8, 112, 2));
                counts.addAll(repeatValue(8, 2));
                numbers.addAll(generateSequence(false, 72, 9, 126, 3));
                counts.addAll(repeatValue(9, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeQuotients();
                break;
            }
            case 4: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // From here each divisor gets three draws; 121..187 in steps of 11 are all
                // multiples of 11, e.g. 154 / 11 = 14.
                numbers = generateSequence(false, 72, 6, 102, 3);
                counts = repeatValue(6, 3);
                numbers.addAll(generateSequence(false, 84, 7, 119, 3));
                counts.addAll(repeatValue(7, 3));
                numbers.addAll(generateSequence(false, 96, 8, 136, 3));
                counts.addAll(repeatValue(8, 3));
                numbers.addAll(generateSequence(false, 108, 9, 153, 3));
                counts.addAll(repeatValue(9, 3));
                numbers.addAll(generateSequence(false, 121, 11, 187, 3));
                counts.addAll(repeatValue(11, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeQuotients();
                break;
            }
            case 5: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 98, 7, 133, 3);
                counts = repeatValue(7, 3);
                numbers.addAll(generateSequence(false, 112, 8, 152, 3));
                counts.addAll(repeatValue(8, 3));
                numbers.addAll(generateSequence(false, 126, 9, 171, 3));
                counts.addAll(repeatValue(9, 3));
                numbers.addAll(generateSequence(false, 154, 11, 209, 3));
                counts.addAll(repeatValue(11, 3));
                numbers.addAll(generateSequence(false, 144, 12, 192, 3));
                counts.addAll(repeatValue(12, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeQuotients();
                break;
            }
        }

    }

    /**
     * numbers holds bases and counts holds exponents. Case 0 pairs two bases with exponent 1,
     * eleven with exponent 2 and two with exponent 0, and those last two give 1. Case 5 never
     * reassigns numbers, so it refills the same list object.
     */
    public final void loadPowerLevel(int levelIndex) {
        switch(levelIndex) {
            case 0: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // numbers is replaced but counts is cleared and reused; both start empty and grow
                // by matching block sizes.
                numbers = generateSequence(false, 0, 1, 10, 2);
                counts.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 1, 1, 7, 5));
                counts.addAll(repeatValue(2, 5));
                numbers.addAll(generateSequence(false, 10, 10, 40, 3));
                counts.addAll(repeatValue(2, 3));
                numbers.addAll(generateSequence(false, 100, 100, 300, 3));
                counts.addAll(repeatValue(2, 3));
                numbers.addAll(generateSequence(false, 1, 1, 6, 2));
                counts.addAll(repeatValue(0, 2));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computePowers();
                break;
            }
            case 1: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 1, 1, 9, 2);
                counts.addAll(repeatValue(0, 2));
                numbers.addAll(generateSequence(false, 3, 1, 7, 5));
                counts.addAll(repeatValue(2, 5));
                numbers.addAll(generateSequence(false, 1, 1, 3, 3));
                counts.addAll(repeatValue(3, 3));
                numbers.addAll(generateSequence(false, 10, 10, 80, 3));
                counts.addAll(repeatValue(2, 3));
                numbers.addAll(generateSequence(false, 100, 100, 800, 2));
                counts.addAll(repeatValue(0, 2));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computePowers();
                break;
            }
            case 2: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // All ten bases 2..11 are squared, then three of 2..5 are cubed, and 1 and 2 are
                // raised to the fourth, e.g. 16.
                numbers = generateSequence(false, 2, 1, 11, 10);
                counts.addAll(repeatValue(2, 10));
                numbers.addAll(generateSequence(false, 2, 1, 5, 3));
                counts.addAll(repeatValue(3, 3));
                numbers.addAll(generateSequence(false, 1, 1, 2, 2));
                counts.addAll(repeatValue(4, 2));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computePowers();
                break;
            }
            case 3: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 5, 1, 14, 10);
                counts.addAll(repeatValue(2, 10));
                numbers.addAll(generateSequence(false, 2, 1, 5, 3));
                counts.addAll(repeatValue(3, 3));
                // Here the base is fixed at 2 and the exponents 4 and 5 are drawn, the reverse of
                // the blocks above.
                numbers.addAll(repeatValue(2, 2));
                counts.addAll(generateSequence(false, 4, 1, 5, 2));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computePowers();
                break;
            }
            case 4: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 8, 1, 15, 7);
                counts.addAll(repeatValue(2, 7));
                numbers.addAll(generateSequence(false, 2, 1, 6, 4));
                counts.addAll(repeatValue(3, 4));
                numbers.addAll(repeatValue(2, 4));
                counts.addAll(generateSequence(false, 3, 1, 6, 4));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computePowers();
                break;
            }
            case 5: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                // Without a reassignment, numbers stays the list cleared above and is refilled in
                // place.
                numbers.addAll(repeatValue(2, 4));
                counts.addAll(generateSequence(false, 5, 1, 8, 4));
                numbers.addAll(repeatValue(3, 2));
                counts.addAll(generateSequence(false, 5, 1, 6, 2));
                numbers.addAll(generateSequence(false, 11, 1, 17, 5));
                counts.addAll(repeatValue(2, 5));
                numbers.addAll(generateSequence(false, 25, 10, 95, 4));
                counts.addAll(repeatValue(2, 4));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computePowers();
                break;
            }
        }

    }

    /**
     * Each case reaches 15 pairs, shuffles them and multiplies. In case 0 the counts block drawn
     * from 0..2 makes some items multiply by 0, 1 or 2.
     */
    public final void loadProductLevel(int levelIndex) {
        switch(levelIndex) {
            case 0: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 0, 1, 9, 2);
                counts = generateSequence(false, 0, 1, 2, 2);
                numbers.addAll(generateSequence(false, 2, 1, 8, 3));
                counts.addAll(repeatValue(2, 3));
                numbers.addAll(generateSequence(false, 2, 1, 6, 3));
                counts.addAll(repeatValue(3, 3));
                numbers.addAll(generateSequence(false, 2, 1, 6, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 2, 1, 6, 3));
                counts.addAll(repeatValue(5, 3));
                numbers.addAll(generateSequence(false, 10, 10, 50, 2));
                counts.addAll(repeatValue(10, 2));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeProducts();
                break;
            }
            case 1: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 4, 1, 10, 3);
                counts.addAll(repeatValue(2, 3));
                numbers.addAll(generateSequence(false, 3, 1, 10, 2));
                counts.addAll(repeatValue(3, 2));
                numbers.addAll(generateSequence(false, 3, 1, 8, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 2, 1, 6, 2));
                counts.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 5, 5, 50, 2));
                counts.addAll(repeatValue(10, 2));
                numbers.addAll(generateSequence(false, 2, 1, 6, 2));
                counts.addAll(repeatValue(6, 2));
                numbers.addAll(generateSequence(false, 2, 1, 6, 2));
                counts.addAll(repeatValue(7, 2));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeProducts();
                break;
            }
            case 2: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 6, 1, 9, 2);
                counts.addAll(repeatValue(2, 2));
                numbers.addAll(generateSequence(false, 4, 1, 9, 2));
                counts.addAll(repeatValue(3, 2));
                numbers.addAll(generateSequence(false, 4, 1, 9, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 4, 1, 9, 2));
                counts.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 4, 1, 9, 2));
                counts.addAll(repeatValue(6, 2));
                numbers.addAll(generateSequence(false, 4, 1, 9, 2));
                counts.addAll(repeatValue(7, 2));
                numbers.addAll(generateSequence(false, 2, 1, 6, 2));
                counts.addAll(repeatValue(8, 2));
                numbers.addAll(generateSequence(false, 7, 1, 9, 1));
                // A single pair added directly brings the level to 15: one of 7..9 times 9.
                counts.add(9);
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeProducts();
                break;
            }
            case 3: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 11, 1, 19, 2);
                counts.addAll(repeatValue(3, 2));
                numbers.addAll(generateSequence(false, 11, 1, 18, 2));
                counts.addAll(repeatValue(4, 2));
                numbers.addAll(generateSequence(false, 7, 1, 9, 2));
                counts.addAll(repeatValue(9, 2));
                numbers.addAll(generateSequence(false, 11, 1, 14, 2));
                counts.addAll(repeatValue(6, 2));
                numbers.addAll(generateSequence(false, 6, 1, 9, 2));
                counts.addAll(repeatValue(12, 2));
                numbers.addAll(generateSequence(false, 6, 1, 9, 2));
                counts.addAll(repeatValue(13, 2));
                numbers.addAll(generateSequence(false, 12, 1, 19, 3));
                counts.addAll(repeatValue(5, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeProducts();
                break;
            }
            case 4: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 31, 1, 39, 3);
                counts.addAll(repeatValue(6, 3));
                numbers.addAll(generateSequence(false, 21, 1, 29, 3));
                counts.addAll(repeatValue(7, 3));
                numbers.addAll(generateSequence(false, 12, 1, 17, 3));
                counts.addAll(repeatValue(8, 3));
                numbers.addAll(generateSequence(false, 12, 1, 17, 3));
                counts.addAll(repeatValue(9, 3));
                numbers.addAll(generateSequence(false, 12, 1, 17, 3));
                counts.addAll(repeatValue(11, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeProducts();
                break;
            }
            case 5: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 51, 1, 59, 3);
                counts.addAll(repeatValue(7, 3));
                numbers.addAll(generateSequence(false, 31, 1, 39, 3));
                counts.addAll(repeatValue(8, 3));
                numbers.addAll(generateSequence(false, 61, 1, 69, 3));
                counts.addAll(repeatValue(9, 3));
                numbers.addAll(generateSequence(false, 11, 1, 15, 3));
                counts.addAll(repeatValue(11, 3));
                numbers.addAll(generateSequence(false, 12, 1, 16, 3));
                counts.addAll(repeatValue(12, 3));
                choiceSteps.addAll(repeatValue(1 ,15));
                shufflePairs();
                computeProducts();
                break;
            }
        }

    }

    /**
     * The block layouts match loadSumLevel, except that the first block of case 0 pairs 1..6 with
     * 0..6. computeDifferences then swaps any pair whose left value is smaller, so a numbers block
     * does not always stay on the left.
     */
    public final void loadDifferenceLevel(int levelIndex) {
        switch(levelIndex) {
            case 0: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 1, 1, 6, 5);
                counts = generateSequence(false, 0, 1, 6, 5);
                choiceSteps = repeatValue(1, 5);
                numbers.addAll(generateSequence(false, 10, 10, 60, 5));
                counts.addAll(generateSequence(false, 10, 10, 60, 5));
                choiceSteps.addAll(repeatValue(10, 5));
                numbers.addAll(generateSequence(false, 100, 100, 600, 5));
                counts.addAll(generateSequence(false, 100, 100, 600, 5));
                choiceSteps.addAll(repeatValue(100, 5));
                computeDifferences();
                break;
            }
            case 1: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 2, 1, 9, 5);
                counts = generateSequence(false, 4, 1, 9, 5);
                choiceSteps = repeatValue(1, 5);
                numbers.addAll(generateSequence(false, 50, 10, 100, 3));
                counts.addAll(generateSequence(false, 50, 10, 90, 3));
                choiceSteps.addAll(repeatValue(10, 3));
                numbers.addAll(generateSequence(false, 50, 10, 100, 2));
                counts.addAll(repeatValue(5, 2));
                choiceSteps.addAll(repeatValue(5, 2));
                numbers.addAll(generateSequence(false, 100, 100, 800, 5));
                counts.addAll(generateSequence(false, 100, 100, 800, 5));
                choiceSteps.addAll(repeatValue(100, 5));
                computeDifferences();
                break;
            }
            case 2: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 4, 1, 9, 5);
                counts = generateSequence(false, 4, 1, 9, 5);
                choiceSteps = repeatValue(1, 5);
                numbers.addAll(generateSequence(false, 11, 1, 13, 2));
                counts.addAll(generateSequence(false, 11, 1, 13, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 11, 1, 20, 3));
                counts.addAll(generateSequence(false, 4, 1, 9, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 15, 5, 50, 3));
                counts.addAll(repeatValue(5, 3));
                choiceSteps.addAll(repeatValue(5, 3));
                numbers.addAll(generateSequence(false, 20, 1, 39, 2));
                counts.addAll(generateSequence(false, 3, 1, 6, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                computeDifferences();
                break;
            }
            case 3: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 11, 1, 19, 3);
                counts = generateSequence(false, 7, 1, 9, 3);
                choiceSteps = repeatValue(1, 3);
                numbers.addAll(generateSequence(false, 11, 1, 19, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 21, 1, 24, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 31, 1, 34, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                numbers.addAll(generateSequence(false, 111, 1, 211, 3));
                counts.addAll(generateSequence(false, 11, 1, 14, 3));
                choiceSteps.addAll(repeatValue(1, 3));
                computeDifferences();
                break;
            }
            case 4: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 11, 1, 19, 2);
                counts = generateSequence(false, 11, 1, 19, 2);
                choiceSteps = repeatValue(1, 2);
                numbers.addAll(generateSequence(false, 21, 1, 29, 2));
                counts.addAll(generateSequence(false, 21, 1, 29, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 31, 1, 39, 2));
                counts.addAll(generateSequence(false, 41, 1, 49, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 51, 1, 59, 2));
                counts.addAll(generateSequence(false, 61, 1, 69, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 117, 1, 317, 2));
                counts.addAll(generateSequence(false, 117, 1, 317, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 317, 1, 517, 5));
                counts.addAll(generateSequence(false, 21, 1, 71, 5));
                choiceSteps.addAll(repeatValue(1, 5));
                computeDifferences();
                break;
            }
            case 5: {
                numbers.clear();
                counts.clear();
                choiceSteps.clear();
                numbers = generateSequence(false, 111, 1, 199, 2);
                counts = generateSequence(false, 211, 1, 299, 2);
                choiceSteps = repeatValue(1, 2);
                numbers.addAll(generateSequence(false, 311, 1, 399, 2));
                counts.addAll(generateSequence(false, 411, 1, 499, 2));
                choiceSteps.addAll(repeatValue(1, 2));
                numbers.addAll(generateSequence(false, 309, 9, 399, 2));
                counts.addAll(generateSequence(false, 409, 9, 499, 2));
                choiceSteps.addAll(repeatValue(9, 2));
                numbers.addAll(generateSequence(false, 509, 9, 599, 2));
                counts.addAll(generateSequence(false, 709, 9, 799, 2));
                choiceSteps.addAll(repeatValue(9, 2));
                numbers.addAll(generateSequence(false, 909, 9, 999, 2));
                counts.addAll(generateSequence(false, 609, 9, 699, 2));
                choiceSteps.addAll(repeatValue(11, 2));
                numbers.addAll(generateSequence(false, 1117, 17, 1999, 2));
                counts.addAll(generateSequence(false, 317, 17, 3999, 2));
                choiceSteps.addAll(repeatValue(17, 2));
                numbers.addAll(generateSequence(false, 4117, 17, 4999, 3));
                counts.addAll(generateSequence(false, 3117, 17, 5999, 3));
                choiceSteps.addAll(repeatValue(17, 3));
                computeDifferences();
                break;
            }
        }

    }

    /**
     * Each case clears numbers, counts and labels, puts 15 empty lists into labelLists for
     * buildLabels to fill, places 15 radicands in numbers and builds their labels. counts holds
     * roots used to make perfect squares, not a right operand, and results is left as it was.
     */
    public final void loadLabelLevel(int levelIndex) {
        ArrayList labels = this.labels;
        ArrayList labelLists = this.labelLists;


        switch(levelIndex) {
            case 0: {
                numbers.clear();
                counts.clear();
                labels.clear();
                if(labelLists != null) {
                    labelLists.clear();
                }

                // Fifteen inner lists, one per radicand, matching the 15 entries each case builds.
                for(int i = 0; i < 15; i++) {
                    if(labelLists != null) {
                        labelLists.add(new ArrayList());
                    }
                }

                // All eight of 0..7 and the four multiples of ten from 10 to 40, so twelve perfect
                // squares from 0 to 1600 follow.
                counts = generateSequence(false, 0, 1, 7, 8);
                counts.addAll(generateSequence(false, 10, 10, 40, 4));

                for(int index = 0; index < counts.size(); index++) {
                    numbers.add(index, (int)counts.get(index)*(int)counts.get(index));
                }

                // Three non-squares complete the fifteen and take the non-square branch of
                // buildLabels: 2 gives choices "1", "3", "2√2".
                numbers.add(2);
                numbers.add(3);
                numbers.add(5);


                buildLabels();
                break;
            }
            case 1: {
                numbers.clear();
                counts.clear();
                labels.clear();
                if(labelLists != null) {
                    labelLists.clear();
                }

                for(int i = 0; i < 15; i++) {
                    if(labelLists != null) {
                        labelLists.add(new ArrayList());
                    }
                }

                // Ten roots from 2 to 11, plus only three from 20..40 because that range has three
                // values; with 8 and 12 this makes fifteen.
                counts = generateSequence(false, 2, 1, 11, 10);
                counts.addAll(generateSequence(false, 20, 10, 40, 4));

                for(int index = 0; index < counts.size(); index++) {
                    numbers.add(index, (int)counts.get(index)*(int)counts.get(index));
                }


                numbers.add(8);
                numbers.add(12);

                for(int index = 0; index < numbers.size(); index++) {
                    labels.add(formatSquareRoot((float)(int)numbers.get(index)));
                }

                buildLabels();
                break;
            }
            case 2: {
                numbers.clear();
                counts.clear();
                labels.clear();
                if(labelLists != null) {
                    labelLists.clear();
                }

                for(int i = 0; i < 15; i++) {
                    if(labelLists != null) {
                        labelLists.add(new ArrayList());
                    }
                }

                counts = generateSequence(false, 6, 1, 9, 4);
                // Four roots from 6..9 in drawn order, then 3, 4, 5, 6 in ascending order; the
                // loops below read only indices 0 to 3.
                counts.addAll(generateSequence(true, 3, 1, 7, 4));

                for(int index = 0; index < 4; index++) {
                    numbers.add((int)counts.get(index)*(int)counts.get(index));
                }

                // Each root r also gives 4r, 9r and, for the first three roots, 16r; r = 7 would
                // give 49, 28, 63 and 112.
                for(int index = 0; index < 4; index++) {
                    numbers.add((int)counts.get(index)*4);
                }

                for(int index = 0; index < 4; index++) {
                    numbers.add((int)counts.get(index)*9);
                }

                for(int index = 0; index < 3; index++) {
                    numbers.add((int)counts.get(index)*16);
                }

                for(int index = 0; index < numbers.size(); index++) {
                    labels.add(formatSquareRoot((float)(int)numbers.get(index)));
                }

                buildLabels();
                break;
            }
            case 3: {
                numbers.clear();
                counts.clear();
                labels.clear();
                if(labelLists != null) {
                    labelLists.clear();
                }

                for(int i = 0; i < 15; i++) {
                    if(labelLists != null) {
                        labelLists.add(new ArrayList());
                    }
                }

                counts = generateSequence(false, 8, 1, 9, 2);
                counts.addAll(generateSequence(false, 11, 1, 16, 5));

                // Two roots from 8..9 and five from 11..16 give seven squares, the largest up to
                // 256.
                for(int index = 0; index < 7; index++) {
                    numbers.add((int)counts.get(index)*(int)counts.get(index));
                }

                // index·9 for 4..7 gives 36, 45, 54, 63; 36 is a perfect square and gets the
                // square choices.
                for(int index = 4; index < 8; index++) {
                    numbers.add(index*9);
                }

                // Adds 32 and 50, then 48 and 75, in that order; 48 is labelled "4√3" and 75
                // "5√3".
                for(int index = 2; index < 4; index++) {
                    numbers.add(index*16);
                    numbers.add(index*25);
                }

                buildLabels();
                break;
            }
            case 4: {
                numbers.clear();
                counts.clear();
                labels.clear();
                if(labelLists != null) {
                    labelLists.clear();
                }

                for(int i = 0; i < 15; i++) {
                    if(labelLists != null) {
                        labelLists.add(new ArrayList());
                    }
                }

                // Six of the seven roots 12..18; numbers is replaced by three multiples of 9 from
                // 108..162 before the squares are appended.
                counts = generateSequence(false, 12, 1, 18, 6);
                numbers = generateSequence(false, 108, 9, 162, 3);

                for(int index = 0; index < 6; index++) {
                    numbers.add((int)counts.get(index)*(int)counts.get(index));
                }

                // Three each from 80..144 by 16 and 125..225 by 25; 144 and 225 are squares when
                // drawn.
                numbers.addAll(generateSequence(false, 80, 16, 144, 3));
                numbers.addAll(generateSequence(false, 125, 25, 225, 3));

                buildLabels();
                break;
            }
            case 5: {
                numbers.clear();
                counts.clear();
                labels.clear();
                if(labelLists != null) {
                    labelLists.clear();
                }

                for(int i = 0; i < 15; i++) {
                    if(labelLists != null) {
                        labelLists.add(new ArrayList());
                    }
                }

                // No squares are built from roots here; every radicand comes from a stepped range,
                // and 144, 196, 225, 324 and 441 land in the square branch if drawn.
                numbers = generateSequence(false, 150, 25, 225, 3);
                numbers.addAll(generateSequence(false, 96, 16, 144, 3));
                numbers.addAll(generateSequence(false, 216, 36, 324, 3));
                numbers.addAll(generateSequence(false, 147, 49, 441, 6));

                buildLabels();
                break;
            }
        }

    }

    // Swaps each pair of numbers and counts with the pair at a random position.
    public final void shufflePairs() {
        // shuffleIndices gets each of 0..14 once, in drawn order. At each position i in turn, the
        // entries at i and at shuffleIndices[i] trade places in numbers and then in counts with
        // the same index, so an operand never separates from its partner.
        shuffleIndices.clear();
        shuffleIndices = generateSequence(false, 0, 1, 14,15);
        // numbers and counts must hold exactly 15 entries, as every caller builds, because the
        // loop reads shuffleIndices up to limit and the indices it holds reach 14.
        int limit = numbers.size();

        for(int index = 0; index < limit; index++) {
            // Worked step: if shuffleIndices[0] is 7, the pairs at 0 and 7 trade places and a
            // later step may move them again; an index equal to i leaves the pair where it is.
            int temporary = (int)numbers.get(index);
            numbers.set(index, numbers.get((int)shuffleIndices.get(index)));
            numbers.set((int)shuffleIndices.get(index), temporary);

            temporary = (int)counts.get(index);
            counts.set(index, counts.get((int)shuffleIndices.get(index)));
            counts.set((int)shuffleIndices.get(index), temporary);
        }
    }
}
