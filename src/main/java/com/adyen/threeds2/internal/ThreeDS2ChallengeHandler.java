/*
 * Runs one 3-D Secure challenge exchange through a single shared handler. start sets up a
 * ThreeDS2ChallengeClient, a message counter, a timeout Timer and the listener, then sends the
 * initial challenge request. Results come back through onResponse and onFailure. Each challenge
 * response is checked against the pending request, and the outcome (completion, cancellation, a
 * new challenge, a protocol error or a runtime error) goes to the ChallengeStatusListener. Most
 * internal calls go through the static cancel dispatcher, which picks an operation from the sum of
 * its first two integer arguments. The pending request, the last response and the active flag are
 * shared by all these paths, and reset clears them and drops the singleton.
 */
package com.adyen.threeds2.internal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Consumer;

import atd.a.dropLast;

import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.CompletionEvent;
import com.adyen.threeds2.ProtocolErrorEvent;
import com.adyen.threeds2.RuntimeErrorEvent;
import com.adyen.threeds2.internal.api.Callback;
import com.adyen.threeds2.internal.api.challenge.ThreeDS2ChallengeClient;
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput;
import com.adyen.threeds2.internal.api.challenge.input.ChallengeInput;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.ErrorMessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorType;
import com.adyen.threeds2.internal.api.challenge.model.type.ErrorTypeKt;
import com.adyen.threeds2.internal.api.challenge.model.type.MessageType;
import com.adyen.threeds2.internal.api.challenge.model.type.TransactionStatusType;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.error.RuntimeError;
import com.adyen.threeds2.internal.event.CompletionEventImpl;
import com.adyen.threeds2.internal.event.ErrorMessageImpl;
import com.adyen.threeds2.internal.event.ProtocolErrorEventImpl;
import com.adyen.threeds2.internal.exception.ThreeDS2ChallengeException;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;
import com.adyen.threeds2.internal.result.AdditionalDetailsUtilsKt;
import com.adyen.threeds2.internal.result.MessageField;
import com.adyen.threeds2.internal.result.ResultCode;
import com.adyen.threeds2.internal.result.models.TransactionIdentifiers;
import com.adyen.threeds2.internal.security.checker.MaliciousApps;
import com.adyen.threeds2.internal.util.DestroyableString;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreeDS2ChallengeHandler implements Callback {
	/**
	 * The singleton, built lazily by getInstance. reset sets it back to null, so the next
	 * getInstance call builds a fresh handler.
	 */
	private static ThreeDS2ChallengeHandler instance;

	/**
	 * The initial request passed to start. Later challenge requests copy its identifiers, app URL
	 * and message version, and error events read its message version. doSubmitRequest never clears
	 * it; only reset does.
	 */
	private ChallengeMessageRequest challengeRequest;
	/**
	 * The last request handed to doSubmitRequest. Responses are validated against it, and timeouts
	 * and failures are reported for it.
	 */
	private MessageRequest pendingRequest;
	/**
	 * The most recent response. It is cleared when the next one arrives. submitChallengeInput does
	 * nothing until this is set.
	 */
	private MessageResponse lastResponse;
	/**
	 * Starts at 0 in initialize. Each submitted request takes the current value and advances it,
	 * so the first request carries 0 and the next carries 1.
	 */
	private AtomicInteger sdkCounter;
	/**
	 * Handed out only by getActiveListener, and only while active is true.
	 */
	private ChallengeStatusListener listener;
	private ThreeDS2ChallengeClient client;
	/**
	 * Scheduled once in initialize and cancelled in reset.
	 */
	private Timer timer;
	/**
	 * True from initialize until reset. Entry points check it through isInactive and return early
	 * once it is false.
	 */
	private boolean active;

	/**
	 * stateA and counter are rewritten with small modular sums on most calls, and many branches
	 * test their parity.
	 */
	private static int stateA;
	private static int counter;
	private static int stateB;
	/**
	 * These statics feed decodeString. initStrings fills encodedBytes, decodeKey, decodeOffset and
	 * decodeMask from the static initializer. encodedShorts is read only when encodedBytes is
	 * null.
	 */
	private static int decodeState = 1;
	private static byte[] encodedBytes;
	private static short[] encodedShorts;
	private static int decodeKey;
	private static int decodeOffset;
	private static int decodeMask;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private ThreeDS2ChallengeHandler() {
	}

	/**
	 * Synchronized so that two callers arriving at once cannot each create an instance.
	 * TimeoutTask.handleTimeout also reaches the handler through here.
	 */
	public static synchronized ThreeDS2ChallengeHandler getInstance() {
		int i = stateA + 25;
		counter = i % 128;
		if (i % 2 != 0) {
			if (instance == null) {
				instance = new ThreeDS2ChallengeHandler();
			}
			ThreeDS2ChallengeHandler current = instance;
			int i1 = counter + 115;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			return current;
		}
		throw null;
	}

	/**
	 * Reached as case 1, from assignCounter: -1505146430 + 1505146431 = 1. It stamps the request
	 * with the counter value before incrementing, so a fresh counter gives 0, then 1.
	 */
	private static Object incrementSdkCounter(Object[] arrobject) {
		MessageRequest messageRequest = (MessageRequest) arrobject[0];
		AtomicInteger sequence = (AtomicInteger) arrobject[1];
		int i = stateA + 111;
		counter = i % 128;
		int i1 = i % 2;
		messageRequest.setSdkCounterStoA(sequence.getAndIncrement());
		if (i1 == 0) {
			throw null;
		}
		int i2 = counter + 101;
		stateA = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
		return null;
	}

	/**
	 * Reached as case 2, the single path every outgoing message takes. The steps run in order:
	 * notify processing, stamp the counter, release the old pending request, record the new one,
	 * then hand it to the client.
	 */
	private static Object doSubmitRequest(Object[] arrobject) {
		ThreeDS2ChallengeHandler threeDS2ChallengeHandler = (ThreeDS2ChallengeHandler) arrobject[0];
		MessageRequest messageRequest = (MessageRequest) arrobject[1];
		// After reset the request is dropped without being sent.
		if (threeDS2ChallengeHandler.isInactive()) {
			return null;
		}
		// Only ChallengeMessageRequest instances tell the listener that processing has started.
		// Other request types are sent without that notice.
		if (messageRequest instanceof ChallengeMessageRequest) {
			threeDS2ChallengeHandler.notifyProcessing();
			int i = counter + 59;
			stateA = i % 128;
			int i1 = i % 2;
		}
		// The counter is stamped before sending so that validateChallengeResponse can compare it
		// with acsCounterAtoS. This is skipped when sdkCounter is null.
		runIfPresent(threeDS2ChallengeHandler.sdkCounter, given -> assignCounter(messageRequest, (AtomicInteger) given));
		// The initial challenge request is kept; any other previous request is cleared
		MessageRequest messageRequest2 = threeDS2ChallengeHandler.pendingRequest;
		if (messageRequest2 != null && threeDS2ChallengeHandler.challengeRequest != messageRequest2) {
			int i = stateA + 101;
			counter = i % 128;
			int i1 = i % 2;
			messageRequest2.clear();
			if (i1 == 0) {
				int i2 = 19 / 0;
			}
		}
		// Recorded as pending so that later responses, timeouts and failures are matched to this
		// request.
		threeDS2ChallengeHandler.pendingRequest = messageRequest;
		// Skipped when client is null.
		runIfPresent(threeDS2ChallengeHandler.client, given -> submitToClient(messageRequest, (ThreeDS2ChallengeClient) given));
		return null;
	}

	// Routes the encoded call keys to the matching operation
	public static Object cancel(Object[] arrobject, int first, int second, int third) {
		// The selector always equals first + second, and third plays no part. Since ~x = -x - 1,
		// the combined bitwise terms reduce to 490 * (b - (a & b & c)) - 490 * (... ), leaving a +
		// b. For example, -449906152 + 449906154 gives 2.
		int notFirst = ~first;
		int notSecond = ~second;
		int selector = first * 491 + second * -489 + (notFirst | notSecond | ~third) * -490
				+ (~(first | notSecond) | ~(notSecond | third)) * 490 + notFirst * 490;
		// 1 stamps the counter, 2 submits, 3 reports a protocol error from an exception, 4 returns
		// the active listener, and 5 sends an error message. Any other sum, including 0, goes to
		// handleInvalidType.
		switch (selector) {
			case 1:
				return incrementSdkCounter(arrobject);
			case 2:
				return doSubmitRequest(arrobject);
			case 3:
				return notifyExceptionProtocolError(arrobject);
			case 4:
				return getActiveListener(arrobject);
			// Reached from sendErrorMessage: 1518687691 - 1518687686 = 5. It builds an error
			// message request from the type, the failed request and the text, then sends it
			// through case 2, so it also gets a counter value and becomes the pending request.
			case 5: {
				ThreeDS2ChallengeHandler handler = (ThreeDS2ChallengeHandler) arrobject[0];
				ErrorType errorType = (ErrorType) arrobject[1];
				String message = (String) arrobject[2];
				MessageRequest messageRequest = (MessageRequest) arrobject[3];
				int i6 = stateA + 81;
				counter = i6 % 128;
				int i7 = i6 % 2;
				cancel(new Object[]{handler, ErrorTypeKt.toErrorMessageRequest(errorType, messageRequest, message)},
						-449906152, 449906154, System.identityHashCode(handler));
				int i8 = counter + 121;
				stateA = i8 % 128;
				int i9 = i8 % 2;
				return null;
			}
			// Reached with a sum of 0 from handleInvalidMessageType: 657800303 - 657800303.
			default:
				return handleInvalidType(arrobject);
		}
	}

	/**
	 * Fetches the listener through case 4, so nothing is reported after reset.
	 */
	private void notifyProcessing() {
		int i = counter + 117;
		stateA = i % 128;
		int i1 = i % 2;
		ChallengeStatusListener challengeStatusListener = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusListener != null) {
			int i2 = counter + 45;
			stateA = i2 % 128;
			int i3 = i2 % 2;
			challengeStatusListener.processing();
			if (i3 != 0) {
				throw null;
			}
		}
	}

	/**
	 * Builds the next challenge request from the initial request's identifiers, app URL and
	 * message version. The response passed in is not read. A null app URL or null data is carried
	 * through as null, and non-null data is wrapped in a DestroyableString.
	 */
	private void submitInput(ChallengeInput challengeInput, String data, MessageResponse messageResponse) {
		ChallengeMessageRequest request;
		request = new ChallengeMessageRequest(challengeRequest.getTransactionIdentifiers().copy(),
				challengeRequest.getThreeDSRequestorAppURL() != null
				? challengeRequest.getThreeDSRequestorAppURL().getValue() : null,
				challengeRequest.getMessageVersion().getValue(), challengeInput,
				data != null ? new DestroyableString(data) : null);
		// Sent through case 2, so it becomes the pending request and receives the next counter
		// value.
		cancel(new Object[]{this, request}, -449906152, 449906154, System.identityHashCode(this));
	}

	/**
	 * Turns an ACS error response into a protocol error event. The SDK transaction id comes from
	 * the pending request. The code, description and detail come from the response. The additional
	 * details are built from the result code mapped from that error code, together with the
	 * response's identifiers and version.
	 */
	private void notifyErrorResponse(ErrorMessageResponse errorMessageResponse, MessageRequest messageRequest) {
		notifyProtocolError(new ProtocolErrorEventImpl(messageRequest.getTransactionIdentifiers().getSdkTransactionId(),
				new ErrorMessageImpl(messageRequest.getTransactionIdentifiers().getSdkTransactionId(),
				errorMessageResponse.getErrorCode(), errorMessageResponse.getErrorDescription(),
				errorMessageResponse.getErrorDetail()),
				AdditionalDetailsUtilsKt.getBase64EncodedAdditionalDetails(
				AdditionalDetailsUtilsKt.toResultCode(errorMessageResponse.getErrorCode()), null,
				errorMessageResponse.getTransactionIdentifiers(), errorMessageResponse.getMessageVersion())));
		int i = counter + 87;
		stateA = i % 128;
		int i1 = i % 2;
	}

	/**
	 * Handles a null response. If the pending request was itself an error message, an empty reply
	 * counts as completion with status Y. Otherwise a MESSAGE_RECEIVED_INVALID protocol error with
	 * result code EMPTY_MESSAGE is reported.
	 */
	private void handleEmptyResponse(MessageRequest messageRequest) {
		int i = stateA + 61;
		counter = i % 128;
		int i1 = i % 2;
		if (MessageType.ERROR.equals(messageRequest.getMessageType())) {
			notifyCompleted(new CompletionEventImpl(messageRequest.getTransactionIdentifiers().getSdkTransactionId(),
					TransactionStatusType.Y.getValue()));
			int i2 = stateA + 41;
			counter = i2 % 128;
			int i3 = i2 % 2;
			return;
		}
		ErrorType errorType = ErrorType.MESSAGE_RECEIVED_INVALID;
		TransactionIdentifiers transactionIdentifiers = messageRequest.getTransactionIdentifiers();
		// The error text is decoded from the table using arguments taken from platform calls.
		int index = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
		byte key = (byte) (54 - (ViewConfiguration.getEdgeSlop() >> 16));
		int offset = -1170084859 - TextUtils.getTrimmedLength("");
		int seed = 1858702127 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		short shift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
		Object[] result = new Object[1];
		decodeString(index, key, offset, seed, shift, result);
		notifyProtocolError(ErrorTypeKt.toProtocolErrorEvent(errorType, transactionIdentifiers,
				((String) result[0]).intern(), ResultCode.EMPTY_MESSAGE, MessageField.NONE,
				challengeRequest.getMessageVersion().getValue()));
	}

	// Decodes a string from the encoded table into out[0]
	private static void decodeString(int index, byte key, int offset, int seed, short shift, Object[] out) {
		// Each output char is the previous char plus a table entry that has shift added and is
		// then xor-ed with key. The table is walked backwards from dispatchDisplayHint, and the
		// first char comes from SdkIdentifier.Companion.q with seed and decodeKey.
		dropLast state = new dropLast();
		StringBuilder builder = new StringBuilder();
		// A value of -1 from MaliciousApps.p means the length is read from the table itself, and
		// fromTable becomes 1. That 1 also moves the start position computed below.
		int length = MaliciousApps.p(index, decodeMask);
		int fromTable;
		if (length == -1) {
			fromTable = 1;
		} else {
			fromTable = 0;
		}
		if (fromTable != 0) {
			byte[] bytes = encodedBytes;
			if (bytes != null) {
				int size = bytes.length;
				byte[] decoded = new byte[size];
				for (int j = 0; j < size; j++) {
					int k = decodeState + 85;
					stateB = k % 128;
					int k1 = k % 2;
					decoded[j] = DeviceParameterResult.Success.DoubleValue.s(bytes[j]);
				}
				bytes = decoded;
			}
			if (bytes != null) {
				length = (byte) ((byte) (int) (encodedBytes[MaliciousApps.p(offset, decodeOffset)] ^ 0x6530cdf86fdd88acL)
						+ (int) (decodeMask ^ 0x6530cdf86fdd88acL));
				int k = decodeState + 99;
				stateB = k % 128;
				int k1 = k % 2;
			} else {
				// Read from encodedShorts when encodedBytes is null.
				length = (short) ((short) (int) (encodedShorts[(int) (decodeOffset ^ 0x6530cdf86fdd88acL) + offset]
						^ 0x6530cdf86fdd88acL) + (int) (decodeMask ^ 0x6530cdf86fdd88acL));
			}
		}
		// When the length is 0 or negative nothing is appended, and out[0] is an empty string.
		if (length > 0) {
			state.dispatchDisplayHint = offset + length - 2 + (int) (decodeOffset ^ 0x6530cdf86fdd88acL) + fromTable;
			((StringBuilder) SdkIdentifier.Companion.q(state, seed, decodeKey, builder))
					.append(state.isCompatVectorFromResourcesEnabled);
			state.nextFloat = state.isCompatVectorFromResourcesEnabled;
			byte[] bytes = encodedBytes;
			if (bytes != null) {
				int size = bytes.length;
				byte[] decoded = new byte[size];
				for (int j = 0; j < size; j++) {
					decoded[j] = (byte) (int) (bytes[j] ^ 0x6530cdf86fdd88acL);
				}
				bytes = decoded;
			}
			int useBytes;
			if (bytes != null) {
				int k = decodeState + 97;
				stateB = k % 128;
				int k1 = k % 2;
				useBytes = 1;
			} else {
				useBytes = 0;
			}
			// The counter starts at 1 because the first char is already appended, so a length of 3
			// yields the first char plus two loop chars.
			state.CipherOutputStream = 1;
			while (state.CipherOutputStream < length) {
				int k = decodeState + 65;
				int k1 = k % 128;
				stateB = k1;
				int k2 = k % 2;
				if (useBytes != 0) {
					byte b1 = (byte) (int) (encodedBytes[state.dispatchDisplayHint--] ^ 0x6530cdf86fdd88acL);
					state.isCompatVectorFromResourcesEnabled = (char) (state.nextFloat + ((byte) (b1 + shift) ^ key));
				} else {
					short s1 = (short) (int) (encodedShorts[state.dispatchDisplayHint--] ^ 0x6530cdf86fdd88acL);
					state.isCompatVectorFromResourcesEnabled = (char) (state.nextFloat + ((short) (s1 + shift) ^ key));
					k1 += 25;
					decodeState = k1 % 128;
					int k3 = k1 % 2;
				}
				builder.append(state.isCompatVectorFromResourcesEnabled);
				state.nextFloat = state.isCompatVectorFromResourcesEnabled;
				state.CipherOutputStream++;
			}
		}
		// The result is returned through the array argument; callers read result[0] and intern it.
		out[0] = builder.toString();
	}

	/**
	 * The keys sum to 0, which falls to the default case, handleInvalidType.
	 */
	private void handleInvalidMessageType(MessageRequest messageRequest) {
		cancel(new Object[]{this, messageRequest}, 657800303, -657800303, System.identityHashCode(this));
	}

	/**
	 * Runs only through runIfPresent, so it is never given a null client.
	 */
	private static void submitToClient(MessageRequest messageRequest, ThreeDS2ChallengeClient challengeClient) {
		int i = stateA + 53;
		counter = i % 128;
		int i1 = i % 2;
		challengeClient.submit(messageRequest);
		if (i1 == 0) {
			throw null;
		}
	}

	/**
	 * The time value passed as third does not affect the selector. The sum is 1, which reaches
	 * incrementSdkCounter.
	 */
	private static void assignCounter(MessageRequest messageRequest, AtomicInteger sequence) {
		cancel(new Object[]{messageRequest, sequence}, -1505146430, 1505146431, (int) System.currentTimeMillis());
	}

	private static boolean isTimedOut(ErrorType errorType) {
		int i = stateA + 1;
		counter = i % 128;
		if (i % 2 == 0) {
			ErrorType.TRANSACTION_TIMED_OUT.equals(errorType);
			throw null;
		}
		boolean timedOut = ErrorType.TRANSACTION_TIMED_OUT.equals(errorType);
		int i1 = counter + 21;
		stateA = i1 % 128;
		if (i1 % 2 != 0) {
			throw null;
		}
		return timedOut;
	}

	/**
	 * True only for a DATA_ELEMENT_INVALID_FORMAT exception whose message contains the decoded
	 * text. In that case onFailure does not send an error message to the ACS.
	 */
	private static boolean isMessageMatch(ThreeDS2ChallengeException threeDS2ChallengeException) {
		int i = counter + 121;
		stateA = i % 128;
		int i1 = i % 2;
		if (threeDS2ChallengeException.getProtocolErrorType().equals(ErrorType.DATA_ELEMENT_INVALID_FORMAT)) {
			String message = threeDS2ChallengeException.getMessage();
			int index = View.MeasureSpec.getMode(0) + 25;
			float maxVolume = AudioTrack.getMaxVolume();
			byte key = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29);
			int offset = -1170084911 - (ViewConfiguration.getEdgeSlop() >> 16);
			int seed = 1858702126 - TextUtils.lastIndexOf("", '0', 0, 0);
			short shift = (short) (TextUtils.lastIndexOf("", '0') + 1);
			Object[] result = new Object[1];
			decodeString(index, key, offset, seed, shift, result);
			if (message.contains(((String) result[0]).intern())) {
				int i5 = stateA + 57;
				counter = i5 % 128;
				int i6 = i5 % 2;
				return true;
			}
		}
		int i2 = counter + 97;
		stateA = i2 % 128;
		int i3 = i2 % 2;
		return false;
	}

	/**
	 * Reached as case 4. It returns null when inactive, which silences every notify method once
	 * reset has run.
	 */
	private static Object getActiveListener(Object[] arrobject) {
		ThreeDS2ChallengeHandler threeDS2ChallengeHandler = (ThreeDS2ChallengeHandler) arrobject[0];
		if (threeDS2ChallengeHandler.active) {
			ChallengeStatusListener challengeStatusListener = threeDS2ChallengeHandler.listener;
			int i = counter + 33;
			stateA = i % 128;
			if (i % 2 != 0) {
				throw null;
			}
			return challengeStatusListener;
		}
		int i = counter + 93;
		stateA = i % 128;
		int i1 = i % 2;
		return null;
	}

	/**
	 * Completion is reported only through a listener that case 4 returns.
	 */
	private void notifyCompleted(CompletionEvent completionEvent) {
		int i = counter + 13;
		stateA = i % 128;
		if (i % 2 != 0) {
			ChallengeStatusListener challengeStatusListener = (ChallengeStatusListener) cancel(new Object[]{this},
					321331859, -321331855, System.identityHashCode(this));
			throw null;
		}
		ChallengeStatusReceiver challengeStatusReceiver = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusReceiver != null) {
			int i1 = stateA + 125;
			counter = i1 % 128;
			int i2 = i1 % 2;
			challengeStatusReceiver.completed(completionEvent);
			if (i2 == 0) {
				throw null;
			}
		}
	}

	/**
	 * Validation needs the pending request, so a response that arrives with none pending is
	 * dropped.
	 */
	private void handleChallengeResponse(ChallengeMessageResponse challengeMessageResponse) {
		int i = counter + 27;
		stateA = i % 128;
		if (i % 2 != 0) {
			runIfPresent(this.pendingRequest,
					given -> validateChallengeResponse(challengeMessageResponse, (MessageRequest) given));
			throw null;
		}
		runIfPresent(this.pendingRequest,
				given -> validateChallengeResponse(challengeMessageResponse, (MessageRequest) given));
		int i1 = counter + 33;
		stateA = i1 % 128;
		int i2 = i1 % 2;
	}

	/**
	 * Shares case 2 with start, submitInput, sendTimeoutError and case 5.
	 */
	private void submitRequest(MessageRequest messageRequest) {
		cancel(new Object[]{this, messageRequest}, -449906152, 449906154, System.identityHashCode(this));
	}

	/**
	 * Responses reaching a reset handler are ignored. Otherwise the previous response is cleared
	 * and replaced before dispatch, so only one response is held at a time.
	 */
	private void handleResponse(MessageResponse messageResponse) {
		int i = stateA + 109;
		counter = i % 128;
		if (i % 2 == 0) {
			isInactive();
			throw null;
		}
		if (isInactive()) {
			int i1 = counter + 79;
			stateA = i1 % 128;
			if (i1 % 2 != 0) {
				throw null;
			}
			return;
		}
		if (messageResponse != null) {
			MessageResponse messageResponse2 = this.lastResponse;
			if (messageResponse2 != null) {
				int i1 = stateA + 111;
				counter = i1 % 128;
				int i2 = i1 % 2;
				messageResponse2.clear();
				if (i2 == 0) {
					int i3 = 11 / 0;
				}
			}
			this.lastResponse = messageResponse;
			// CRES responses are validated and ERROR responses become protocol errors. Any other
			// type is reported as an invalid message type against the pending request.
			switch (messageResponse.getMessageType()) {
				case CRES:
					handleChallengeResponse((ChallengeMessageResponse) messageResponse);
					return;
				case ERROR:
					handleErrorResponse((ErrorMessageResponse) messageResponse);
					return;
				default:
					runIfPresent(this.pendingRequest, given -> handleInvalidMessageType((MessageRequest) given));
					return;
			}
		}
		// A null response goes to handleEmptyResponse, but only if a request is pending.
		runIfPresent(this.pendingRequest, given -> handleEmptyResponse((MessageRequest) given));
	}

	// Passes the value to the consumer when it is not null
	private static <T> void runIfPresent(T value, Consumer consumer) {
		// Consumer is the raw androidx type, so each lambda casts its argument back to the
		// expected type.
		int current = ThreeDS2ChallengeHandler.counter;
		int i = current + 43;
		stateA = i % 128;
		int i1 = i % 2;
		if (value != null) {
			current += 81;
			stateA = current % 128;
			int i2 = current % 2;
			consumer.accept(value);
			if (i2 != 0) {
				throw null;
			}
			int i3 = ThreeDS2ChallengeHandler.counter + 81;
			stateA = i3 % 128;
			int i4 = i3 % 2;
		}
	}

	/**
	 * True only when the pending request is a challenge request carrying CancelledChallengeInput.
	 * A completed CRES answering that request is then reported as cancelled instead of completed.
	 */
	private boolean isCancelledInput() {
		int i = counter + 115;
		int i1 = i % 128;
		stateA = i1;
		int i2 = i % 2;
		MessageRequest messageRequest = this.pendingRequest;
		if (messageRequest instanceof ChallengeMessageRequest) {
			return ((ChallengeMessageRequest) messageRequest).getChallengeInput() instanceof CancelledChallengeInput;
		}
		i1 += 17;
		counter = i1 % 128;
		int i3 = i1 % 2;
		return false;
	}

	// True when no challenge is running
	private boolean isInactive() {
		int savedStateA = ThreeDS2ChallengeHandler.stateA;
		int i = savedStateA + 57;
		int i1 = i % 128;
		counter = i1;
		// Leaving this block by break happens when active is true, and leads to returning false.
		checked: {
			if (i % 2 == 0) {
				boolean running = this.active;
				int i2 = 69 / 0;
				if (running) {
					break checked;
				}
			} else if (this.active) {
				break checked;
			}
			savedStateA += 79;
			counter = savedStateA % 128;
			int i2 = savedStateA % 2;
			Gravity.getAbsoluteGravity(0, 0);
			if (i2 == 0) {
				View.MeasureSpec.makeMeasureSpec(1, 0);
				KeyEvent.keyCodeFromString("");
				PointF.length(1.0F, 1.0F);
				SystemClock.uptimeMillis();
				return false;
			}
			View.MeasureSpec.makeMeasureSpec(0, 0);
			KeyEvent.keyCodeFromString("");
			PointF.length(0.0F, 0.0F);
			SystemClock.uptimeMillis();
			return true;
		}
		i1 += 65;
		ThreeDS2ChallengeHandler.stateA = i1 % 128;
		if (i1 % 2 != 0) {
			throw null;
		}
		return false;
	}

	/**
	 * Default branch of cancel. It reports MESSAGE_RECEIVED_INVALID with result code
	 * INVALID_MESSAGE_TYPE, using the initial request's message version.
	 */
	private static Object handleInvalidType(Object[] arrobject) {
		ThreeDS2ChallengeHandler threeDS2ChallengeHandler = (ThreeDS2ChallengeHandler) arrobject[0];
		MessageRequest messageRequest = (MessageRequest) arrobject[1];
		int i = stateA + 101;
		counter = i % 128;
		int i1 = i % 2;
		ErrorType errorType = ErrorType.MESSAGE_RECEIVED_INVALID;
		TransactionIdentifiers transactionIdentifiers = messageRequest.getTransactionIdentifiers();
		int index = 49 - TextUtils.getOffsetAfter("", 0);
		byte key = (byte) (127 - (android.os.Process.myPid() >> 22));
		int offset = TextUtils.getTrimmedLength("") - 1170084819;
		int seed = 1858702127 - View.MeasureSpec.makeMeasureSpec(0, 0);
		short shift = (short) Gravity.getAbsoluteGravity(0, 0);
		Object[] result = new Object[1];
		decodeString(index, key, offset, seed, shift, result);
		threeDS2ChallengeHandler.notifyProtocolError(ErrorTypeKt.toProtocolErrorEvent(errorType,
				transactionIdentifiers, ((String) result[0]).intern(),
				ResultCode.INVALID_MESSAGE_TYPE, MessageField.NONE,
				threeDS2ChallengeHandler.challengeRequest.getMessageVersion().getValue()));
		int i5 = stateA + 111;
		counter = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 2 / 0;
		}
		return null;
	}

	/**
	 * Does nothing after reset, so a late cancellation cannot reach the listener.
	 */
	private void notifyCancelled() {
		if (this.isInactive()) {
			return;
		}
		ChallengeStatusReceiver challengeStatusReceiver = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusReceiver != null) {
			challengeStatusReceiver.cancelled();
			int i = counter + 35;
			stateA = i % 128;
			int i1 = i % 2;
		}
		int i = stateA + 37;
		counter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Every protocol error path ends here: error responses, empty or invalid responses, and
	 * exceptions from case 3.
	 */
	private void notifyProtocolError(ProtocolErrorEvent protocolErrorEvent) {
		int i = stateA + 91;
		counter = i % 128;
		int i1 = i % 2;
		ChallengeStatusReceiver challengeStatusReceiver = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusReceiver != null) {
			int i2 = counter + 25;
			stateA = i2 % 128;
			int i3 = i2 % 2;
			challengeStatusReceiver.protocolError(protocolErrorEvent);
		}
	}

	/**
	 * The checks run in a fixed order: message version, then counter, then completion. The first
	 * mismatch reports a runtime error and stops.
	 */
	private void validateChallengeResponse(ChallengeMessageResponse challengeMessageResponse,
			MessageRequest messageRequest) {
		int i = stateA + 65;
		counter = i % 128;
		int i1 = i % 2;
		if (!messageRequest.getMessageVersion().getValue().equals(challengeMessageResponse.getMessageVersion())) {
			int i2 = counter + 31;
			stateA = i2 % 128;
			int i3 = i2 % 2;
			this.notifyRuntimeError(RuntimeError.MESSAGE_VERSIONS_MISMATCH.toRuntimeErrorEvent());
			return;
		}
		// For example, a request stamped 2 answered with acsCounterAtoS 1 reports
		// MESSAGE_INDICES_MISMATCH.
		if (messageRequest.getSdkCounterStoA() != challengeMessageResponse.getAcsCounterAtoS()) {
			this.notifyRuntimeError(RuntimeError.MESSAGE_INDICES_MISMATCH.toRuntimeErrorEvent());
			int i2 = stateA + 27;
			counter = i2 % 128;
			if (i2 % 2 == 0) {
				int i3 = 2 / 0;
			}
			return;
		}
		// A completed challenge reports cancelled when the pending input was a cancellation.
		// Otherwise it reports completed with the response's transStatus.
		if (challengeMessageResponse.isChallengeCompleted()) {
			if (this.isCancelledInput()) {
				this.notifyCancelled();
				int i2 = counter + 23;
				stateA = i2 % 128;
				int i3 = i2 % 2;
				return;
			}
			this.notifyCompleted(new CompletionEventImpl(challengeMessageResponse.getTransactionIdentifiers().getSdkTransactionId(), challengeMessageResponse.getTransStatus()));
			return;
		}
		// An unfinished challenge passes the next challenge from the response to the listener.
		this.notifyChallenge(challengeMessageResponse.getChallenge());
	}

	/**
	 * The keys sum to 3, which reaches notifyExceptionProtocolError.
	 */
	private void reportProtocolError(ErrorType errorType, String message, ThreeDS2ChallengeException exception,
			MessageRequest messageRequest) {
		cancel(new Object[]{this, errorType, message, exception, messageRequest}, 1004463591, -1004463588,
				System.identityHashCode(this));
	}

	/**
	 * Synchronized. The client gets this handler as its callback, so responses and failures return
	 * through onResponse and onFailure. active is set last, after every field it guards has been
	 * created.
	 */
	private synchronized void initialize(String acsUrl, CryptoContext cryptoContext, int timeout,
			ChallengeStatusListener challengeStatusListener) {
		this.client = new ThreeDS2ChallengeClient(acsUrl, cryptoContext, this);
		this.listener = challengeStatusListener;
		this.sdkCounter = new AtomicInteger();
		(this.timer = new Timer()).schedule(new TimeoutTask(), TimeUnit.MINUTES.toMillis(timeout));
		this.active = true;
		int i1 = stateA + 117;
		counter = i1 % 128;
		if (i1 % 2 == 0) {
			int i2 = 7 / 0;
		}
	}

	private static boolean isConnectionFailure(ErrorType errorType) {
		int i = counter + 31;
		stateA = i % 128;
		if (i % 2 != 0) {
			ErrorType.SYSTEM_CONNECTION_FAILURE.equals(errorType);
			throw null;
		}
		return ErrorType.SYSTEM_CONNECTION_FAILURE.equals(errorType);
	}

	/**
	 * Reached as case 3. The identifiers come from the failed request, the result code and message
	 * field from the exception, and the version from the initial request.
	 */
	private static Object notifyExceptionProtocolError(Object[] arrobject) {
		ThreeDS2ChallengeHandler threeDS2ChallengeHandler = (ThreeDS2ChallengeHandler) arrobject[0];
		ErrorType errorType = (ErrorType) arrobject[1];
		String message = (String) arrobject[2];
		ThreeDS2ChallengeException exception = (ThreeDS2ChallengeException) arrobject[3];
		MessageRequest messageRequest = (MessageRequest) arrobject[4];
		int i = counter + 61;
		stateA = i % 128;
		int i1 = i % 2;
		TransactionIdentifiers transactionIdentifiers = messageRequest.getTransactionIdentifiers();
		if (i1 != 0) {
			threeDS2ChallengeHandler.notifyProtocolError(ErrorTypeKt.toProtocolErrorEvent(errorType,
					transactionIdentifiers, message, exception.getResultCode(), exception.getMessageField(),
					threeDS2ChallengeHandler.challengeRequest.getMessageVersion().getValue()));
			throw null;
		}
		threeDS2ChallengeHandler.notifyProtocolError(ErrorTypeKt.toProtocolErrorEvent(errorType, transactionIdentifiers,
				message, exception.getResultCode(), exception.getMessageField(),
				threeDS2ChallengeHandler.challengeRequest.getMessageVersion().getValue()));
		int i2 = stateA + 43;
		counter = i2 % 128;
		int i3 = i2 % 2;
		return null;
	}

	/**
	 * Runs from the static initializer, so the table and keys are filled before any method calls
	 * decodeString.
	 */
	static void initStrings() {
		decodeOffset = 711171203;
		decodeKey = -18088522;
		encodedBytes = new byte[]{84, 103, 66, -69, -71, 89, -28, 31, 76, -77, -95, 95, -109, 82, -73, -65, 93, 76,
				-26, 14, 73, 79, -71, 89, -70, -105, -48, -27, -15, 11, -25, 17, -30, -17, 17, -31, 31, 83, -74, 31, 27,
				84, -73, 16, 83, -76, 23, -29, 18, -20, 23, -29, 47, -113, 111, -105, -40, 61, -97, -98, -103, -110,
				-33, 34, 110, -111, 104, -51, 38, 101, 117, -105, -98, -104, 100, 105, -56, 33, 100, -100, 116, -102,
				-108, 98, -41, 38, 97, 103, -111, 113, -110, -65, 26, 38, 36, -42, -121, 104, 45, -43, 61, -45, -35, 43,
				-98, 111, 40, 46, -40, 56, -37, -42, -102, 107, 39, -40, 33, -124, 111, 44, 60, -34, -41, -47, 45, 32,
				-127, 104, 45, -43, 61, -45, -35, 43, -98, 111, 40, 46, -40, 56, -37, -10, 41, 108, -107, -36, 40, 107,
				-105, 102, -57, 33, -102, 124, -98, -111, -44, 40, 110, 103, -57, 33, -106, -110, 103, -104, 97, -60,
				40, 109, 106, -102, 106, -109, -104, 106, -106, -48, 40, 110, 103, -57, 63, -104, 111, -104, 126, -111,
				-64, 63, -34, 42, -103, 104, -106, -41, 61, -98, 97, -115, -84, -84, -84, -84, -84, -84};
		decodeMask = 1876789422;
	}

	/**
	 * Without a pending request, an ERROR response is dropped.
	 */
	private void handleErrorResponse(ErrorMessageResponse errorMessageResponse) {
		int i = stateA + 45;
		counter = i % 128;
		if (i % 2 == 0) {
			runIfPresent(this.pendingRequest,
					given -> notifyErrorResponse(errorMessageResponse, (MessageRequest) given));
			throw null;
		}
		runIfPresent(this.pendingRequest, given -> notifyErrorResponse(errorMessageResponse, (MessageRequest) given));
	}

	/**
	 * The challenge is delivered only while active, because the listener comes from case 4.
	 */
	private void notifyChallenge(Challenge challenge) {
		int i = stateA + 29;
		counter = i % 128;
		int i1 = i % 2;
		ChallengeStatusListener challengeStatusListener = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusListener != null) {
			challengeStatusListener.received(challenge);
		}
		int i2 = stateA + 17;
		counter = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Silent after reset, like the other notify methods.
	 */
	private void notifyRuntimeError(RuntimeErrorEvent runtimeErrorEvent) {
		ChallengeStatusReceiver challengeStatusReceiver = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusReceiver != null) {
			int i = counter + 7;
			stateA = i % 128;
			int i1 = i % 2;
			challengeStatusReceiver.runtimeError(runtimeErrorEvent);
		}
		int i = stateA + 21;
		counter = i % 128;
		int i1 = i % 2;
	}

	/**
	 * Builds a TRANSACTION_TIMED_OUT error message for the pending request and sends it through
	 * case 2. That gives it a counter value and makes it the pending request.
	 */
	private void sendTimeoutError(MessageRequest messageRequest) {
		int i = stateA + 73;
		counter = i % 128;
		int i1 = i % 2;
		ErrorType errorType = ErrorType.TRANSACTION_TIMED_OUT;
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int index = 58 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
		byte key = (byte) (Color.blue(0) + 63);
		float minVolume = AudioTrack.getMinVolume();
		int offset = -1170084769 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		int seed = 1858702139 - TextUtils.indexOf("", "", 0);
		short shift = (short) Color.argb(0, 0, 0, 0);
		Object[] result = new Object[1];
		decodeString(index, key, offset, seed, shift, result);
		cancel(new Object[]{this, ErrorTypeKt.toErrorMessageRequest(errorType, messageRequest,
				((String) result[0]).intern())}, -449906152, 449906154, System.identityHashCode(this));
		int i5 = stateA + 121;
		counter = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 70 / 0;
		}
	}

	/**
	 * The keys sum to 5, which builds and sends the error message request.
	 */
	private void sendErrorMessage(ErrorType errorType, String message, MessageRequest messageRequest) {
		cancel(new Object[]{this, errorType, message, messageRequest}, 1518687691, -1518687686,
				System.identityHashCode(this));
	}

	/**
	 * The listener is fetched through case 4, so no timeout is reported after reset.
	 */
	private void notifyTimedOut() {
		ChallengeStatusReceiver challengeStatusReceiver = (ChallengeStatusListener) cancel(new Object[]{this}, 321331859,
				-321331855, System.identityHashCode(this));
		if (challengeStatusReceiver != null) {
			int i = counter + 27;
			stateA = i % 128;
			int i1 = i % 2;
			challengeStatusReceiver.timedout();
			if (i1 != 0) {
				throw null;
			}
		}
		int i = counter + 53;
		stateA = i % 128;
		int i1 = i % 2;
	}

	/**
	 * Same lookup as case 4: returns null unless active.
	 */
	private ChallengeStatusListener getListener() {
		return (ChallengeStatusListener) cancel(new Object[]{this}, 321331859, -321331855,
				System.identityHashCode(this));
	}

	/**
	 * Reached on the main thread through TimeoutTask. The ACS is told first, while client and
	 * pendingRequest are still set, and then the listener. This method does not call reset.
	 */
	final void onTimeout() {
		int i = counter + 69;
		stateA = i % 128;
		if (i % 2 != 0) {
			isInactive();
			throw null;
		}
		if (this.isInactive()) {
			int i1 = counter + 37;
			stateA = i1 % 128;
			if (i1 % 2 != 0) {
				throw null;
			}
			return;
		}
		runIfPresent(this.pendingRequest, given -> sendTimeoutError((MessageRequest) given));
		notifyTimedOut();
	}

	/**
	 * Synchronized, and a no-op when already inactive. It clears and drops the client, counter,
	 * timer, requests, response and listener, sets active to false, and releases the singleton.
	 * Late callbacks on this object then see isInactive and return.
	 */
	final synchronized void reset() {
		if (this.isInactive()) {
			int i = stateA + 109;
			counter = i % 128;
			if (i % 2 != 0) {
				return;
			}
			throw null;
		}
		if (this.client != null) {
			int i = stateA + 63;
			counter = i % 128;
			int i1 = i % 2;
			this.client.clear();
			this.client = null;
		}
		this.sdkCounter = null;
		// Cancelling the timer stops a scheduled TimeoutTask from firing after reset.
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		if (this.pendingRequest != null) {
			this.pendingRequest.clear();
			this.pendingRequest = null;
		}
		if (this.lastResponse != null) {
			int i = stateA + 17;
			counter = i % 128;
			int i1 = i % 2;
			this.lastResponse.clear();
			this.lastResponse = null;
		}
		if (this.listener != null) {
			this.listener = null;
		}
		if (this.challengeRequest != null) {
			int i = counter + 75;
			stateA = i % 128;
			int i1 = i % 2;
			this.challengeRequest.clear();
			this.challengeRequest = null;
		}
		this.active = false;
		instance = null;
	}

	/**
	 * initialize must run first, because doSubmitRequest drops requests while inactive and needs
	 * the client and counter. n is the timeout in minutes.
	 */
	final void start(String acsUrl, CryptoContext cryptoContext, ChallengeMessageRequest challengeMessageRequest, int n, ChallengeStatusListener challengeStatusListener) {
		int i1 = counter + 49;
		stateA = i1 % 128;
		int n2 = i1 % 2;
		this.initialize(acsUrl, cryptoContext, n, challengeStatusListener);
		this.challengeRequest = challengeMessageRequest;
		Object[] arrobject = new Object[2];
		if (n2 != 0) {
			arrobject[0] = this;
			arrobject[1] = challengeMessageRequest;
			cancel(arrobject, -449906152, 449906154, System.identityHashCode(this));
			throw null;
		}
		arrobject[0] = this;
		arrobject[1] = challengeMessageRequest;
		cancel(arrobject, -449906152, 449906154, System.identityHashCode(this));
	}

	/**
	 * Failures are ignored after reset. A ThreeDS2ChallengeException is reported according to its
	 * type, and any other throwable becomes an UNKNOWN runtime error.
	 */
	@Override
	public final void onFailure(Throwable throwable, String errorMessage) {
		int n = counter + 105;
		stateA = n % 128;
		int n1 = n % 2;
		if (this.isInactive()) {
			return;
		}
		if (throwable instanceof ThreeDS2ChallengeException) {
			int i2 = stateA + 45;
			counter = i2 % 128;
			int i3 = i2 % 2;
			ThreeDS2ChallengeException threeDS2ChallengeException = (ThreeDS2ChallengeException)throwable;
			if (i3 == 0) {
				ErrorType errorType = threeDS2ChallengeException.getProtocolErrorType();
				threeDS2ChallengeException.getMessage();
				isConnectionFailure(errorType);
				throw null;
			}
			ErrorType errorType = threeDS2ChallengeException.getProtocolErrorType();
			String string = threeDS2ChallengeException.getMessage();
			// An error message goes to the ACS unless the connection itself failed, or the
			// exception matches the text isMessageMatch checks for.
			if (!ThreeDS2ChallengeHandler.isConnectionFailure(errorType) && !ThreeDS2ChallengeHandler.isMessageMatch(threeDS2ChallengeException)) {
				runIfPresent(this.pendingRequest, given -> sendErrorMessage(errorType, string, (MessageRequest) given));
			}
			// Timeouts and connection failures become runtime errors. Every other exception type
			// becomes a protocol error through case 3.
			if (!ThreeDS2ChallengeHandler.isTimedOut(errorType)) {
				int i4 = counter + 23;
				stateA = i4 % 128;
				int i5 = i4 % 2;
				if (!ThreeDS2ChallengeHandler.isConnectionFailure(errorType)) {
					runIfPresent(this.pendingRequest, given -> reportProtocolError(errorType, string,
							threeDS2ChallengeException, (MessageRequest) given));
					return;
				}
			}
			// This reads pendingRequest and challengeRequest directly instead of going through
			// runIfPresent.
			this.notifyRuntimeError(ErrorTypeKt.toRuntimeErrorEvent(errorType,
					this.pendingRequest.getTransactionIdentifiers(), string, threeDS2ChallengeException.getResultCode(),
					this.challengeRequest.getMessageVersion().getValue()));
			return;
		}
		// The text is built as errorMessage, then the decoded text, then the throwable's localized
		// message.
		StringBuilder stringBuilder = new StringBuilder().append(errorMessage);
		int index = (KeyEvent.getMaxKeyCode() >> 16) - 1;
		byte key = (byte) (11 - TextUtils.getOffsetAfter("", 0));
		int offset = -1170084911 - (ViewConfiguration.getPressedStateDuration() >> 16);
		float maxVolume = AudioTrack.getMaxVolume();
		int seed = 1858702065 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		short shift = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
		Object[] result = new Object[1];
		decodeString(index, key, offset, seed, shift, result);
		String string = stringBuilder.append(((String) result[0]).intern()).append(throwable.getLocalizedMessage()).toString();
		this.notifyRuntimeError(RuntimeError.UNKNOWN.toUnknownRuntimeErrorEvent(string));
	}

	/**
	 * All responses go to handleResponse, which checks for reset itself.
	 */
	public final void onResponse(MessageResponse messageResponse) {
		int n = stateA + 95;
		counter = n % 128;
		n = n % 2;
		handleResponse(messageResponse);
		if (n == 0) throw null;
	}

	/**
	 * The Callback entry point. A response that is not a MessageResponse throws ClassCastException
	 * at this cast.
	 */
	@Override
	public final void onResponse(Object response) {
		int i = stateA + 91;
		counter = i % 128;
		int i1 = i % 2;
		onResponse((MessageResponse) response);
		if (i1 == 0) {
			throw null;
		}
		int i2 = counter + 81;
		stateA = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Ignored after reset, or before any response has been stored in lastResponse.
	 */
	@SuppressLint("SyntheticAccessor")
	public final void submitChallengeInput(ChallengeInput challengeInput, String string) {
		int i = counter + 49;
		stateA = i % 128;
		int i1 = i % 2;
		if (this.isInactive()) {
			return;
		}
		runIfPresent(this.lastResponse, given -> submitInput(challengeInput, string, (MessageResponse) given));
		int n = counter + 73;
		stateA = n % 128;
		int n1 = n % 2;
	}

	/**
	 * Fires on the Timer's thread, then moves the work to the main looper. It reaches the handler
	 * through getInstance instead of holding a reference.
	 */
	static final class TimeoutTask
    extends TimerTask {
        /**
         * These counters belong to TimeoutTask and are separate from the outer class's fields of
         * the same names.
         */
        private static int stateA;
        private static int counter = 1;

		// Hands the timeout over to the main thread
		private static Object postTimeout(Object[] arrobject) {
			// The posted call uses keys 1222812274 and -1222812273, which sum to 1 and run
			// handleTimeout on the main thread.
			TimeoutTask timeoutTask = (TimeoutTask) arrobject[0];
			new Handler(Looper.getMainLooper())
					.post(() -> cancel(new Object[0], 1222812274, -1222812273, (int) System.currentTimeMillis()));
			int current = stateA;
			int i = current & 0x2b;
			int i1 = ((current ^ 0x2b | i) << 1) - ((current | 0x2b) & ~i);
			counter = i1 % 128;
			if (i1 % 2 == 0) {
				int i2 = 8 / 0;
			}
			return null;
		}

		/**
		 * Calls onTimeout on the current singleton, which returns early if it is inactive.
		 */
		private static Object handleTimeout(Object[] arrobject) {
			int current = stateA;
			int i = (current & 0x57) - ~-(-(current | 0x57)) - 1;
			counter = i % 128;
			int i1 = i % 2;
			ThreeDS2ChallengeHandler.getInstance().onTimeout();
			int i2 = stateA + 27;
			counter = i2 % 128;
			if (i2 % 2 == 0) {
				throw null;
			}
			return null;
		}

		// Routes the encoded call keys to the matching operation
		public static Object cancel(Object[] arrobject, int first, int second, int third) {
			// As in the outer dispatcher, the expression reduces to first + second. A sum of 1
			// picks handleTimeout, and any other sum picks postTimeout.
			int notFirst = ~first;
			int mixed = ~(~third | notFirst);
			return first * -337 + second * 339 + (~(~second | first) | mixed | ~(first | third)) * -338
					+ ~(notFirst | second) * 338
					+ (~(first | second | third) | mixed) * 338 != 1 ? postTimeout(arrobject) : handleTimeout(arrobject);
		}

		@Override
		public final void run() {
			// The keys sum to 0, which reaches postTimeout.
			cancel(new Object[]{this}, -1151585649, 1151585649, System.identityHashCode(this));
		}
	}

	static {
        // initStrings runs here, so the decode table is ready before the first instance exists.
        counter = 1;
        initStrings();
        int i = stateA + 113;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

}
