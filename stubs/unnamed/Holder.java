/* Stand-in for the host game's registry holder: a value bound to its registered name. */
package unnamed;

public interface Holder<T> {
    record Reference<T>(String name, T value) implements Holder<T> {
    }
}
