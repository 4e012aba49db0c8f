package n3;

/**
 * What the providers.ProviderFactory01–15 factories (but 04) hand out; they call no member on it.
 */
public interface Repository {
}
