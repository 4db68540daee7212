package app.anim;

/** The type of the home screen's ad loader field, which nothing assigns. */
public final class AdmobAdLoader {
}
