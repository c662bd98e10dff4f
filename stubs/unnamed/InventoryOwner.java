/* Stand-in for the host game: a mob that carries an inventory. */
package unnamed;

public interface InventoryOwner {
    SimpleContainer getInventory();
}
