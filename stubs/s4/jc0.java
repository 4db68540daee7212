package s4;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for a play-services-ads remote service; ads are not run here. */
public interface jc0 {
    void F3(IObjectWrapper context, String first, String packageName);
}
