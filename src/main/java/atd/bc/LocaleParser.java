/*
 * Validates a locale string by splitting it into one to three parts, building a java.util.Locale
 * from them and checking the result, throwing the SDK's locale input exception when the check
 * fails. validateLocale is the entry point: it returns quietly for null, otherwise parseLocale
 * obtains the separator through decrypt and splits on it, and isValidLocale checks the Locale it
 * builds. decrypt rebuilds text from the character alphabet and width that initAlphabet sets in
 * the static initializer, invoking helper methods found or cached through ReflectionCache, whose
 * descriptors come from decodeString over the byte table set by initStrings. The paired counter
 * fields are shared by every method and are rewritten modulo 128 on most paths, and several
 * branches depend on their parity.
 */
package atd.bc;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import atd.ab.getSDKAppID$$ExternalSyntheticOutline0;
import atd.bb.CharPairState;

import com.adyen.threeds2.exception.InvalidInputException;

import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleParser {
    /**
     * Byte source read by decodeString, indexed from an offset-derived start; it stays null until
     * initStrings runs as the first step of class initialization.
     */
    private static byte[] stringTable = null;
    private static int stringKey = 0;
    /**
     * Encoded grid characters; decrypt maps each one through a reflectively resolved
     * int-to-Character method before using the result as the lookup alphabet.
     */
    private static char[] encodedAlphabet;
    /**
     * Encoded row length of the grid; decrypt decodes it through the same int-to-Character method
     * and uses it as the width in every row-times-width-plus-column index.
     */
    private static char encodedWidth;
    /**
     * Each counter pair is set from the other plus a constant, reduced modulo 128, so stored
     * values stay in 0 to 127.
     */
    private static int decryptCounter;
    private static int decryptStep;
    private static int initCounter;
    private static int initStep;
    private static int localeCounter;
    private static int localeStep;

    static {
        // The table must be filled before any decodeString call and the alphabet before any
        // decrypt call, so both initializers run here, before any public method can be reached.
        initStrings();
        decryptCounter = 0;
        decryptStep = 1;
        initCounter = 0;
        initStep = 1;
        localeCounter = 0;
        localeStep = 1;
        initAlphabet();
        TextUtils.getOffsetAfter("", 0);
        AudioTrack.getMaxVolume();
        // With initCounter at 0 this is 103, so initStep becomes 103 and, being odd, the branch
        // below is skipped.
        int step = initCounter + 103;
        initStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Builds a string from the byte table, starting at the given offset.
    private static String decodeString(short offset, int seed, short count) {
        // The running byte value starts from 122 minus the seed and is reduced by each table byte
        // read.
        int value = 122 - seed;
        byte[] table = stringTable;
        // Start index moves back three per unit of offset; with offset 0 reading would begin at
        // index 4.
        int index = 4 - offset * 3;
        // The output holds count*4+1 bytes; with count 0 the loop writes one byte and returns
        // before the table is read.
        int last = count * 4;
        byte[] out = new byte[last + 1];
        int position;
        // Only when the table is missing is the starting value replaced by index minus last and
        // the index advanced by one.
        if (table == null) {
            int next = index;
            position = 0;
            next++;
            value = index + -last;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The high-byte constructor forms each char as 0 in the high byte plus the
                // unsigned byte, so the result has exactly last+1 chars.
                return new String(out, 0);
            }
            byte delta = table[index];
            position++;
            index++;
            // Each next byte equals the previous value minus the table byte just read.
            value += -delta;
        }
    }

    // Decodes an obfuscated string by substituting character pairs over a key grid.
    private static void decrypt(String encoded, int length, byte offset, Object[] result) {
        try {
            Object source;
            // A null input skips the char-array conversion, so input below is null as well.
            if (encoded != null) {
                int step = decryptStep + 3;
                decryptCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // Holds the current pair position, its two characters and their rows and columns, and
            // is passed by reference to the reflective helpers so they and this loop share the
            // same fields.
            CharPairState state = new CharPairState();
            char[] alphabet = encodedAlphabet;
            Class intType = int.class;
            Throwable failure;
            decoding: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int k = 0; k < alphabetLength; k++) {
                        char encodedChar = alphabet[k];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            // A cached Method is returned when present; otherwise resolve builds
                            // it. Here Color.red(0), makeMeasureSpec(0, 0) and the zero-degree
                            // conversion all give 0, so the arguments are 2158, key 0 and length
                            // 36.
                            Object method = atd.e.ReflectionCache.lookup(-317146529);
                            if (method == null) {
                                int resolveOffset = 2158 - Color.red(0);
                                char resolveKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = atd.e.ReflectionCache.resolve(resolveOffset, resolveKey,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 36, 829471823, false,
                                        decodeString((short) 0, 57, (short) 0), new Class[]{intType});
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labelled block and falls to the rethrow below, which
                            // surfaces the cause of a wrapped invocation failure when there is
                            // one.
                            break decoding;
                        }
                        decodedAlphabet[k] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                char widthKey = encodedWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = atd.e.ReflectionCache.lookup(-317146529);
                    // Same method id as the alphabet loop; fade duration shifted by 16 gives 0, a
                    // thread priority of -20 to 19 plus 20 shifted by 6 gives 0, and lastIndexOf
                    // on an empty string gives -1, so resolve receives 2158, key 0 and 36 again.
                    width = (Character) ((Method) (method == null
                            ? atd.e.ReflectionCache.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                            + 2158, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 37, 829471823, false,
                            decodeString((short) 0, 57, (short) 0),
                            new Class[]{intType}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // Output length comes from the length argument, not the input, so input must hold
                // at least that many chars.
                char[] output = new char[length];
                int pairEnd;
                // An odd length decodes its last char alone by subtracting offset; for length 3,
                // pairEnd is 2, output[2] is input[2]-offset, and one pair is processed.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (input[pairEnd] - offset);
                    decryptCounter = (decryptStep + 47) % 128;
                } else {
                    pairEnd = length;
                }
                // For length 0 or 1 no pair exists and the loop is skipped.
                if (pairEnd > 1) {
                    state.position = 0;
                    while (true) {
                        int pairStart = state.position;
                        if (pairStart >= pairEnd) {
                            break;
                        }
                        char first = input[pairStart];
                        state.firstChar = first;
                        char second = input[pairStart + 1];
                        state.secondChar = second;
                        // Identical characters bypass the grid and are each shifted down by
                        // offset; the local increment does not move state.position.
                        if (first == second) {
                            output[pairStart] = (char) (first - offset);
                            pairStart++;
                            output[pairStart] = (char) (second - offset);
                        } else {
                            int column;
                            // This helper receives the state and width and returns a column that
                            // is compared with state.secondColumn; the row and column fields of
                            // state are read after it returns.
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = atd.e.ReflectionCache.lookup(835518319);
                                if (method == null) {
                                    // Resolve arguments here are 1258 plus the pid shifted right
                                    // by 22, key 34414 since resolveSize(0, 0) is 0, and length 41
                                    // since indexOf on an empty string is -1.
                                    int resolveOffset = (android.os.Process.myPid() >> 22) + 1258;
                                    char resolveKey = (char) (34414 - View.resolveSize(0, 0));
                                    int resolveLength = 40 - TextUtils.indexOf("", '0');
                                    String descriptor = decodeString((short) 0, 55, (short) 0);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    method = atd.e.ReflectionCache.resolve(resolveOffset, resolveKey, resolveLength,
                                            -307955329, false, descriptor, types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // When the columns match, a further helper supplies the first output
                            // index while the second is computed directly from the second row and
                            // column.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = atd.e.ReflectionCache.lookup(-758961112);
                                    if (method == null) {
                                        int resolveOffset = 2223 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        char resolveKey = (char) (TextUtils.getOffsetBefore("", 0) + 53070);
                                        int resolveLength = 21 - View.MeasureSpec.getSize(0);
                                        String descriptor = decodeString((short) 0, 0, (short) 0);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        method = atd.e.ReflectionCache.resolve(resolveOffset, resolveKey,
                                                resolveLength, 246098488, false, descriptor, types);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // For example, with width 5, row 2 and column 3 this gives
                                // alphabet index 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int outputIndex = state.position;
                                output[outputIndex] = alphabet[firstIndex];
                                output[outputIndex + 1] = alphabet[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                int firstColumn = state.firstColumn;
                                if (firstRow == secondRow) {
                                    // In the same row each column is replaced by the m$2 result
                                    // and written back into state before indexing the alphabet.
                                    int shiftedFirst = state.firstColumn = getSDKAppID$$ExternalSyntheticOutline0.m$2(
                                            firstColumn, width, 1, width);
                                    int shiftedSecond = state.secondColumn = getSDKAppID$$ExternalSyntheticOutline0.m$2(
                                            secondColumn, width, 1, width);
                                    int outputIndex = state.position;
                                    output[outputIndex] = alphabet[firstRow * width + shiftedFirst];
                                    output[outputIndex + 1] = alphabet[secondRow * width + shiftedSecond];
                                } else {
                                    // Differing rows and columns swap columns; with width 5, first
                                    // (1,2) and second (3,4) the outputs are alphabet[9] and
                                    // alphabet[17].
                                    int outputIndex = state.position;
                                    output[outputIndex] = alphabet[firstRow * width + secondColumn];
                                    output[outputIndex + 1] = alphabet[secondRow * width
                                            + firstColumn];
                                }
                            }
                        }
                        // Pairs advance by two, so pairStart stays even and pairStart+1 never
                        // reaches pairEnd.
                        state.position += 2;
                    }
                }
                decryptCounter = (decryptStep + 31) % 128;
                // The mask applies to every output char, including an unpaired last char, after
                // pair substitution.
                for (int k = 0; k < length; k++) {
                    output[k] ^= 0x359a;
                }
                String text = new String(output);
                decryptStep = (decryptCounter + 77) % 128;
                // The caller reads the decoded text from the first element of the array it passed.
                result[0] = text;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked throwables, including an unwrapped cause, leave through rethrow without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts only a non-null Locale whose language and country are both non-null, with counter
     * updates between the checks.
     */
    private static boolean isValidLocale(Locale parsedLocale) {
        if (parsedLocale != null && parsedLocale.getLanguage() != null) {
            int step = localeStep + 17;
            localeCounter = step % 128;
            if (step % 2 != 0) {
                parsedLocale.getCountry();
                throw null;
            }
            if (parsedLocale.getCountry() != null) {
                int nextStep = localeStep + 93;
                localeCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    private static Locale parseLocale(String locale) {
        // Null input yields null, which isValidLocale then rejects.
        if (locale == null) {
            int step = localeCounter + 9;
            localeStep = step % 128;
            if (step % 2 == 0) {
                int quotient = 76 / 0;
            }
            return null;
        }
        // getDefaultSize(0, 0) returns 0 and getMaxKeyCode shifted right by 16 is 0, so decrypt is
        // asked for one char with offset 30.
        int separatorLength = View.getDefaultSize(0, 0) + 1;
        byte separatorOffset = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 30);
        Object[] separator = new Object[1];
        decrypt("", separatorLength, separatorOffset, separator);
        // split treats the separator as a regular expression and drops trailing empty parts, so a
        // trailing separator does not add a part.
        String[] split = locale.split(((String) separator[0]).intern());
        // One, two or three parts become language, language and country, or language, country and
        // variant; four or more parts give null and therefore fail validation.
        switch (split.length) {
            case 1:
                return new Locale(split[0]);
            case 2:
                return new Locale(split[0], split[1]);
            case 3:
                return new Locale(split[0], split[1], split[2]);
            default:
                localeCounter = (localeStep + 99) % 128;
                return null;
        }
    }

    /**
     * A null locale passes without an exception; any other string must parse to a Locale that
     * isValidLocale accepts.
     */
    public static void validateLocale(String locale) throws InvalidInputException {
        int step = localeStep;
        localeCounter = (step + 63) % 128;
        if (locale == null) {
            step += 67;
            localeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        Locale parsedLocale = parseLocale(locale);
        if (!isValidLocale(parsedLocale)) {
            // Raised for strings that split into more than three parts as well as for Locales
            // whose checks fail.
            throw atd.aa.InputError.LOCALE.toException();
        }
    }

    public static void initStrings() {
        // Must run before decodeString, which reads this table.
        stringTable = new byte[]{};
        stringKey = 41;
    }

    public static void initAlphabet() {
        // Sets the encoded alphabet and width read by decrypt; the static initializer calls this
        // after the counters are reset.
        encodedAlphabet = new char[]{'\u7899'};
        encodedWidth = '\u4d5d';
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape; the declared RuntimeException return
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
