/* Stand-in for the host game: difficulty. */
package unnamed;

public enum byd { PEACEFUL, EASY, NORMAL, HARD }
