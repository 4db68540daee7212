package mapping;

import java.util.HashMap;

/** Stand-in for the shrinker's one-entry HashMap helper. */
public final class MapFactory {
    public static HashMap hashMapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
