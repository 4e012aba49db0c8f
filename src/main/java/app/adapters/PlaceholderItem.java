/*
 * Empty marker type; each instance makes PlaceholderDelegate show its placeholder row.
 */
package app.adapters;

public final class PlaceholderItem {}
