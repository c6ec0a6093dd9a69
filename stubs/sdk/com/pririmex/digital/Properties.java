// Stand-in for the survey SDK com.pririmex.digital (no such artifact is served).
package com.pririmex.digital;

import java.util.HashMap;
import java.util.Map;

public class Properties {
    private final Map<String, String> values = new HashMap<>();

    public synchronized void setString(String key, String value) {
        values.put(key, value);
    }

    public synchronized String getString(String key) {
        return values.get(key);
    }
}
