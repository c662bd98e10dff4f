/* Stand-in for the host game: the activities a brain switches between. */
package unnamed;

public enum Activity {
    IDLE, WORK, PLAY, REST
}
