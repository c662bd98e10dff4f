/* Stand-in for the host game: equipment slots. */
package unnamed;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
