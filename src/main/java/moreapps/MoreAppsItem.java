package moreapps;

/** An entry of the 'more apps' list; the home screen keeps an empty list of them. */
public final class MoreAppsItem {
}
