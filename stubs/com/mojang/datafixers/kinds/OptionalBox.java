/*
 * Stand-in for the host game's data-fixer library (not served): the kind of an optional memory.
 */
package com.mojang.datafixers.kinds;

public final class OptionalBox {
    public static final class Mu implements K1 {
    }
}
