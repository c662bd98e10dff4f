/* Stand-in for the host game: makes a mob jump on its next move. */
package unnamed;

public class JumpControl {
    public boolean jumping;

    public void jump() {
        this.jumping = true;
    }
}
