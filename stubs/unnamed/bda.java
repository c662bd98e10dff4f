/* Stand-in for the host game: sound event keys. */
package unnamed;

public enum bda { sA, sB, sD, sE, sG, sI, sJ, sK, sL, sM, sN, ss, st, su, sv, sw, sx, sy, sz }
