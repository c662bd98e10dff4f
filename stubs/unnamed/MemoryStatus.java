/* Stand-in for the host game: what a behaviour asks of one memory before it may start. */
package unnamed;

public enum MemoryStatus {
    VALUE_PRESENT,
    VALUE_ABSENT,
    REGISTERED
}
