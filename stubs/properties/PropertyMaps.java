package properties;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the shrinker's helper that freezes a field descriptor's properties. */
public final class PropertyMaps {
    public static Map<Class<?>, Object> wrap(HashMap map) {
        return Collections.unmodifiableMap(map);
    }
}
