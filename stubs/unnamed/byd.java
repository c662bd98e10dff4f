/* Stand-in for the host game: difficulty. */
package unnamed;

public enum byd { PEACEFUL, NORMAL }
