/* Stand-in for the host game: illager arm poses. */
package unnamed;

public enum IllagerArmPose {
    CROSSED, SPELLCASTING, BOW_AND_ARROW
}
