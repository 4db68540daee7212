package v3;

/** Stand-in for play-services-ads' server parameters of a custom event; ads are not run here. */
public final class g_2 {
}
