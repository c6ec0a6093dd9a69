/*
 * Mutable logging settings whose defaults are the system engine, Warnings level, Multiline format
 * and HexKt.Hex.
 */
package com.juul.kable.logs;

public final class Logging {
    public SystemLogEngine engine = SystemLogEngine.INSTANCE;
    public Logging$Level level = Logging$Level.Warnings;
    public Logging$Format format = Logging$Format.Multiline;
    public final HexKt$$ExternalSyntheticLambda0 data = HexKt.Hex;
}
