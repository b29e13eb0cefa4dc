/*
 * Splits a character stream into tokens for a small expression language: single-character
 * operators, a fixed set of keyword literals, numbers, and names that start with a letter.
 * getNextToken skips blanks, then jjMoveStringLiteralDfa0_0 walks the keyword literals one
 * character at a time. It carries a bit mask of still-possible kinds through the Dfa1 to Dfa4
 * steps. When a literal can no longer grow, control passes to jjMoveNfa_0, which keeps scanning
 * for the longest number or name. All steps share curChar, jjmatchedKind and jjmatchedPos, which
 * hold the best match so far; getNextToken then backs the stream up to just after that match and
 * builds the Token.
 */
import java.io.IOException;

public class PotParserTokenManager implements PotParserConstants {
    /**
     * Called when the literal walk stops after position i with the still-active kind mask l;
     * returns the NFA state to resume from, or -1 for none. Bits 12 to 21 of l are the keywords
     * "sin" to "pulse". If one is still unfinished, the letters read so far already form a name,
     * so kind 27 is recorded and state 20 continues it. A keyword already complete at this length
     * returns 20 without touching the recorded kind. Example: after "ma" at i = 1, mask 0x10000
     * (kind 16) gives kind 27, position 1, state 20.
     */
    private final int jjStopStringLiteralDfa_0(int i, long l) {
        switch (i) {
            case 0:
                if ((l & 0x3ff000L) != 0L) {
                    jjmatchedKind = 27;
                    return 20;
                }
                // Kinds 11 and 22 ("x", "H") are already complete one-letter tokens recorded by
                // jjStartNfaWithStates_0, so only the resume state is returned.
                if ((l & 0x400800L) != 0L) {
                    return 20;
                }
                // Kind 8 is the single "*"; state 1 lets a second "*" extend it.
                if ((l & 0x100L) != 0L) {
                    return 1;
                } else {
                    return -1;
                }
            case 1:
                if ((l & 0x3ff000L) != 0L) {
                    jjmatchedKind = 27;
                    jjmatchedPos = 1;
                    return 20;
                } else {
                    return -1;
                }
            case 2:
                // At three characters, kinds 18, 19 and 21 (atan, sqrt, pulse) are still
                // unfinished; the bits in the next mask are keywords that ended here.
                if ((l & 0x2c0000L) != 0L) {
                    jjmatchedKind = 27;
                    jjmatchedPos = 2;
                    return 20;
                }
                if ((l & 0x13f000L) != 0L)
                    return 20;
                else
                    return -1;
            case 3:
                // At four characters atan and sqrt (kinds 18, 19) are complete; only pulse is
                // still a prefix.
                if ((l & 0xc0000L) != 0L)
                    return 20;
                if ((l & 0x200000L) != 0L) {
                    jjmatchedKind = 27;
                    jjmatchedPos = 3;
                    return 20;
                } else {
                    return -1;
                }
        }
        return -1;
    }

    private final int jjStartNfa_0(int i, long l) {
        // Hands the character that broke the literal walk to the NFA, which treats it as position
        // i + 1.
        return jjMoveNfa_0(jjStopStringLiteralDfa_0(i, l), i + 1);
    }

    /**
     * Ends a single-character token: the match is at pos and pos + 1 characters were read, so
     * getNextToken backs up nothing.
     */
    private final int jjStopAtPos(int pos, int kind) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        return pos + 1;
    }

    /**
     * Records the literal kind ending at pos, then keeps scanning from the NFA state. A longer
     * match found there replaces it. At end of input the literal stands and pos + 1 chars were read.
     */
    private final int jjStartNfaWithStates_0(int pos, int kind, int state) {
        jjmatchedKind = kind;
        jjmatchedPos = pos;
        try {
            // Reads one character past the literal so a longer name such as "sinx" can win over
            // "sin".
            curChar = input_stream.readChar();
        } catch (IOException ioexception) {
            return pos + 1;
        }
        return jjMoveNfa_0(state, pos + 1);
    }

    /**
     * Dispatches on the first character. Single-character operators end at once. "*", "H" and "x"
     * also try the NFA for a longer match. A letter that begins a keyword starts the literal walk
     * with the mask of keywords sharing that letter, e.g. 0x30000 for kinds 16 and 17 ("max",
     * "min"). Anything else goes to the NFA from state 0.
     */
    private final int jjMoveStringLiteralDfa0_0() {
        switch (curChar) {
            case 10:
                // Newline is kind 5, a real token, because the whitespace skip in getNextToken
                // leaves it in place.
                return jjStopAtPos(0, 5);
            case 40:
                return jjStopAtPos(0, 30);
            case 41:
                return jjStopAtPos(0, 31);
            case 42:
                return jjStartNfaWithStates_0(0, 8, 1);
            case 43:
                return jjStopAtPos(0, 6);
            case 44:
                return jjStopAtPos(0, 32);
            case 45:
                return jjStopAtPos(0, 7);
            case 47:
                return jjStopAtPos(0, 9);
            case 61:
                return jjStopAtPos(0, 29);
            case 72:
                // "H" and "x" are complete keywords yet can begin a longer name, so the NFA
                // continues from state 20.
                return jjStartNfaWithStates_0(0, 22, 20);
            case 120:
                return jjStartNfaWithStates_0(0, 11, 20);
            case 124:
                return jjStopAtPos(0, 33);
            case 98:
            case 100:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 110:
            case 111:
            case 113:
            case 114:
            case 116:
            case 117:
            case 118:
            case 119:
            default:
                return jjMoveNfa_0(0, 0);
            case 97:
                return jjMoveStringLiteralDfa1_0(0x140000L);
            case 99:
                return jjMoveStringLiteralDfa1_0(0x2000L);
            case 101:
                return jjMoveStringLiteralDfa1_0(0x4000L);
            case 108:
                return jjMoveStringLiteralDfa1_0(0x8000L);
            case 109:
                return jjMoveStringLiteralDfa1_0(0x30000L);
            case 112:
                return jjMoveStringLiteralDfa1_0(0x200000L);
            case 115:
                return jjMoveStringLiteralDfa1_0(0x81000L);
        }
    }

    /**
     * Second character: each case names the keywords with that second letter, and
     * jjMoveStringLiteralDfa2_0 keeps only those also in l. End of input here leaves just the
     * one-letter prefix, which is recorded as a name when a keyword was still possible.
     */
    private final int jjMoveStringLiteralDfa1_0(long l) {
        try {
            curChar = input_stream.readChar();
        } catch (IOException ioexception) {
            jjStopStringLiteralDfa_0(0, l);
            return 1;
        }
        switch (curChar) {
            case 97:
                return jjMoveStringLiteralDfa2_0(l, 0x10000L);
            case 98:
                return jjMoveStringLiteralDfa2_0(l, 0x100000L);
            case 101:
            case 102:
            case 103:
            case 104:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 112:
            case 114:
            case 115:
            default:
                // No keyword has this second letter, so the NFA decides, taking this character as
                // position 1.
                return jjStartNfa_0(0, l);
            case 105:
                return jjMoveStringLiteralDfa2_0(l, 0x21000L);
            case 111:
                return jjMoveStringLiteralDfa2_0(l, 0xa000L);
            case 113:
                return jjMoveStringLiteralDfa2_0(l, 0x80000L);
            case 116:
                return jjMoveStringLiteralDfa2_0(l, 0x40000L);
            case 117:
                return jjMoveStringLiteralDfa2_0(l, 0x200000L);
            case 120:
                return jjMoveStringLiteralDfa2_0(l, 0x4000L);
        }
    }

    /**
     * Third character. l1 &= l keeps the keywords that match both letters so far; if none do, the
     * NFA resumes with the old mask l. Example: "co" leaves 0x2000 ("cos"), and an 's' then
     * records kind 13 at position 2 and lets state 20 look for a longer name.
     */
    private final int jjMoveStringLiteralDfa2_0(long l, long l1) {
        if ((l1 &= l) == 0L)
            return jjStartNfa_0(0, l);
        try {
            curChar = input_stream.readChar();
        } catch (IOException ioexception) {
            jjStopStringLiteralDfa_0(1, l1);
            return 2;
        }
        switch (curChar) {
            case 97:
                return jjMoveStringLiteralDfa3_0(l1, 0x40000L);
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 104:
            case 105:
            case 107:
            case 109:
            case 111:
            case 113:
            case 116:
            case 117:
            case 118:
            case 119:
            default:
                break;
            case 103:
                if ((l1 & 0x8000L) != 0L)
                    return jjStartNfaWithStates_0(2, 15, 20);
                break;
            case 108:
                return jjMoveStringLiteralDfa3_0(l1, 0x200000L);
            case 110:
                // Both "sin" and "min" end in 'n'; the mask left by the first letter decides which
                // kind is recorded.
                if ((l1 & 0x1000L) != 0L)
                    return jjStartNfaWithStates_0(2, 12, 20);
                if ((l1 & 0x20000L) != 0L)
                    return jjStartNfaWithStates_0(2, 17, 20);
                break;
            case 112:
                if ((l1 & 0x4000L) != 0L)
                    return jjStartNfaWithStates_0(2, 14, 20);
                break;
            case 114:
                return jjMoveStringLiteralDfa3_0(l1, 0x80000L);
            case 115:
                if ((l1 & 0x2000L) != 0L)
                    return jjStartNfaWithStates_0(2, 13, 20);
                if ((l1 & 0x100000L) != 0L)
                    return jjStartNfaWithStates_0(2, 20, 20);
                break;
            case 120:
                if ((l1 & 0x10000L) != 0L)
                    return jjStartNfaWithStates_0(2, 16, 20);
                break;
        }
        // The third character ends no keyword, so the NFA resumes at position 2 with the
        // two-letter mask.
        return jjStartNfa_0(1, l1);
    }

    /**
     * Fourth character, reached only for atan, sqrt and pulse; same narrowing and fallback as the
     * previous step.
     */
    private final int jjMoveStringLiteralDfa3_0(long l, long l1) {
        if ((l1 &= l) == 0L)
            return jjStartNfa_0(1, l);
        try {
            curChar = input_stream.readChar();
        } catch (IOException ioexception) {
            jjStopStringLiteralDfa_0(2, l1);
            return 3;
        }
        switch (curChar) {
            case 97:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 111:
            case 112:
            case 113:
            case 114:
            case 117:
            case 118:
            case 119:
            default:
                break;
            case 110:
                if ((l1 & 0x40000L) != 0L)
                    return jjStartNfaWithStates_0(3, 18, 20);
                break;
            case 115:
                return jjMoveStringLiteralDfa4_0(l1, 0x200000L);
            case 116:
                if ((l1 & 0x80000L) != 0L)
                    return jjStartNfaWithStates_0(3, 19, 20);
                break;
        }
        return jjStartNfa_0(2, l1);
    }

    /**
     * Fifth character: only "pulse" reaches here, ending on 'e' as kind 21 at position 4.
     */
    private final int jjMoveStringLiteralDfa4_0(long l, long l1) {
        if ((l1 &= l) == 0L)
            return jjStartNfa_0(2, l);
        try {
            curChar = input_stream.readChar();
        } catch (IOException ioexception) {
            jjStopStringLiteralDfa_0(3, l1);
            return 4;
        }
        switch (curChar) {
            case 101:
                if ((l1 & 0x200000L) != 0L)
                    return jjStartNfaWithStates_0(4, 21, 20);
                break;
            case 97:
            case 98:
            case 99:
            case 100:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            default:
                break;
        }
        return jjStartNfa_0(3, l1);
    }

    /**
     * Adds state to the next state set at most once per round. jjrounds[state] remembers the last
     * round it was added in.
     */
    private final void jjCheckNAdd(int state) {
        if (jjrounds[state] != jjround) {
            jjstateSet[jjnewStateCnt++] = state;
            jjrounds[state] = jjround;
        }
    }

    private final void jjAddStates(int start, int end) {
        do
            jjstateSet[jjnewStateCnt++] = jjnextStates[start];
        while (start++ != end);
    }

    private final void jjCheckNAddTwoStates(int state1, int state2) {
        jjCheckNAdd(state1);
        jjCheckNAdd(state2);
    }

    /**
     * Adds jjnextStates[start] through jjnextStates[end] inclusive, each at most once per round.
     */
    private final void jjCheckNAddStates(int start, int end) {
        do
            jjCheckNAdd(jjnextStates[start]);
        while (start++ != end);
    }

    private final void jjCheckNAddStates(int start) {
        jjCheckNAdd(jjnextStates[start]);
        jjCheckNAdd(jjnextStates[start + 1]);
    }

    /**
     * Runs the NFA from state i with curChar at position j, and returns how many characters were
     * read. Current states sit in one 20-slot half of jjstateSet while the next states are written
     * to the other half; l counts down through the current half to k. After each character, any
     * accepted kind is recorded at position j, so the last recording is the longest match.
     * Scanning stops when a round adds no state or input ends.
     */
    private final int jjMoveNfa_0(int i, int j) {
        int k = 0;
        jjnewStateCnt = 20;
        int l = 1;
        jjstateSet[0] = i;
        // i1 holds the lowest kind accepted this round; 0x7fffffff means none. The "if (i1 > n)"
        // guards let a lower kind win a tie at equal length.
        int i1 = 0x7fffffff;
        do {
            // Each character is a new round for the duplicate check in jjCheckNAdd; before jjround
            // reaches the int maximum, the marks are reset.
            if (++jjround == 0x7fffffff)
                ReInitRounds();
            // Characters below 64 are tested as bit curChar of a long; mask 0x3ff000000000000L is
            // bits 48 to 57, the digits.
            if (curChar < 64) {
                long l1 = 1L << curChar;
                do
                    switch (jjstateSet[--l]) {
                        // From the start state, a digit accepts a number (kind 23) and enters the
                        // six states in jjnextStates. A '.' waits for fraction digits, and a '*'
                        // goes to state 1.
                        case 0:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAddStates(0, 5);
                            } else if (curChar == '.')
                                jjCheckNAddTwoStates(6, 10);
                            else if (curChar == '*')
                                jjstateSet[jjnewStateCnt++] = 1;
                            break;
                        case 1:
                            // A '*' after a '*' accepts kind 10, so "**" becomes one token of kind
                            // 10 rather than two of kind 8.
                            if (curChar == '*' && i1 > 10)
                                i1 = 10;
                            break;
                        case 2:
                            if (curChar == '*')
                                jjstateSet[jjnewStateCnt++] = 1;
                            break;
                        case 3:
                        case 7:
                        case 14:
                        default:
                            break;
                        case 4:
                        // States 4 and 20 continue a name: a digit keeps kind 27 and stays in
                        // state 4.
                        case 20:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 27)
                                    i1 = 27;
                                jjCheckNAdd(4);
                            }
                            break;
                        case 5:
                            if (curChar == '.')
                                jjCheckNAddTwoStates(6, 10);
                            break;
                        case 6:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAddTwoStates(6, 7);
                            }
                            break;
                        case 8:
                            // State 8 follows an exponent letter: a sign moves to state 9. With no
                            // break it falls through, so a digit is handled as in state 9.
                            if ((0x280000000000L & l1) != 0L)
                                jjCheckNAdd(9);
                        case 9:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAdd(9);
                            }
                            break;
                        case 10:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAdd(10);
                            }
                            break;
                        case 11:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAddStates(0, 5);
                            }
                            break;
                        case 12:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAddTwoStates(12, 7);
                            }
                            break;
                        case 13:
                            // State 13 reads digits without accepting; the number is accepted when
                            // its '.' arrives, so "12." is a number.
                            if ((0x3ff000000000000L & l1) != 0L)
                                jjCheckNAdd(13);
                            else if (curChar == '.') {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAddTwoStates(15, 7);
                            }
                            break;
                        case 15:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAddTwoStates(15, 7);
                            }
                            break;
                        case 16:
                            if ((0x3ff000000000000L & l1) != 0L)
                                jjCheckNAddTwoStates(16, 17);
                            break;
                        case 17:
                            if (curChar == '.') {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAdd(18);
                            }
                            break;
                        case 18:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAdd(18);
                            }
                            break;
                        case 19:
                            if ((0x3ff000000000000L & l1) != 0L) {
                                if (i1 > 23)
                                    i1 = 23;
                                jjCheckNAdd(19);
                            }
                            break;
                    }
                while (l != k);
            } else if (curChar < 128) {
                // For 64 to 127 the bit index is curChar & 0x3f; 0x7fffffe07fffffeL then covers
                // 'A' to 'Z' and 'a' to 'z'.
                long l2 = 1L << (curChar & 0x3f);
                do
                    switch (jjstateSet[--l]) {
                        case 0:
                            // A letter starts a name (kind 27, states 3 and 4); '^' accepts kind
                            // 10 like "**". Falling through only reaches a plain break.
                            if ((0x7fffffe07fffffeL & l2) != 0L) {
                                if (i1 > 27)
                                    i1 = 27;
                                jjCheckNAddTwoStates(3, 4);
                            } else if (curChar == '^' && i1 > 10)
                                i1 = 10;
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        default:
                            break;

                        case 4:
                            if ((0x7fffffe07fffffeL & l2) != 0L) {
                                if (i1 > 27)
                                    i1 = 27;
                                jjCheckNAdd(4);
                            }
                            break;

                        case 20:
                            // State 20 follows a keyword; a letter keeps a name going and, by
                            // falling into case 3, also adds state 3.
                            if ((0x7fffffe07fffffeL & l2) != 0L) {
                                if (i1 > 27)
                                    i1 = 27;
                                jjCheckNAdd(4);
                            }
                        case 3:
                            if ((0x7fffffe07fffffeL & l2) != 0L) {
                                if (i1 > 27)
                                    i1 = 27;
                                jjCheckNAddTwoStates(3, 4);
                            }
                            break;

                        case 7:
                            // Bits 4, 5, 36 and 37 are 'D', 'E', 'd' and 'e': an exponent letter
                            // after a number's digits moves to state 8.
                            if ((0x3000000030L & l2) != 0L)
                                jjstateSet[jjnewStateCnt++] = 8;
                            break;
                    }
                while (l != k);
            } else {
                // No state accepts a character of 128 or above, so such a character ends the scan.
                do
                    switch (jjstateSet[--l]) {
                        default:
                            break;
                    }
                while (l != k);
            }
            // Records this round's match at position j; later rounds overwrite it only with a
            // longer match.
            if (i1 != 0x7fffffff) {
                jjmatchedKind = i1;
                jjmatchedPos = j;
                i1 = 0x7fffffff;
            }
            j++;
            // Swaps halves: l becomes the end of the new states, jjnewStateCnt resets to the old
            // k, and k becomes 20 minus that. Example: from k = 0 with new states at 20 and 21, l
            // = 22, jjnewStateCnt = 0, k = 20. If l equals k, no state was added and the scan
            // ends.
            if ((l = jjnewStateCnt) != (k = 20 - (jjnewStateCnt = k)))
                try {
                    curChar = input_stream.readChar();
                } catch (IOException ioexception) {
                    // At end of input the count so far is returned, and the recorded match stands.
                    return j;
                }
            else
                return j;
        } while (true);
    }

    /**
     * Leaves the lexical state and the jjrounds marks at 0; the first round raises jjround to 1,
     * so no state looks already added.
     */
    public PotParserTokenManager(ASCII_CharStream ascii_charstream) {
        input_stream = ascii_charstream;
    }

    /**
     * Also selects lexState. Any value other than 0 throws.
     */
    public PotParserTokenManager(ASCII_CharStream ascii_charstream, int lexState) {
        this(ascii_charstream);
        SwitchTo(lexState);
    }

    /**
     * Points the manager at a new stream and resets the round marks, so states from the earlier
     * stream are not taken as already added.
     */
    public void ReInit(ASCII_CharStream ascii_charstream) {
        jjnewStateCnt = 0;
        jjmatchedPos = 0;
        curLexState = defaultLexState;
        input_stream = ascii_charstream;
        ReInitRounds();
    }

    private final void ReInitRounds() {
        // jjround starts one above each mark set by the loop, so the next round differs from all
        // 20 of them.
        jjround = 0x80000001;
        for (int i = 20; i-- > 0; )
            jjrounds[i] = 0x80000000;
    }

    public void ReInit(ASCII_CharStream ascii_charstream, int lexState) {
        ReInit(ascii_charstream);
        SwitchTo(lexState);
    }

    public void SwitchTo(int lexState) {
        // Only state 0 ("DEFAULT") exists; any other value throws and leaves curLexState as it
        // was.
        if (lexState < 1 && lexState >= 0)
            curLexState = lexState;
        else
            throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", 2);
    }

    private final Token jjFillToken() {
        // Keywords and operators take their fixed text from jjstrLiteralImages. Kinds with a null
        // entry, such as numbers, names and kind 10, take the text the stream marked for this
        // token.
        Token token = Token.newToken(jjmatchedKind);
        token.kind = jjmatchedKind;
        String s = jjstrLiteralImages[jjmatchedKind];
        token.image = s != null ? s : input_stream.GetImage();
        token.beginLine = input_stream.getBeginLine();
        token.beginColumn = input_stream.getBeginColumn();
        token.endLine = input_stream.getEndLine();
        token.endColumn = input_stream.getEndColumn();
        return token;
    }

    /**
     * Returns the next match whose kind jjtoToken marks as a token; matches of other kinds are
     * dropped and scanning restarts. End of input before a token begins gives kind 0 with the
     * image "".
     */
    public final Token getNextToken() {
        int curPos = 0;
        do {
            try {
                curChar = input_stream.BeginToken();
            } catch (IOException ioexception) {
                jjmatchedKind = 0;
                return jjFillToken();
            }
            // Skip whitespace characters
            try {
                // Skips tab, form feed, carriage return and space (bits 9, 12, 13 and 32).
                while (curChar <= ' ' && ((1L << curChar & 0x100003200L) != 0L))
                    curChar = input_stream.BeginToken();
            } catch (IOException ioexception) {
                // If input ends while skipping, the loop restarts and BeginToken is called again.
                continue;
            }
            jjmatchedKind = 0x7fffffff;
            jjmatchedPos = 0;
            curPos = jjMoveStringLiteralDfa0_0();
            // No rule matched even the first character, so control falls to the error report.
            if (jjmatchedKind == 0x7fffffff)
                break;
            // The scan may have read past the match, so curPos - jjmatchedPos - 1 characters go
            // back. Example: "sinx(" records kind 27 at position 3 and reads '(' at position 4, so
            // curPos is 5 and one character is returned.
            if (jjmatchedPos + 1 < curPos)
                input_stream.backup(curPos - jjmatchedPos - 1);
            // jjtoToken marks kinds 0, 5 to 23, 27 and 29 to 33; any other kind is skipped.
            if ((jjtoToken[jjmatchedKind >> 6] & 1L << (jjmatchedKind & 0x3f)) != 0L) {
                return jjFillToken();
            }
        } while (true);
        int errorLine = input_stream.getEndLine();
        int errorColumn = input_stream.getEndColumn();
        String errorAfter = null;
        boolean EOFSeen = false;
        // Probes one character ahead to learn whether input has ended, putting it back if one was
        // read.
        try {
            input_stream.readChar();
            input_stream.backup(1);
        } catch (IOException ioexception) {
            EOFSeen = true;
            errorAfter = curPos <= 1 ? "" : input_stream.GetImage();
            // At end of input the error position moves just past the last character, or to the
            // start of the next line after a line break.
            if (curChar == '\n' || curChar == '\r') {
                errorLine++;
                errorColumn = 0;
            } else {
                errorColumn++;
            }
        }
        if (!EOFSeen) {
            // Steps back once more before taking the image of the text read.
            input_stream.backup(1);
            errorAfter = curPos <= 1 ? "" : input_stream.GetImage();
        }
        throw new TokenMgrError(EOFSeen, curLexState, errorLine, errorColumn, errorAfter, curChar, 0);
    }
    /**
     * Follow-up states for a digit read in state 0 or state 11, added together by
     * jjCheckNAddStates(0, 5).
     */
    static final int jjnextStates[] = {12, 13, 7, 16, 17, 19};
    /**
     * Fixed text per kind; null marks kinds whose text varies and is read from the stream.
     */
    public static final String jjstrLiteralImages[] = {"", null, null, null, null, "\n", "+", "-", "*", "/", null, "x", "sin", "cos", "exp", "log", "max", "min", "atan", "sqrt", "abs", "pulse", "H", null, null, null, null, null, null, "=", "(", ")", ",", "|"};
    public static final String lexStateNames[] = {"DEFAULT"};
    /**
     * Bit n set means kind n is returned as a token; 0x3e8ffffe1 sets bits 0, 5 to 23, 27 and 29
     * to 33.
     */
    static final long jjtoToken[] = {0x3e8ffffe1L};
    /**
     * Sets bits 1 to 4; getNextToken does not read this table.
     */
    static final long jjtoSkip[] = {0x1eL};
    private ASCII_CharStream input_stream;
    /**
     * Two halves of 20 slots: states for the current character and states for the next.
     */
    private final int jjstateSet[] = new int[40];
    protected char curChar;
    int curLexState;
    int defaultLexState;
    int jjnewStateCnt;
    int jjround;
    int jjmatchedPos;
    /**
     * 0x7fffffff while nothing has matched in the current token.
     */
    int jjmatchedKind;
    /**
     * Last round in which each state 0 to 19 was added; state 20 only enters as a start state
     * written straight into jjstateSet[0].
     */
    private final int jjrounds[] = new int[20];


}
