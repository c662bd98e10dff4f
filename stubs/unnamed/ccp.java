/* Stand-in for the host game: an attribute modifier. */
package unnamed;

public record ccp(amp id, double amount, ccp.a operation) {
    public enum a { ADD_VALUE }
}
