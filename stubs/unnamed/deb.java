/* Stand-in for the host game: an item stack. */
package unnamed;

public class deb {
    public final def item;
    public deb(def item) { this.item = item; }
    public boolean isEmpty() { return this.item == null; }
    public boolean a(baq tag) { return tag.items.contains(this.item); }
}
