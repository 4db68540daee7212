package app.material;

/** Stand-in for Play Core's asset pack store; asset packs are not served here. */
public final class AssetPackStore {
}
