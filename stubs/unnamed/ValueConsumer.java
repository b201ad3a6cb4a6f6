/* Replaces the album library: the cancel callback. */
package unnamed;

public interface ValueConsumer<T> {
    void consume(T value);
}
