/*
 * Singleton entry with no data that always reports Position.Fill. Only INSTANCE exists, because
 * the constructor is private.
 */
package app.state;

public final class EmptyEntry extends Segment {
    public static final EmptyEntry INSTANCE = new EmptyEntry();

    private EmptyEntry() {
        super();
    }

    @Override
    public Position getPosition() {
        return Position.Fill.INSTANCE;
    }
}
