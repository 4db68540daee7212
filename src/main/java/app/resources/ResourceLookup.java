/*
 * Looks up string resources by name in the package that owns this app's resources. It returns null
 * when no such string exists. A second constructor reuses the same two fields for an ad adapter
 * and its server parameters.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import java.util.Objects;

public final class ResourceLookup implements RevertSwapCallback {
  public final Object source;
  public final Object packageName;

  public ResourceLookup(Context context) {
    Objects.requireNonNull(context, "null reference");

    source = context.getResources();
    // The package name is read from a known resource id, so later name lookups search the package
    // where that resource is defined.
    packageName = ((Resources) source).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  // The same fields hold the adapter and its parameters for this use.
  public ResourceLookup(CustomEventAdapter customEventAdapter, v3.g_2 serverParametersHolder) {
    source = customEventAdapter;
    packageName = serverParametersHolder;
  }

  public String getStringByName(String name) {
    // This works only on instances built from a Context, since the other constructor stores
    // objects this cast does not accept.
    int resId = ((Resources) source).getIdentifier(name, "string", (String) packageName);
    // getIdentifier returns 0 for an unknown name, which becomes null here instead of being passed
    // to getString.
    if (resId == 0) {
      return null;
    } else {
      return ((Resources) source).getString(resId);
    }
  }



}
