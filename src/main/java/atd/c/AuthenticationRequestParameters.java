/*
 * Holds five strings read from a JSON object and exposes them, plus a reset and a boolean check,
 * through one static dispatcher. The constructor hands the JSON to the superclass, then fills the
 * fields through getSDKEphemeralPublicKey lookups keyed by getSDKReferenceNumber constants. Each
 * public method packs this and any arguments into an Object array and calls the seven-argument
 * getDeviceData, which computes a selector and runs one branch. Every branch also advances two
 * static counters, kept below 128 with % 128. After the reset branch runs, all five fields are
 * null.
 */
package atd.c;

import atd.ab.getSDKAppID$$ExternalSyntheticOutline0;
import atd.ac.getSDKAppID;
import atd.am.getSDKReferenceNumber;
import atd.d.getSDKEphemeralPublicKey;
import atd.p.BuildConfig$$ExternalSyntheticOutline0;
import atd.y.protocolError;

import kotlinx.serialization.json.JsonObject;

public final class AuthenticationRequestParameters extends BuildConfig {

    /**
     * Shared with ChallengeResultCancelled by every instance and branch; each branch adds a small
     * constant to one counter and stores the result modulo 128 in the same or the other counter.
     */
    private static int ChallengeResult = 1;
    private static int ChallengeResultCancelled;
    private String sdkReferenceNumber;
    private String deviceData;
    private String sdkTransactionId;
    private String messageVersion;
    private String errorMessageType;

    /**
     * The superclass constructor runs first. Each field is then read under its own constant and
     * cast to String: sdkReferenceNumber under ERROR_CODE, deviceData under ERROR_COMPONENT,
     * sdkTransactionId under ERROR_DESCRIPTION, messageVersion under ERROR_DETAIL and
     * errorMessageType under ERROR_MESSAGE_TYPE.
     */
    public AuthenticationRequestParameters(JsonObject authenticationRequestParamsJsonObject) throws getSDKAppID {
        super(authenticationRequestParamsJsonObject);
        JsonObject jsonObject = authenticationRequestParamsJsonObject;
        this.sdkReferenceNumber = (String) getSDKEphemeralPublicKey.getSDKTransactionID(jsonObject, getSDKReferenceNumber.ERROR_CODE).getSDKAppID();
        this.deviceData = (String) getSDKEphemeralPublicKey.getSDKTransactionID(jsonObject, getSDKReferenceNumber.ERROR_COMPONENT).getSDKAppID();
        this.sdkTransactionId = (String) getSDKEphemeralPublicKey.getSDKTransactionID(jsonObject, getSDKReferenceNumber.ERROR_DESCRIPTION).getSDKAppID();
        this.messageVersion = (String) getSDKEphemeralPublicKey.getSDKTransactionID(jsonObject, getSDKReferenceNumber.ERROR_DETAIL).getSDKAppID();
        this.errorMessageType = (String) getSDKEphemeralPublicKey.getSDKTransactionID(jsonObject, getSDKReferenceNumber.ERROR_MESSAGE_TYPE).getSDKAppID();
    }

    // Derives the operation to run from the mixed arguments and runs it on args.
    public static Object getDeviceData(int key, int opaque1, int opaque2, int opaque3, Object[] args, int opaque4, int offset) {
        // Only key, opaque1 and offset feed these three terms.
        int notOpaque1 = ~opaque1;
        int term1 = key | notOpaque1;
        int term2 = ~(offset | opaque1) | key;
        int notOffset = ~offset;
        int term3 = ~(opaque1 | (offset | key)) | (~(notOpaque1 | notOffset) | ~(~key | notOffset));
        // Folds opaque2, opaque3 and opaque4 into the selector's input together with key and
        // offset.
        int mixed = BuildConfig$$ExternalSyntheticOutline0.m(opaque4, 1307081305, 1609234610 * opaque3 + (offset + key + opaque2));
        // Only selectors 1 to 5 have their own branch; any other value falls through to
        // getSDKReferenceNumber(args).
        int selector = getSDKAppID$$ExternalSyntheticOutline0.m(mixed, -2011693056,
                opaque4 * -73506199 + (opaque3 * -770635566 + (opaque2 * 273352337
                + (term3 * 309 + (term2 * -618 + (term1 * 309 + (key * 273352646 + (offset * 273352028 + 245730370))))))), 1080557568,
                -2103967744 * mixed + (23068672 * opaque4 + (-2101346304 * opaque3 + (543162368 * opaque2 + (1033423461 * term3
                + (-2066846922 * term2 + (term1 * 1033423461 + (1576585830 * key + (-490261092 * offset - 1772093440)))))))));
        boolean defaultResult = false;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return getSDKReferenceNumber(args);
                        }
                        return getSDKAppID(args);
                    }
                    // Branch 4 returns the instance's sdkTransactionId.
                    AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) args[0];
                    int counter = ChallengeResult;
                    // (a|b)*2 - (a^b) equals a+b, so next is counter + 113 modulo 128; a counter
                    // of 1 gives 114.
                    int next = (((counter | 0x71) << 1) - (counter ^ 0x71)) % 128;
                    ChallengeResultCancelled = next;
                    String sdkTransactionId = parameters.sdkTransactionId;
                    // xorPart is next ^ 0x13, and andPart is (next & 0x13) << 1.
                    int xorPart = next & ~0x13 | ~next & 0x13;
                    int andPart = -(-((next & 0x13) << 1));
                    // (x&y) + (x|y) equals x+y, so the sum is next + 19; from 114 this gives 133 %
                    // 128 = 5.
                    ChallengeResult = ((xorPart & andPart) + (xorPart | andPart)) % 128;
                    return sdkTransactionId;
                }
                return getDeviceData(args);
            }
            // Branch 2 runs the superclass BuildConfig, then nulls all five fields, so later reads
            // through the dispatcher return null.
            AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) args[0];
            int counter = ChallengeResult;
            int masked = counter & 0x23;
            ChallengeResultCancelled = getSDKAppID$$ExternalSyntheticOutline0.m$3(masked, ~-(-(counter ^ 0x23 | masked)), 1, 128);
            parameters.callSuperBuildConfig();
            parameters.sdkReferenceNumber = null;
            parameters.deviceData = null;
            parameters.sdkTransactionId = null;
            parameters.messageVersion = null;
            parameters.errorMessageType = null;
            int updated = ChallengeResult;
            // The same a+b identity gives updated + 47, modulo 128.
            ChallengeResultCancelled = (((updated | 0x2f) << 1) - (updated ^ 0x2f)) % 128;
            return null;
        }
        // Branch 1 yields the Boolean result and depends only on the counter.
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) args[0];
        // -2 - ~(x + 90) equals x + 89. A ChallengeResultCancelled of 5 gives 94, which is even,
        // so the result is true.
        int next = -2 - ~(ChallengeResultCancelled + 90);
        ChallengeResult = next % 128;
        return next % 2 == 0 ? true : defaultResult;
    }

    /**
     * Returns the instance's messageVersion.
     */
    private static Object getSDKAppID(Object[] args) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) args[0];
        int counter = ChallengeResult;
        // (c ^ 0x67) + ((c & 0x67) << 1) equals c + 103.
        int next = (counter ^ 0x67) + ((counter & 0x67) << 1);
        ChallengeResultCancelled = next % 128;
        int parity = next % 2;
        String messageVersion = parameters.messageVersion;
        if (parity != 0) {
            int trap = 83 / 0;
        }
        return messageVersion;
    }

    /**
     * Returns sdkReferenceNumber and reads ChallengeResultCancelled rather than ChallengeResult.
     */
    private static Object getSDKReferenceNumber(Object[] args) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) args[0];
        int counter = ChallengeResultCancelled;
        int masked = counter & 0x45;
        int orPart = -(-(counter ^ 0x45 | masked));
        // masked + orPart reduces to (c & 0x45) + (c | 0x45), which is c + 69.
        int next = (masked & orPart) + (masked | orPart);
        ChallengeResult = next % 128;
        int parity = next % 2;
        String sdkReferenceNumber = parameters.sdkReferenceNumber;
        if (parity == 0) {
            throw null;
        }
        // This step starts again from the original counter, not from next. shifted + negated
        // equals 2(c | 0x7d) - (c ^ 0x7d), which is c + 125, modulo 128.
        int shifted = (counter | 0x7d) << 1;
        int negated = -(counter ^ 0x7d);
        ChallengeResult = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
        return sdkReferenceNumber;
    }

    /**
     * Packs this and calls the dispatcher with a fixed key/offset pair. The four middle arguments
     * come from protocolError.getSDKTransactionID.getDeviceData().
     */
    @Override
    public final boolean AuthenticationRequestParameters() {
        Object[] objArr = new Object[]{this};
        return (Boolean) getDeviceData(-286641862, protocolError.getSDKTransactionID.getDeviceData(),
                protocolError.getSDKTransactionID.getDeviceData(), protocolError.getSDKTransactionID.getDeviceData(),
                objArr, protocolError.getSDKTransactionID.getDeviceData(), 286641863);
    }

    /**
     * Runs the dispatcher branch chosen by its fixed key/offset pair and discards the result.
     */
    @Override
    public final void BuildConfig() {
        Object[] objArr = new Object[]{this};
        getDeviceData(1228850946, protocolError.getSDKTransactionID.getDeviceData(),
                protocolError.getSDKTransactionID.getDeviceData(), protocolError.getSDKTransactionID.getDeviceData(),
                objArr, protocolError.getSDKTransactionID.getDeviceData(), -1228850944);
    }

    /**
     * Casts the dispatcher's result to String. The key/offset pair alone decides which branch
     * answers.
     */
    public final String getSDKTransactionID() {
        Object[] objArr = new Object[]{this};
        return (String) getDeviceData(358796799, protocolError.getSDKTransactionID.getDeviceData(),
                protocolError.getSDKTransactionID.getDeviceData(), protocolError.getSDKTransactionID.getDeviceData(),
                objArr, protocolError.getSDKTransactionID.getDeviceData(), -358796799);
    }

    /**
     * Works the same way as the other accessors, with its own key/offset pair.
     */
    public final String getSDKReferenceNumber() {
        Object[] objArr = new Object[]{this};
        return (String) getDeviceData(1368297550, protocolError.getSDKTransactionID.getDeviceData(),
                protocolError.getSDKTransactionID.getDeviceData(), protocolError.getSDKTransactionID.getDeviceData(),
                objArr, protocolError.getSDKTransactionID.getDeviceData(), -1368297545);
    }

    /**
     * Takes the instance, a JsonObject and a lookup constant in that order. It reads through
     * getMessageVersion rather than the constructor's getSDKTransactionID and casts the result to
     * String.
     */
    private static Object getDeviceData(Object[] args) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) args[0];
        JsonObject object = (JsonObject) args[1];
        getSDKReferenceNumber number = (getSDKReferenceNumber) args[2];
        // Moves ChallengeResult forward by 53 into the other counter before the lookup.
        ChallengeResultCancelled = (ChallengeResult + 53) % 128;
        String value = (String) getSDKEphemeralPublicKey.getMessageVersion(object, number).getSDKAppID();
        int counter = ChallengeResultCancelled;
        // (c & 0x15) + (c | 0x15) equals c + 21.
        int next = (counter & 0x15) + (counter | 0x15);
        ChallengeResult = next % 128;
        if (next % 2 == 0) {
            int trap = 56 / 0;
        }
        return value;
    }

    /**
     * Unlike the no-argument accessors, this one passes the JSON object and lookup constant
     * through as args[1] and args[2].
     */
    @Override
    public final String getDeviceData(JsonObject jsonObject, getSDKReferenceNumber number) throws getSDKAppID {
        Object[] objArr = new Object[]{this, jsonObject, number};
        return (String) getDeviceData(-793916023, protocolError.getSDKTransactionID.getDeviceData(),
                protocolError.getSDKTransactionID.getDeviceData(), protocolError.getSDKTransactionID.getDeviceData(),
                objArr, protocolError.getSDKTransactionID.getDeviceData(), 793916026);
    }

    /**
     * Uses its own key/offset pair; the returned value is cast to String.
     */
    public final String getDeviceData() {
        Object[] objArr = new Object[]{this};
        return (String) getDeviceData(-1768130080, protocolError.getSDKTransactionID.getDeviceData(),
                protocolError.getSDKTransactionID.getDeviceData(), protocolError.getSDKTransactionID.getDeviceData(),
                objArr, protocolError.getSDKTransactionID.getDeviceData(), 1768130084);
    }

    // Lets the static dispatcher reach the superclass implementation.
    private void callSuperBuildConfig() {
        super.BuildConfig();
    }
}
