/*
 * Empty marker type; each instance makes SpacerDelegate show its spacer row.
 */
package app.adapters;

public final class SpacerItem {}
