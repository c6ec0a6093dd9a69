// Stand-in for the survey SDK com.pririmex.digital (no such artifact is served).
package com.pririmex.digital;

public class InitializationResult {
    private final boolean passed;

    public InitializationResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
