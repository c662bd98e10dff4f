/* Stand-in for the host game's stored player entry (id and name). */
package unnamed;

import java.util.UUID;

public record PlayerEntry(UUID id, String name) {
}
