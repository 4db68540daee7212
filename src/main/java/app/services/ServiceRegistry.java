/*
 * Holds a context and a ServiceItem loader, both passed in at construction, plus a raw HashMap
 * cache that starts empty.
 */
package app.services;

import android.content.Context;

import app.items.ServiceItem;
import app.loader.Loader;

import java.util.HashMap;

public final class ServiceRegistry {
    public final Context context;
    public final Loader<ServiceItem> loader;
    public final HashMap cache = new HashMap();

    public ServiceRegistry(Context context, Loader<ServiceItem> loader) {
        this.context = context;
        this.loader = loader;
    }
}
