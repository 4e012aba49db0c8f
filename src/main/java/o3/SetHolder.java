package o3;

/**
 * What providers.ProviderFactory04 hands out, made from a set of event handlers; it calls no member
 * on it.
 */
public interface SetHolder {
}
