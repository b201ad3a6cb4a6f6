/* Replaces the album library: the result callback. */
package unnamed;

public interface ResultConsumer<T, A> {
    void consume(T result, A activity);
}
