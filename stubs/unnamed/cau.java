/* Stand-in for the host game: equipment slot. */
package unnamed;

public enum cau { MAINHAND }
