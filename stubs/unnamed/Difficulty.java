/* Stand-in for the host game: world difficulty, with its id. */
package unnamed;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int getId() {
        return this.ordinal();
    }
}
