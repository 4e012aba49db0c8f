/*
 * Three priority levels. Declaration order puts DEFAULT first, before VERY_LOW.
 */
package app.event;

public enum Priority {
   DEFAULT,
   VERY_LOW,
   HIGHEST
}
