/*
 * Stand-in for the host game's data-fixer library (not served): the marker of a type constructor.
 */
package com.mojang.datafixers.kinds;

public interface K1 {
}
