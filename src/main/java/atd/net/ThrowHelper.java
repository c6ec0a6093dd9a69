/*
 * Collects static helpers that build a message by appending their arguments in order and always
 * throw. A notifier method routes a transition event to one listener callback, chosen by classId.
 * Appending uses String conversion, so null arguments appear as the text null, and no separators
 * are inserted between parts.
 */
package atd.net;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;

import androidx.transition.Transition;

public final class ThrowHelper implements Transition.TransitionNotification {
    /**
     * Fixed at construction; chooses the callback in notifyListener, where 15 to 18 are named
     * cases and any other value means resume.
     */
    public final /* synthetic */ int classId;

    public /* synthetic */ ThrowHelper(int i) {
        this.classId = i;
    }

    public static void throwIllegalArgument(int i, Object first, Object second, String message) {
        // The int comes right after the message and before the two objects, with nothing between
        // them.
        throw new IllegalArgumentException(new StringBuilder(message).append(i).append(first).append(second).toString());
    }

    public static void throwIllegalState(Object value, String message) {
        // A closing single quote is appended after the value, so the value reads as quoted only
        // when the message ends with an opening quote.
        throw new IllegalStateException(new StringBuilder(message).append(value).append('\'').toString().toString());
    }

    public static void throwArgumentError(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwArgumentErrorPlain(String message, Object first, Object second) {
        throw new IllegalArgumentException(message + first + second);
    }

    @Override
    public void notifyListener(Transition.TransitionListener transitionListener, Transition transition, boolean z) {
        // The boolean argument is ignored, and the pause and resume callbacks receive no
        // transition.
        switch (this.classId) {
            case 15:
                transitionListener.onTransitionStart$1(transition);
                return;
            case 16:
                transitionListener.onTransitionEnd$1(transition);
                return;
            case 17:
                transitionListener.onTransitionCancel(transition);
                return;
            case 18:
                transitionListener.onTransitionPause();
                return;
            default:
                transitionListener.onTransitionResume();
                return;
        }
    }

    public static void throwStateError(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwRuntime() {
        throw new RuntimeException();
    }

    public static void throwStateError3(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        // PackageInfo.signingInfo exists only from API level 28, so this must not run on older
        // platforms.
        return packageInfo.signingInfo;
    }

    public static void throwStateErrorWithCause(Object first, Object second, Object third, Throwable cause) {
        // Starting from an empty string sends every argument through String conversion; cause is
        // kept as the exception's cause.
        throw new IllegalStateException("" + first + second + third, cause);
    }

    public static void throwStateMessage(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwRuntimeMessage(String message) {
        throw new RuntimeException(message);
    }

    public static void throwArgumentMessage(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwStateMessage3(String message, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).append(third).toString().toString());
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwStateFromBuilder(StringBuilder builder, Object value) {
        // The caller's builder is changed before the throw and keeps the appended value
        // afterwards.
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwArgumentFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        // Both objects are appended to the caller's builder, so it keeps them after the exception
        // is thrown.
        throw new IllegalArgumentException(builder.toString().toString());
    }

    public static void throwArgumentFromBuilder3(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        throw new IllegalArgumentException(builder.toString().toString());
    }
}
