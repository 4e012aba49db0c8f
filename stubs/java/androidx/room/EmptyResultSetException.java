/*
 * Stand-in for room-rxjava2's EmptyResultSetException (not served for Room 2.4): thrown by the
 * generated DAO code when a Single query finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
