/*
 * Requires the Bluetooth adapter to be on and throws UnmetRequirementException with reason
 * BluetoothDisabled otherwise. nameFor turns the adapter's numeric state into a readable name for
 * the message.
 */
package com.juul.kable.bluetooth;

import com.juul.kable.BluetoothAdapterKt;
import com.juul.kable.UnmetRequirementException;
import com.juul.kable.UnmetRequirementReason;

public abstract class CheckBluetoothIsOnKt {
    public static final void checkBluetoothIsOn() {
        try {
            int state = BluetoothAdapterKt.getBluetoothAdapter().getState();
            // nameFor labels 12 as STATE_ON. A state of 10, for example, gives "Bluetooth was
            // STATE_OFF, but STATE_ON was required".
            if (state != 12) {
                throw new UnmetRequirementException(UnmetRequirementReason.BluetoothDisabled, "Bluetooth was " + nameFor(state) + ", but " + nameFor(12) + " was required", null, 4, null);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private static final String nameFor(int i) {
        if (i == 10) {
            return "STATE_OFF";
        }
        if (i == 11) {
            return "STATE_TURNING_ON";
        }
        if (i == 12) {
            return "STATE_ON";
        }
        if (i == 13) {
            return "STATE_TURNING_OFF";
        }
        // Any state outside 10 to 13 raises InternalError while the message is being built, so
        // that error replaces the requirement exception.
        throw new com.juul.kable.InternalError("Unsupported bluetooth state: " + i, null, 2, null);
    }
}
