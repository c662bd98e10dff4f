/* Stand-in for the host game: entity pose. */
package unnamed;

public enum cbx { STANDING,
    SHOOTING, INHALING, SLIDING, LONG_JUMPING }
