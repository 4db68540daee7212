package s4;

import org.json.JSONException;

/** Stand-in for a play-services-ads transform of a JSON value. */
public interface wn0 {
    Object d_5(Object value) throws JSONException;
}
