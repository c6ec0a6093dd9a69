/*
 * A contract for a remote peripheral that can be closed. Connect and disconnect complete through a
 * Continuation. Connection state is exposed as a StateFlow. Characteristics can be observed as a
 * Flow or written with a chosen WriteType.
 */
package com.juul.kable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface Peripheral extends AutoCloseable {
    Object connect(Continuation continuation);

    Object disconnect(Continuation continuation);

    String getIdentifier();

    String getName();

    CoroutineScope getScope();

    StateFlow getState();

    Flow observe(Characteristic characteristic, Function1 function1);

    Object write(Characteristic characteristic, byte[] bArr, WriteType writeType, Continuation continuation);
}
