/* Stand-in for the host game: entity types. */
package unnamed;

public enum cgk { L, M, O, aC, aM, aP, aU, aW, aY, ae, am, aq, bI, bJ, bU, bc, bf, bg, bi, bj, bz, g, j }
