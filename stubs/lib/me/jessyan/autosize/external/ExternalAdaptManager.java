// Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this app's callers.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

/** Design sizes for listed activity classes. */
public class ExternalAdaptManager {
    private final Map<String, ExternalAdaptInfo> infos = new HashMap<>();

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activityClass, ExternalAdaptInfo info) {
        infos.put(activityClass.getName(), info);
        return this;
    }

    public synchronized ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> activityClass) {
        return infos.get(activityClass.getName());
    }
}
