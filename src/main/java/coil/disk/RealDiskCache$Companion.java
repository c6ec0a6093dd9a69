/*
 * Empty holder type with no fields; both constructors build an instance that carries no state.
 */
package coil.disk;

public final class RealDiskCache$Companion
{
    private RealDiskCache$Companion() {}

    public RealDiskCache$Companion(final int $constructor_marker) {
        this();
    }
}
