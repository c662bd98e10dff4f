/* Stand-in for the host game's operator list entry. */
package unnamed;

public record OperatorEntry(PlayerEntry player, int permissionLevel, boolean bypassesPlayerLimit) {
}
