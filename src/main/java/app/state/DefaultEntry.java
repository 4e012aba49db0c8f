/*
 * Stateless singleton entry whose position is always Position.Fill. Use INSTANCE, because the
 * constructor is private.
 */
package app.state;

public final class DefaultEntry extends Segment {
    public static final DefaultEntry INSTANCE = new DefaultEntry();

    private DefaultEntry() {
        super();
    }

    @Override
    public Position getPosition() {
        return Position.Fill.INSTANCE;
    }
}
