/* Stand-in for the host game: a level reader. */
package unnamed;

public interface dod extends dof {
    byd an();
    dtc a_(jb pos);
}
