/*
 * Parses a message JSON object into a counter, a challenge completion indicator, a transaction
 * status and, only when the indicator reports completion, a TransactionData built from the same
 * JSON. Every public accessor packs its receiver, and any arguments, into an Object array and
 * routes it through the static dispatch. The switch in dispatch picks one of the private static
 * implementations, which read or reset the instance fields. All of them also rewrite the static
 * ints sState and sCounter, which every instance shares, so a call on any MessageData changes the
 * values the next call starts from.
 */
package atd.messages;

import atd.ab.getSDKAppID$$ExternalSyntheticOutline0;
import atd.p.BuildConfig$$ExternalSyntheticOutline0;

import kotlinx.serialization.json.JsonObject;

public final class MessageData extends BaseMessage {
    /**
     * Shared by all instances and rewritten by every dispatch branch, each new value reduced
     * modulo 128.
     */
    private static int sState;
    private static int sCounter = 1;
    private int counterAtoS;
    /**
     * isCompleted on this value decides both how the status is read and whether transactionData is
     * built.
     */
    private atd.status.ChallengeCompletionIndicator resultStatus;
    /**
     * Holds the TransactionStatus parsed from the transaction status field; its string form is
     * what one dispatch branch returns.
     */
    private atd.status.TransactionStatus messageVersion;
    /**
     * Null whenever the challenge is not completed, and again after doClear.
     */
    private TransactionData transactionData;

    public MessageData(JsonObject json) throws atd.errors.InvalidMessageException {
        super(json);
        // The FieldValue payload is cast to Integer and unboxed, so it must be a non-null Integer.
        counterAtoS = ((Integer) atd.json.JsonFieldReader.readInteger(json,
                atd.fields.MessageField.ACS_COUNTER_A_TO_S).getValue()).intValue();
        atd.fields.MessageField field = atd.fields.MessageField.CHALLENGE_COMPLETION_INDICATOR;
        String status;
        // fromValue gets the field as well as the raw string. When isCompleted is true, the status
        // is read through JsonFieldReader.dispatch rather than readString.
        if ((resultStatus = atd.status.ChallengeCompletionIndicator.fromValue((String) atd.json.JsonFieldReader.readString(json,
                field).getValue(), field)).isCompleted()) {
            Object[] args = {json, atd.fields.MessageField.TRANSACTION_STATUS};
            // Four values are drawn from SeedSource in order and passed in reverse, last-drawn
            // first, so reordering these statements changes which value reaches which parameter.
            int seed1 = atd.seeds.SeedSource.next();
            int seed2 = atd.seeds.SeedSource.next();
            int seed3 = atd.seeds.SeedSource.next();
            status = (String) ((atd.fields.FieldValue) atd.json.JsonFieldReader.dispatch(atd.seeds.SeedSource.next(),
                    seed3, args, seed2, seed1, 1505785998, -1505785998)).getValue();
        } else {
            status = (String) atd.json.JsonFieldReader.readString(json,
                    atd.fields.MessageField.TRANSACTION_STATUS).getValue();
        }
        messageVersion = atd.status.TransactionStatus.fromValue(status);
        // Built only for a completed challenge, so callers of getTransactionData must handle null.
        transactionData = resultStatus.isCompleted() ? TransactionData.fromJson(json) : null;
    }

    /**
     * Returns the instance's counterAtoS. The first mixing expression equals sCounter + 0x6b, so
     * the initial sCounter of 1 gives 108, stored in sState. The second equals that value + 0x27,
     * giving 147, which becomes 19 in sCounter.
     */
    private static Object readCounter(Object[] args) {
        MessageData data = (MessageData) args[0];
        int counter = MessageData.sCounter;
        int i = counter & 0x6b;
        int i1 = ((counter ^ 0x6b | i) << 1) - ((counter | 0x6b) & ~i);
        int i2 = i1 % 128;
        sState = i2;
        int i3 = i1 % 2;
        int counterAtoS = data.counterAtoS;
        if (i3 != 0) {
            throw null;
        }
        int i4 = (i2 | 0x27) << 1;
        int i5 = -(~i2 & 0x27 | i2 & ~0x27);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        MessageData.sCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return counterAtoS;
    }

    // Picks the implementation from the mixed key arguments passed by the public methods.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] args, int i5) {
        // i8, i10 and i11 are bitwise combinations of i, i4 and i5 only. Together with i1, i2 and
        // i3 they feed two helper calls whose result is the case number.
        int i6 = ~i4;
        int i7 = ~i5;
        int i8 = ~(i6 | i7) | ~(i6 | i) | ~(i7 | i);
        int i9 = ~i;
        int i10 = ~(i9 | i4) | ~(i7 | i4);
        int i11 = ~(i7 | (i6 | i9));
        int m = BuildConfig$$ExternalSyntheticOutline0.m(i3, 2078889904, -2109949842 * i2 + (i + i4 + i1));
        // The casts in the public wrappers fix what each branch must return: Boolean for isValid
        // and isResponse, Integer for getCounter, String for getTransactionStatus and
        // getStringValue, and TransactionData for getTransactionData.
        switch (getSDKAppID$$ExternalSyntheticOutline0.m(m, 458489856,
                i3 * -1524517520 + (i2 * -843101306 + (i1 * -573803307
                + (i11 * 518 + (i10 * 518 + (i8 * -518 + (i4 * -573802789 + (i * -573803825 + 196542130))))))),
                64749568,
                671350784 * m + (922746880 * i3 + (610271232 * i2 + (1196425216 * i1 + (-1134570258 * i11
                + (i10 * -1134570258 + (1134570258 * i8 + (61854959 * i4 + (-1963971821 * i + 932184064)))))))))) {
            case 1:
                return doClear(args);
            case 2:
                return readCounter(args);
            case 3:
                {
                    MessageData data = (MessageData) args[0];
                    // ~x is -x - 1, so this equals sCounter + 35; from sCounter 1 it gives 36.
                    sState = (-2 - ~(MessageData.sCounter + 36)) % 128;
                    // messageVersion is null after doClear, so this dereference needs a parsed
                    // instance.
                    String status = data.messageVersion.getValue();
                    int i12 = sState;
                    int i13 = i12 & 0x4b;
                    MessageData.sCounter = getSDKAppID$$ExternalSyntheticOutline0.m$3(i13,
                            ~(i12 ^ 0x4b | i13), 1, 128);
                    return status;
                }
            case 4:
                {
                    MessageData data = (MessageData) args[0];
                    int counter = MessageData.sCounter;
                    int i12 = counter & 9;
                    int i13 = -(-(counter ^ 9 | i12));
                    // Equals sCounter + 9 modulo 128. This branch reads nothing from the instance
                    // and always answers true.
                    sState = (((i12 | i13) << 1) - (i13 ^ i12)) % 128;
                    return true;
                }
            case 5:
                return readTransactionData(args);
            case 6:
                return readStringField(args);
            default:
                return readCompletionFlag(args);
        }
    }

    /**
     * Resets the instance: base state first through clearBase, then every field this class adds.
     * The first update sets sState to sCounter + 0x1b, for example 28 from 1.
     */
    private static Object doClear(Object[] args) {
        MessageData data = (MessageData) args[0];
        int counter = MessageData.sCounter;
        int i = counter ^ 0x1b;
        int i1 = (counter & 0x1b) << 1;
        sState = (((i | i1) << 1) - (i1 ^ i)) % 128;
        data.clearBase();
        data.counterAtoS = 0;
        data.resultStatus = null;
        data.messageVersion = null;
        TransactionData transactionData = data.transactionData;
        if (transactionData != null) {
            int counter1 = MessageData.sCounter;
            int i2 = (counter1 & 0x2f) + (counter1 | 0x2f);
            sState = i2 % 128;
            if (i2 % 2 != 0) {
                transactionData.clear();
                data.transactionData = null;
                throw null;
            }
            // The nested data is cleared while the reference is still held, and only then dropped.
            transactionData.clear();
            data.transactionData = null;
            int i3 = sState;
            MessageData.sCounter = (((i3 | 0x75) << 1) - (i3 ^ 0x75)) % 128;
        }
        int counter2 = MessageData.sCounter;
        sState = ((counter2 & 6) + (counter2 | 6) - 1) % 128;
        return null;
    }

    /**
     * Returns the stored TransactionData as is, which is null when the challenge was not completed
     * or after doClear.
     */
    private static Object readTransactionData(Object[] args) {
        MessageData data = (MessageData) args[0];
        int i = sState;
        int i1 = i & 0x57;
        int i2 = (i ^ 0x57 | i1) << 1;
        int i3 = -(~i1 & (i | 0x57));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        sCounter = i4 % 128;
        int i5 = i4 % 2;
        TransactionData transactionData = data.transactionData;
        if (i5 == 0) {
            throw null;
        }
        int i6 = (i & ~0x5f | ~i & 0x5f) + ((i & 0x5f) << 1);
        sCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return transactionData;
    }

    /**
     * Expects args laid out as getStringValue builds them: the instance, then the JsonObject, then
     * the field. It reads the field with readText and returns the payload as a String.
     */
    private static Object readStringField(Object[] args) {
        MessageData data = (MessageData) args[0];
        JsonObject json = (JsonObject) args[1];
        atd.fields.MessageField field = (atd.fields.MessageField) args[2];
        int i = sState;
        int i1 = i & 0x77;
        int i2 = (i ^ 0x77 | i1) << 1;
        int i3 = -((i | 0x77) & ~i1);
        sCounter = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        String value = (String) atd.json.JsonFieldReader.readText(json, field).getValue();
        int i4 = sCounter + 99;
        sState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public final void clear() {
        Object[] args = {this};
        // The key is drawn before the three inline draws yet passed as the last parameter, so it
        // is the first value taken from the source.
        int key = atd.keys.DispatchKeys.Source.next();
        dispatch(-1398401487, atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), 1398401488, args, key);
    }

    public final boolean isValid() {
        Object[] args = {this};
        int key = atd.keys.DispatchKeys.Source.next();
        return (Boolean) dispatch(-937670488, atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), 937670488, args, key);
    }

    public final int getCounter() {
        Object[] args = {this};
        int key = atd.keys.DispatchKeys.Source.next();
        return ((Integer) dispatch(-1521046505, atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), 1521046507, args, key))
                .intValue();
    }

    @Override
    public final boolean isResponse() {
        Object[] args = {this};
        int key = atd.keys.DispatchKeys.Source.next();
        return (Boolean) dispatch(1797614372, atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), -1797614368, args, key);
    }

    public final String getTransactionStatus() {
        Object[] args = {this};
        int key = atd.keys.DispatchKeys.Source.next();
        return (String) dispatch(-1974468743, atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), 1974468746, args, key);
    }

    /**
     * Returns resultStatus.booleanValue(), which needs a parsed instance because resultStatus is
     * null after doClear.
     */
    private static Object readCompletionFlag(Object[] args) {
        MessageData data = (MessageData) args[0];
        int i = sState;
        int i1 = (i ^ 7 | i & 7) << 1;
        int i2 = -(~i & 7 | i & ~7);
        sCounter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        boolean completed = data.resultStatus.booleanValue();
        int i3 = sState;
        int i4 = i3 & 0x5d;
        int i5 = -(-(i3 | 0x5d));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        sCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return completed;
    }

    @Override
    public final String getStringValue(JsonObject json, atd.fields.MessageField key) throws atd.errors.InvalidMessageException {
        // The element order must match the indexes 0, 1 and 2 that readStringField reads.
        Object[] args = {this, json, key};
        int dispatchKey = atd.keys.DispatchKeys.Source.next();
        return (String) dispatch(-473234327, atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), 473234333, args, dispatchKey);
    }

    public final TransactionData getTransactionData() {
        Object[] args = {this};
        int key = atd.keys.DispatchKeys.Source.next();
        return (TransactionData) dispatch(457390264,
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(),
                atd.keys.DispatchKeys.Source.next(), -457390259, args, key);
    }

    /**
     * Lets the static doClear reach BaseMessage.clear. A static method cannot use super, and
     * calling clear there would re-enter this class's override instead.
     */
    private void clearBase() {
        super.clear();
    }
}
