/* Stand-in for the host game: the registered criterion triggers. */
package unnamed;

public final class Criteria {
    public static final EntityInteractTrigger ITEM_ENTITY_SUCCESS = new EntityInteractTrigger();
    public static final EntityInteractTrigger ITEM_ENTITY_FAILURE = new EntityInteractTrigger();

    private Criteria() {
    }
}
