// Stand-in for com.fullstory.FSPage of the FullStory Android SDK (not served): a named page whose
// start and end are only remembered locally.
package com.fullstory;

public final class FSPage {
    private final String name;
    private boolean started;

    FSPage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void end() {
        started = false;
    }
}
