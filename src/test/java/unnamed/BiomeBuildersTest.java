/*
 * Checks BiomeBuilders' factory methods by building biomes and asserting on temperature, downfall,
 * precipitation, spawn counts, attribute values and the strings in the feature lists. Each test
 * calls one factory with different boolean flags and compares the results, which pins down which
 * flag chooses which value. Features are matched as exact strings, so a change only to an entry's
 * text breaks these tests even if generation is unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BiomeBuildersTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets new holders; both
     * are passed to every factory call.
     */
    private final jg<fdf> features = new jg<>("placed_feature");
    private final jg<evh<?>> carvers = new jg<>("configured_carver");

    @Test
    void meadowCarriesTemperatureDownfallFoliageAndGeneration() {
        // With the flag true, createMeadow has temperature 0.25, downfall 0.8 and precipitation.
        // Its cdx.i attribute must equal computeFoliageColor(0.25), which ties that attribute to
        // the temperature.
        dwb plains = BiomeBuilders.createMeadow(features, carvers, true);
        assertEquals(0.25F, plains.temperature());
        assertEquals(0.8F, plains.downfall());
        assertTrue(plains.precipitation());
        assertEquals(BiomeBuilders.computeFoliageColor(0.25F), plains.attributes().get(cdx.i));
        assertEquals(new cdq(bda.sz), plains.attributes().get(cdx.n));
        assertTrue(plains.generation().features().contains("VEGETAL_DECORATION aF"));
        assertEquals(2, plains.generation().carvers().size());
        // With the flag false, the temperature becomes 0.3, the vegetal entry changes from aF to
        // aG, and there is exactly one more spawn entry than with true.
        dwb meadow = BiomeBuilders.createMeadow(features, carvers, false);
        assertEquals(0.3F, meadow.temperature());
        assertTrue(meadow.generation().features().contains("VEGETAL_DECORATION aG"));
        assertEquals(plains.spawns().spawns().size() + 1, meadow.spawns().spawns().size());
    }

    @Test
    void foliageColourIsOpaqueAndClampsTemperatureAtThree() {
        // Masking keeps only the top byte, which must be all ones, so the color is opaque.
        assertEquals(0xFF000000, BiomeBuilders.computeFoliageColor(0.5F) & 0xFF000000);
        // 9.0 gives the same color as 3.0 and -9.0 the same as -3.0, so inputs beyond plus or
        // minus 3 are clamped.
        assertEquals(BiomeBuilders.computeFoliageColor(3.0F), BiomeBuilders.computeFoliageColor(9.0F));
        assertEquals(BiomeBuilders.computeFoliageColor(-3.0F), BiomeBuilders.computeFoliageColor(-9.0F));
        // Shows the color changes with temperature: 0 and 2 give different colors.
        assertNotEquals(BiomeBuilders.computeFoliageColor(0.0F), BiomeBuilders.computeFoliageColor(2.0F));
    }

    @Test
    void darkForestSnowyAndStructureFlags() {
        // Flags (false, true, true) give temperature 0.0, creature probability 0.07 and the a_3
        // structure entry. (false, true, false) lacks the entry, so the last flag adds it.
        dwb snowy = BiomeBuilders.createDarkForest(features, carvers, false, true, true);
        assertEquals(0.0F, snowy.temperature());
        assertEquals(0.07F, snowy.spawns().creatureProbability());
        assertTrue(snowy.generation().features().contains("SURFACE_STRUCTURES a_3"));
        assertFalse(BiomeBuilders.createDarkForest(features, carvers, false, true, false).generation().features().contains("SURFACE_STRUCTURES a_3"));
        // (true, false, true) also lacks a_3 despite the last flag being true, so the entry
        // depends on more than that flag. It has temperature 0.8 and vegetal entry d.
        dwb alt = BiomeBuilders.createDarkForest(features, carvers, true, false, true);
        assertEquals(0.8F, alt.temperature());
        assertTrue(alt.generation().features().contains("VEGETAL_DECORATION d"));
        assertFalse(alt.generation().features().contains("SURFACE_STRUCTURES a_3"));
    }

    @Test
    void stonyShoreAndStonyBeachFlags() {
        // (true, false, true) has temperature 0.6 and holds a cdq of bda.sI under cdx.n.
        dwb cold = BiomeBuilders.createStonyShore(features, carvers, true, false, true);
        assertEquals(new cdq(bda.sI), cold.attributes().get(cdx.n));
        assertEquals(0.6F, cold.temperature());
        // This call and the next differ only in the second flag, and only this one has [qr.y], so
        // that flag adds it when the first is true.
        dwb mildAlternate = BiomeBuilders.createStonyShore(features, carvers, true, true, false);
        assertTrue(mildAlternate.generation().features().contains("[qr.y]"));
        assertFalse(BiomeBuilders.createStonyShore(features, carvers, true, false, false).generation().features().contains("[qr.y]"));
        // All flags false gives 0.7, against 0.6 for (true, false, true).
        assertEquals(0.7F, BiomeBuilders.createStonyShore(features, carvers, false, false, false).temperature());
        // createStonyBeach(true, true) has temperature 0.05 and water 4020182. (false, false) has
        // downfall 0.4 and one more spawn entry. (false, true) has temperature 0.2.
        dwb snowy = BiomeBuilders.createStonyBeach(features, carvers, true, true);
        assertEquals(0.05F, snowy.temperature());
        assertEquals(4020182, snowy.effects().water());
        dwb temperate = BiomeBuilders.createStonyBeach(features, carvers, false, false);
        assertEquals(0.4F, temperate.downfall());
        assertEquals(snowy.spawns().spawns().size() + 1, temperate.spawns().spawns().size());
        assertEquals(0.2F, BiomeBuilders.createStonyBeach(features, carvers, false, true).temperature());
    }

    @Test
    void hotDryOceanAndSavannaFlags() {
        // (true, true) has no precipitation and exactly two more spawn entries than (true, false);
        // (false, false) holds [qr.L].
        dwb hot = BiomeBuilders.createHotDryBiome(features, carvers, true, true);
        assertFalse(hot.precipitation());
        assertEquals(BiomeBuilders.createHotDryBiome(features, carvers, true, false).spawns().spawns().size() + 2, hot.spawns().spawns().size());
        assertTrue(BiomeBuilders.createHotDryBiome(features, carvers, false, false).generation().features().contains("[qr.L]"));
        // Only the flag differs: true gives creature probability 0.04, false gives 0.03.
        assertEquals(0.04F, BiomeBuilders.createOceanBiome(features, carvers, true).spawns().creatureProbability());
        assertEquals(0.03F, BiomeBuilders.createOceanBiome(features, carvers, false).spawns().creatureProbability());
        // With true, cdx.i, which holds a computeFoliageColor result in the meadow test, is the
        // fixed -4605511, and cdx.n is cdq.a. With false, the effects modifier is DARK_FOREST.
        dwb grey = BiomeBuilders.createSavannaVariant(features, carvers, true);
        assertEquals(-4605511, grey.attributes().get(cdx.i));
        assertEquals(cdq.a, grey.attributes().get(cdx.n));
        dwb savanna = BiomeBuilders.createSavannaVariant(features, carvers, false);
        assertEquals(dwh.b.DARK_FOREST, savanna.effects().modifier());
        assertEquals(new cdq(bda.sy), savanna.attributes().get(cdx.n));
    }

    @Test
    void waterAndRiverVariantFlags() {
        // Each line ties one flag value to one vegetal entry: deep ocean true gives h and false
        // gives c, ice plains true gives g, lake true gives f. Lake false has the exact spawn
        // string.
        assertTrue(BiomeBuilders.createDeepOcean(features, carvers, true).generation().features().contains("VEGETAL_DECORATION h"));
        assertTrue(BiomeBuilders.createDeepOcean(features, carvers, false).generation().features().contains("VEGETAL_DECORATION c"));
        assertTrue(BiomeBuilders.createIcePlains(features, carvers, true).generation().features().contains("VEGETAL_DECORATION g"));
        assertTrue(BiomeBuilders.createLakeBiome(features, carvers, true).generation().features().contains("VEGETAL_DECORATION f"));
        assertTrue(BiomeBuilders.createLakeBiome(features, carvers, false).spawns().spawns().contains("[qr.a, 10, 2, 15]"));
        // createFrozenRiver(true) has temperature 0.5 and the FROZEN modifier; with false the
        // temperature is 0.0.
        dwb frozen = BiomeBuilders.createFrozenRiver(features, carvers, true);
        assertEquals(0.5F, frozen.temperature());
        assertEquals(dwb.d.FROZEN, frozen.modifier());
        assertEquals(0.0F, BiomeBuilders.createFrozenRiver(features, carvers, false).temperature());
        // createRiverVariant(true) has water 3750089 and drops the VEGETAL_DECORATION d entry that
        // false keeps.
        dwb cold = BiomeBuilders.createRiverVariant(features, carvers, true);
        assertEquals(3750089, cold.effects().water());
        assertFalse(cold.generation().features().contains("VEGETAL_DECORATION d"));
        assertTrue(BiomeBuilders.createRiverVariant(features, carvers, false).generation().features().contains("VEGETAL_DECORATION d"));
        assertEquals(-0.5F, BiomeBuilders.createSnowyMountains(features, carvers, true).temperature());
        assertTrue(BiomeBuilders.createForest(features, carvers, true).generation().features().contains("[qr.F]"));
        // createFlowerPlains(true) has grass 11983713; with false, cdx.n holds a cdq of bda.sA.
        dwb flowers = BiomeBuilders.createFlowerPlains(features, carvers, true);
        assertEquals(11983713, flowers.effects().grass());
        assertEquals(new cdq(bda.sA), BiomeBuilders.createFlowerPlains(features, carvers, false).attributes().get(cdx.n));
    }
}
