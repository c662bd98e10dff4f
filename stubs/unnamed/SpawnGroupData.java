/* Stand-in for the host game: data shared by the mobs of one spawn group. */
package unnamed;

public interface SpawnGroupData {
}
