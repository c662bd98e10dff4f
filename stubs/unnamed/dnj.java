/* Stand-in for the host game: a ray to cast through the level's blocks. */
package unnamed;

public record dnj(fkq from, fkq to, dnj.a block, dnj.b fluid, cbl entity) {
    public enum a { COLLIDER }
    public enum b { NONE }
}
