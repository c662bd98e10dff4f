/* Stand-in for the host game: a level collision view. */
package unnamed;

public interface dof {
    boolean f(cbl entity);
    boolean d(fkl box);
}
