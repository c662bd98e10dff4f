/* Stand-in for the host game: hands. */
package unnamed;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
