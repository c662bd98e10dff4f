/* Stand-in for the host game: an item, by name. */
package unnamed;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public String name() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
