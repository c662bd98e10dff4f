/*
 * Static factory methods that each assemble one dwb from two jg registries by filling a dwn.a
 * builder (held in a variable named mobSpawnSettings) and a dwc.a builder, then handing both to a
 * shared dwb.a chain. Most factories follow the same path: create the dwn.a, build a dwc.a from
 * the two registry arguments, run addDefaultGeneration on it, apply further qr calls in a fixed
 * order, then pass both builders' a() results to the dwb.a from createBiomeBuilder and finish with
 * a(). The private helpers createBaseBiome, createDefaultSettings, createWaterSettings and
 * createColdMountainBuilder return unfinished builders, so several public factories can share
 * setup and then append their own values. Boolean parameters only choose between alternative qr
 * calls, constants and numbers. No state is kept between calls besides the three static constants.
 */
package unnamed;

public class BiomeBuilders {
    /**
     * createBiomeBuilder passes this to dwh.a().a(...), and createOceanBiome, createRiverVariant
     * and createStonyBeach reuse it. createSnowyMountains and createSavannaVariant use it as
     * well.
     */
    protected static final int WATER_COLOR = 4159204;
    /**
     * Passed to dwh.a's c(...) in createSwampLandVariant and createClaySwamp, and in the
     * non-grey branch of createSavannaVariant.
     */
    private static final int FOLIAGE_COLOR = 8082228;
    /**
     * Its only uses are as the int argument of qr.b on the dwn.a builder in createSwampLandVariant
     * and createClaySwamp.
     */
    public static final int WATER_LEVEL = 70;

    /**
     * The only caller is createBiomeBuilder, which passes its first float (the temperature) rather
     * than a downfall. The input is divided by 3, passed to bgb.a with -1 and 1 as the other
     * arguments, and turned into three floats for bgb.g, whose result bek.g converts to the
     * returned int.
     */
    public static int computeFoliageColor(float temperature) {
        // Example quotients: 2.0 gives 0.6666667, 0.25 gives 0.083333336, -0.7 gives -0.23333333,
        // and 0.0 gives 0.0.
        float scaledTemperature = temperature / 3.0F;
        scaledTemperature = bgb.a(scaledTemperature, -1.0F, 1.0F);
        // For a value v coming out of bgb.a, the first argument is 0.62222224 - 0.05v and the
        // second is 0.5 + 0.1v, while the third is fixed at 1.0. For v = 0.6666667 this gives
        // 0.5888889 and 0.56666666.
        return bek.g(bgb.g(0.62222224F - scaledTemperature * 0.05F, 0.5F + scaledTemperature * 0.1F, 1.0F));
    }

    // The color derived from the first value is stored under cdx.i.
    private static dwb.a createBiomeBuilder(float temperature, float downfall) {
        // The returned builder is left unfinished: every caller appends more a(...) calls, and the
        // public factories end with a() to get the dwb. The first float goes to a(float) and the
        // second to b(float). Several factories later call a(boolean) or a(dwh) again on this same
        // builder after the values set here.
        return new dwb.a()
                .a(true)
                .a(temperature)
                .b(downfall)
                .a(cdx.i, computeFoliageColor(temperature))
                .a(new dwh.a().a(WATER_COLOR).a());
    }

    /**
     * Six qr calls in a fixed order. Nearly every factory runs this right after creating its dwc.a
     * and before any other qr call on it; createDesertHills, createSwampLandVariant,
     * createClaySwamp and createFrozenRiver run one qr call first. createExtremeHillsEdge never
     * calls it. createExtremeHillsBase repeats four of these calls (az, b, c, aw) in the same
     * order, leaving out qr.a and qr.as.
     */
    private static void addDefaultGeneration(dwc.a biomeBuilder) {
        qr.a(biomeBuilder);
        qr.az(biomeBuilder);
        qr.b(biomeBuilder);
        qr.c(biomeBuilder);
        qr.as(biomeBuilder);
        qr.aw(biomeBuilder);
    }

    /**
     * forPlains changes three things: which qr calls go to the dwn.a, sk.aF versus sk.aG as the
     * vegetal entry, and 0.25 versus 0.3 as the first float. Everything else is shared.
     */
    public static dwb createMeadow(jg<fdf> placedFeatures, jg<evh<?>> configuredWorldCarvers, boolean forPlains) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings);

        // The same three cgk types with the same numbers (8/4/4, 4/2/3, 8/2/4) appear in
        // createSnowyMountains. createSandyBeach uses the same three types with different numbers.
        mobSpawnSettings
                .a(chf.CREATURE, 8, new dwn.c(cgk.bU, 4, 4))
                .a(chf.CREATURE, 4, new dwn.c(cgk.bg, 2, 3))
                .a(chf.CREATURE, 8, new dwn.c(cgk.ae, 2, 4));
        // When forPlains is true, only qr.c is applied. When it is false, qr.b runs and then the
        // six-argument qr.a overload runs with 100, 25, 0, 100 and false.
        if (forPlains) {
            qr.c(mobSpawnSettings);
        } else {
            qr.b(mobSpawnSettings);
            qr.a(mobSpawnSettings, 100, 25, 0, 100, false);
        }

        dwc.a biomeGenerationBuilder =
                new dwc.a(placedFeatures, configuredWorldCarvers);
        addDefaultGeneration(biomeGenerationBuilder);

        // Unlike most factories, qr.m and qr.n run between addDefaultGeneration and qr.f.
        qr.m(biomeGenerationBuilder);
        qr.n(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        // The entry is placed after qr.j and before qr.X, so it stays in the middle of the vegetal
        // sequence whichever constant is chosen.
        biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, forPlains ? sk.aF : sk.aG);
        qr.X(biomeGenerationBuilder);
        qr.W(biomeGenerationBuilder);
        qr.ae(biomeGenerationBuilder);
        qr.b(biomeGenerationBuilder, true);

        qr.q(biomeGenerationBuilder);

        // The second float is fixed at 0.8 for both cases. For plains, computeFoliageColor
        // receives 0.25, which it divides to 0.083333336.
        return createBiomeBuilder(forPlains ? 0.25F : 0.3F, 0.8F)
                .a(cdx.n, new cdq(bda.sz))
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * Spawns are built here, while generation comes from createBaseBiome with 0.8 as its downfall
     * argument.
     */
    public static dwb createJungleVariant(jg<fdf> placedFeatures, jg<evh<?>> configuredWorldCarvers) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.i(mobSpawnSettings);
        mobSpawnSettings.a(chf.CREATURE, 8, new dwn.c(cgk.bU, 2, 4));

        // With bambooFeatures false, extraFeatures true and lakeFeatures false, createBaseBiome
        // skips qr.r and applies qr.H and later qr.aj.
        return createBaseBiome(placedFeatures, configuredWorldCarvers, 0.8F, false, true, false)
                .a(mobSpawnSettings.a())
                .a(cdx.n, new cdq(bda.sM))
                .a();
    }

    /**
     * Same spawn prefix (qr.i) as createJungleVariant, followed by three entries of its own.
     */
    public static dwb createJungle(jg<fdf> configuredFeatures, jg<evh<?>> configuredWorldCarvers) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.i(mobSpawnSettings);
        mobSpawnSettings.a(chf.CREATURE, 40, new dwn.c(cgk.aW, 1, 2))
                .a(chf.MONSTER, 2, new dwn.c(cgk.aP, 1, 3))
                .a(chf.CREATURE, 1, new dwn.c(cgk.aU, 1, 2));
        // The flags (false, false, true) lead createBaseBiome to apply qr.r, then qr.G, and
        // finally qr.ai.
        return createBaseBiome(configuredFeatures, configuredWorldCarvers, 0.9F, false, false, true)
                .a(mobSpawnSettings.a())
                .a(cdx.n, new cdq(bda.sL))
                .a(cdx.w, true)
                .a();
    }

    /**
     * Shares the cgk.aW and cgk.aU entry types with createJungle but uses different numbers, and
     * its cgk.aP entry allows only 1 to 1.
     */
    public static dwb createBamboo(jg<fdf> configuredFeatures, jg<evh<?>> configuredWorldCarvers) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.i(mobSpawnSettings);
        mobSpawnSettings.a(chf.CREATURE, 40, new dwn.c(cgk.aW, 1, 2))
                .a(chf.CREATURE, 80, new dwn.c(cgk.aU, 1, 2))
                .a(chf.MONSTER, 2, new dwn.c(cgk.aP, 1, 1));
        // With bambooFeatures true, only qr.s is applied in the first branch. lakeFeatures is
        // never read, and extraFeatures false still selects qr.ai at the end.
        return createBaseBiome(configuredFeatures, configuredWorldCarvers, 0.9F, true, false, true)
                .a(mobSpawnSettings.a())
                .a(cdx.n, new cdq(bda.sN))
                .a(cdx.w, true)
                .a();
    }

    /**
     * Returns a dwb.a that already carries the generation result but no spawn settings, so each
     * caller must append its own a(mobSpawnSettings.a()) and a final a(). The downfall argument
     * becomes createBiomeBuilder's second float.
     */
    private static dwb.a createBaseBiome(
            jg<fdf> configuredFeatures,
            jg<evh<?>> configuredWorldCarvers,
            float downfall,
            boolean bambooFeatures,
            boolean extraFeatures,
            boolean lakeFeatures
    ) {
        dwc.a biomeGenerationBuilder =
                new dwc.a(configuredFeatures, configuredWorldCarvers);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        // bambooFeatures takes precedence: when it is true, neither lakeFeatures nor the first
        // extraFeatures test is checked. extraFeatures is still checked further down.
        if (bambooFeatures) {
            qr.s(biomeGenerationBuilder);
        } else {
            if (lakeFeatures) {
                qr.r(biomeGenerationBuilder);
            }

            if (extraFeatures) {
                qr.H(biomeGenerationBuilder);
            } else {
                qr.G(biomeGenerationBuilder);
            }
        }

        qr.aa(biomeGenerationBuilder);
        qr.K(biomeGenerationBuilder);
        qr.ae(biomeGenerationBuilder);
        qr.b(biomeGenerationBuilder, true);

        qr.ak(biomeGenerationBuilder);

        // extraFeatures is read a second time here, so it affects two points in the sequence: qr.H
        // or qr.G earlier, and qr.aj or qr.ai here.
        if (extraFeatures) {
            qr.aj(biomeGenerationBuilder);
        } else {
            qr.ai(biomeGenerationBuilder);
        }

        // The first float is fixed at 0.95, so all three jungle factories give computeFoliageColor
        // the same input (0.95 / 3 = 0.31666666).
        return createBiomeBuilder(0.95F, downfall).a(biomeGenerationBuilder.a());
    }

    /**
     * variant only chooses qr.F over qr.E in the generation sequence.
     */
    public static dwb createForest(jg<fdf> placedFeatures, jg<evh<?>> configuredWorldCarvers, boolean variant) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings);
        // This entry sits between qr.a and qr.c. The same cgk.aC type appears in the extraSpawns
        // branch of createHotDryBiome with 8, 4, 4.
        mobSpawnSettings.a(chf.CREATURE, 5, new dwn.c(cgk.aC, 4, 6));

        qr.c(mobSpawnSettings);

        dwc.a biomeGenerationBuilder =
                new dwc.a(placedFeatures, configuredWorldCarvers);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        if (variant) {
            qr.F(biomeGenerationBuilder);
        } else {
            qr.E(biomeGenerationBuilder);
        }
        qr.o(biomeGenerationBuilder);

        qr.X(biomeGenerationBuilder);
        qr.ab(biomeGenerationBuilder);
        qr.ae(biomeGenerationBuilder);
        qr.b(biomeGenerationBuilder, true);
        qr.h(biomeGenerationBuilder);
        qr.i(biomeGenerationBuilder);
        // No cdx value and no second dwh are set, so only the WATER_COLOR dwh from
        // createBiomeBuilder applies.
        return createBiomeBuilder(0.2F, 0.3F).a(mobSpawnSettings.a()).a(biomeGenerationBuilder.a()).a();
    }

    public static dwb createDesertHills(jg<fdf> placedFeatureRegistry, jg<evh<?>> configuredWorldCarverRegistry) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.f(mobSpawnSettings);

        dwc.a biomeGenerationBuilder =
                new dwc.a(placedFeatureRegistry, configuredWorldCarverRegistry);
        // qr.ap runs before addDefaultGeneration here, as it does in createSwampLandVariant and
        // createClaySwamp. The call order on the builder is therefore not the usual one.
        qr.ap(biomeGenerationBuilder);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        qr.X(biomeGenerationBuilder);
        qr.ab(biomeGenerationBuilder);
        qr.V(biomeGenerationBuilder);
        qr.ae(biomeGenerationBuilder);
        qr.al(biomeGenerationBuilder);

        qr.ao(biomeGenerationBuilder);

        // a(false) comes after the a(true) that createBiomeBuilder already set. createHotDryBiome,
        // createOceanBiome and createExtremeHillsEdge do the same, and the first two also set
        // cdx.y to true.
        return createBiomeBuilder(2.0F, 0.0F)
                .a(false)
                .a(cdx.n, new cdq(bda.sJ))
                .a(cdx.y, true)
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * snowy drives most choices. altVegetation is only read when snowy is false, and
     * withStructures only when snowy is true.
     */
    public static dwb createDarkForest(
            jg<fdf> configuredFeatures, jg<evh<?>> configuredWorldCarvers, boolean altVegetation, boolean snowy,
            boolean withStructures
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        dwc.a biomeGenerationBuilder =
                new dwc.a(configuredFeatures, configuredWorldCarvers);
        // Generation defaults are added before the snowy branch because that branch adds entries
        // to both builders.
        addDefaultGeneration(biomeGenerationBuilder);

        if (snowy) {
            // A float on the dwn.a builder. createOceanBiome passes 0.03 and then, for its
            // variant, 0.04.
            mobSpawnSettings.a(0.07F);
            // The boolean passed is the inverse of withStructures.
            qr.a(mobSpawnSettings, !withStructures);
            if (withStructures) {
                // The two SURFACE_STRUCTURES entries are added in this order, and only when both
                // snowy and withStructures are true.
                biomeGenerationBuilder.a(esz.a.SURFACE_STRUCTURES, sf.a_3);
                biomeGenerationBuilder.a(esz.a.SURFACE_STRUCTURES, sf.b);
            }
        } else {
            qr.e(mobSpawnSettings);
            qr.ad(biomeGenerationBuilder);
            if (altVegetation) {
                // When snowy is false, altVegetation adds sk.d directly; otherwise qr.o runs
                // instead.
                biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, sk.d);
            } else {
                qr.o(biomeGenerationBuilder);
            }
        }

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        // A second snowy test after qr.f and qr.j: snowy adds J, X and ab, and non-snowy adds U.
        if (snowy) {
            qr.J(biomeGenerationBuilder);
            qr.X(biomeGenerationBuilder);
            qr.ab(biomeGenerationBuilder);
        } else {
            qr.U(biomeGenerationBuilder);
        }

        qr.ae(biomeGenerationBuilder);
        qr.b(biomeGenerationBuilder, true);

        // Snowy gives (0.0, 0.5), so computeFoliageColor receives 0.0. Non-snowy gives (0.8, 0.4).
        return createBiomeBuilder(snowy ? 0.0F : 0.8F, snowy ? 0.5F : 0.4F)
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * A short sequence: qr.h on spawns, then f, j, T and af on generation, with cdx.w set to true.
     */
    public static dwb createPlainsVariant(jg<fdf> placedFeatureRegistry, jg<evh<?>> configuredWorldCarverRegistry) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.h(mobSpawnSettings);

        dwc.a biomeGenerationBuilder =
                new dwc.a(placedFeatureRegistry, configuredWorldCarverRegistry);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        qr.T(biomeGenerationBuilder);

        qr.af(biomeGenerationBuilder);

        // Floats 0.9 and 1.0, so computeFoliageColor divides 0.9 to 0.3.
        return createBiomeBuilder(0.9F, 1.0F)
                .a(cdx.w, true)
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * Here the generation builder is filled before the spawn builder. variant and extraSpawns are
     * independent: one affects only generation, the other only spawns.
     */
    public static dwb createHotDryBiome(
            jg<fdf> placedFeatureRegistry, jg<evh<?>> configuredWorldCarverRegistry, boolean variant,
            boolean extraSpawns
    ) {
        dwc.a biomeGenerationBuilder =
                new dwc.a(placedFeatureRegistry, configuredWorldCarverRegistry);
        addDefaultGeneration(biomeGenerationBuilder);
        // When variant is false, qr.L goes between addDefaultGeneration and qr.f, ahead of the
        // A/aa/N calls chosen below.
        if (!variant) {
            qr.L(biomeGenerationBuilder);
        }

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        // variant true adds B, X and M, while false adds A, aa and N. qr.ae and qr.b(true) follow
        // in both cases.
        if (variant) {
            qr.B(biomeGenerationBuilder);
            qr.X(biomeGenerationBuilder);
            qr.M(biomeGenerationBuilder);
        } else {
            qr.A(biomeGenerationBuilder);
            qr.aa(biomeGenerationBuilder);
            qr.N(biomeGenerationBuilder);
        }

        qr.ae(biomeGenerationBuilder);
        qr.b(biomeGenerationBuilder, true);

        dwn.a mobSpawnSettings = new dwn.a();
        qr.a(mobSpawnSettings);
        // Three fixed entries (cgk.aq 1/2/6, cgk.M 1/1/1, cgk.g 10/2/3) sit between qr.a and qr.d.
        mobSpawnSettings
                .a(chf.CREATURE, 1, new dwn.c(cgk.aq, 2, 6))
                .a(chf.CREATURE, 1, new dwn.c(cgk.M, 1, 1))
                .a(chf.CREATURE, 10, new dwn.c(cgk.g, 2, 3));
        qr.d(mobSpawnSettings);
        // Runs after qr.d, so with extraSpawns set these two entries come after everything else on
        // the builder.
        if (extraSpawns) {
            mobSpawnSettings.a(chf.CREATURE, 8, new dwn.c(cgk.aC, 4, 4));
            mobSpawnSettings.a(chf.CREATURE, 8, new dwn.c(cgk.bU, 4, 8));
        }

        // Same floats as createDesertHills (2.0, 0.0), but no cdx.n value is set.
        return createBiomeBuilder(2.0F, 0.0F)
                .a(false)
                .a(cdx.y, true)
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * variant adds one cgk.bU entry, a second float call, and qr.I on generation. The return chain
     * is the same for both cases.
     */
    public static dwb createOceanBiome(
            jg<fdf> placedFeatureRegistry, jg<evh<?>> configuredWorldCarverRegistry, boolean variant
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings);
        qr.c(mobSpawnSettings);
        mobSpawnSettings.a(chf.CREATURE, 6, new dwn.c(cgk.g, 1, 2));

        // Every call sets 0.03. The variant then calls the same method again with 0.04.
        mobSpawnSettings.a(0.03F);
        if (variant) {
            mobSpawnSettings.a(chf.CREATURE, 2, new dwn.c(cgk.bU, 4, 8));
            mobSpawnSettings.a(0.04F);
        }

        dwc.a biomeGenerationBuilder =
                new dwc.a(placedFeatureRegistry, configuredWorldCarverRegistry);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        // The only factory that applies qr.g to a dwc.a, placed between qr.f and qr.j.
        qr.g(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        if (variant) {
            qr.I(biomeGenerationBuilder);
        }

        qr.O(biomeGenerationBuilder);
        qr.ae(biomeGenerationBuilder);

        qr.ah(biomeGenerationBuilder);

        // The dwh passed here comes after the WATER_COLOR dwh from createBiomeBuilder in the same
        // chain. It sets a, b and d, where most factories set only a.
        return createBiomeBuilder(2.0F, 0.0F)
                .a(false)
                .a(cdx.n, new cdq(bda.sK))
                .a(cdx.y, true)
                .a(
                        new dwh.a()
                                .a(WATER_COLOR)
                                .b(10387789)
                                .d(9470285)
                                .a()
                )
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * Fixed floats 0.5 and 0.5 with cdx.n set to cdq.b.a(bcy.f). When cold is false,
     * createRiverVariant builds the same pair inline instead of calling this.
     */
    private static dwb.a createDefaultSettings() {
        return createBiomeBuilder(0.5F, 0.5F).a(cdx.n, cdq.b.a(bcy.f));
    }

    // Shared generation setup for the water biomes below.
    private static dwc.a createWaterSettings(
            jg<fdf> configuredFeatures, jg<evh<?>> configuredCarvers
    ) {
        dwc.a biomeGenerationBuilder =
                new dwc.a(configuredFeatures, configuredCarvers);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        qr.v(biomeGenerationBuilder);
        qr.X(biomeGenerationBuilder);
        qr.ab(biomeGenerationBuilder);
        qr.ae(biomeGenerationBuilder);

        // Returned unfinished so each water factory can append its own VEGETAL_DECORATION entry
        // after qr.b(true). createFrozenRiver and createRiverVariant write out this same sequence
        // inline, with qr.au/qr.av or qr.o added.
        qr.b(biomeGenerationBuilder, true);
        return biomeGenerationBuilder;
    }

    /**
     * variant only chooses sc.h over sc.c. The spawn numbers, qr.aq and the dwh int 4020182 are
     * the same for both.
     */
    public static dwb createDeepOcean(
            jg<fdf> configuredFeatures, jg<evh<?>> carverRegistry, boolean variant
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();

        // The three-int qr.a overload. The other water factories pass 1/4/10, 8/4/8 or 10/2/15.
        qr.a(mobSpawnSettings, 3, 4, 15);
        mobSpawnSettings.a(chf.WATER_AMBIENT, 15, new dwn.c(cgk.bi, 1, 5));
        mobSpawnSettings.a(chf.WATER_CREATURE, 2, new dwn.c(cgk.aM, 1, 1));

        dwc.a generationBuilder =
                createWaterSettings(configuredFeatures, carverRegistry);
        // Added after createWaterSettings has finished, so this entry follows qr.b(true) in the
        // sequence.
        generationBuilder.a(esz.a.VEGETAL_DECORATION, variant ? sc.h : sc.c);

        qr.aq(generationBuilder);
        return createDefaultSettings()
                .a(new dwh.a().a(4020182).a())
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * Same shape as createDeepOcean, but with sc.g or sc.b chosen and no dwh override.
     */
    public static dwb createIcePlains(
            jg<fdf> configuredFeatures, jg<evh<?>> carverRegistry, boolean variant
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings, 1, 4, 10);
        mobSpawnSettings
                .a(chf.WATER_CREATURE, 1, new dwn.c(cgk.L, 1, 2))
                .a(chf.WATER_CREATURE, 5, new dwn.c(cgk.aM, 1, 1));

        dwc.a generationBuilder =
                createWaterSettings(configuredFeatures, carverRegistry);
        generationBuilder.a(esz.a.VEGETAL_DECORATION, variant ? sc.g : sc.b);
        qr.aq(generationBuilder);

        return createDefaultSettings()
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * variant chooses both the qr.a numbers (8/4/8 versus 10/2/15) and sc.f versus sc.a. It ends
     * with qr.ar where the other two use qr.aq.
     */
    public static dwb createLakeBiome(
            jg<fdf> configuredFeatures, jg<evh<?>> carverRegistry, boolean variant
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        if (variant) {
            qr.a(mobSpawnSettings, 8, 4, 8);
        } else {
            qr.a(mobSpawnSettings, 10, 2, 15);
        }

        // The cgk.bI entry with 25, 8, 8 also appears in createClaySwamp and createAxolotlHabitat.
        mobSpawnSettings.a(chf.WATER_AMBIENT, 5, new dwn.c(cgk.bf, 1, 3))
                .a(chf.WATER_AMBIENT, 25, new dwn.c(cgk.bI, 8, 8))
                .a(chf.WATER_CREATURE, 2, new dwn.c(cgk.L, 1, 2))
                .a(chf.WATER_CREATURE, 5, new dwn.c(cgk.aM, 1, 1));

        dwc.a generationBuilder =
                createWaterSettings(configuredFeatures, carverRegistry);
        generationBuilder.a(esz.a.VEGETAL_DECORATION, variant ? sc.f : sc.a);
        qr.ar(generationBuilder);

        return createDefaultSettings()
                .a(cdx.f, -16509389)
                .a(new dwh.a().a(4566514).a())
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * The two water entries are added in the constructor chain before the two-int qr.a overload
     * runs. The three vegetal entries are chained onto createWaterSettings's result.
     */
    public static dwb createSwampLand(
            jg<fdf> configuredFeatures, jg<evh<?>> carverRegistry
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a()
                        .a(chf.WATER_AMBIENT, 15, new dwn.c(cgk.bf, 1, 3))
                        .a(chf.WATER_CREATURE, 5, new dwn.c(cgk.aM, 1, 1));
        qr.a(mobSpawnSettings, 10, 4);

        dwc.a generationBuilder =
                createWaterSettings(configuredFeatures, carverRegistry)
                        .a(esz.a.VEGETAL_DECORATION, sc.l)
                        .a(esz.a.VEGETAL_DECORATION, sc.a)
                        .a(esz.a.VEGETAL_DECORATION, sc.i);
        return createDefaultSettings()
                .a(cdx.f, -16507085)
                .a(new dwh.a().a(4445678).a())
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * frozen true passes 0.5F as the first float and false passes 0.0F. dwb.d.FROZEN is set in
     * both cases.
     */
    public static dwb createFrozenRiver(
            jg<fdf> configuredFeatures, jg<evh<?>> carverRegistry, boolean frozen
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a()
                        .a(chf.WATER_CREATURE, 1, new dwn.c(cgk.bz, 1, 4))
                        .a(chf.WATER_AMBIENT, 15, new dwn.c(cgk.bi, 1, 5))
                        .a(chf.CREATURE, 1, new dwn.c(cgk.bc, 1, 2))
                        .a(chf.WATER_CREATURE, 2, new dwn.c(cgk.aM, 1, 1));
        qr.c(mobSpawnSettings);
        mobSpawnSettings.a(chf.MONSTER, 5, new dwn.c(cgk.O, 1, 1));

        float temperature = frozen ? 0.5F : 0.0F;
        dwc.a generationBuilder =
                new dwc.a(configuredFeatures, carverRegistry);

        // qr.au runs before and qr.av after addDefaultGeneration. The rest matches
        // createWaterSettings step for step.
        qr.au(generationBuilder);
        addDefaultGeneration(generationBuilder);
        qr.av(generationBuilder);

        qr.f(generationBuilder);
        qr.j(generationBuilder);
        qr.v(generationBuilder);
        qr.X(generationBuilder);
        qr.ab(generationBuilder);
        qr.ae(generationBuilder);

        qr.b(generationBuilder, true);

        // The dwh int 3750089 is also the one createRiverVariant uses when cold is true.
        return createBiomeBuilder(temperature, 0.5F)
                .a(dwb.d.FROZEN)
                .a(
                        new dwh.a()
                                .a(3750089)
                                .a()
                )
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * cold dominates: it picks the cdq, the vegetal entries and the spawn entry, and mild and
     * alternate are ignored when it is set. mild still chooses the floats in every case.
     */
    public static dwb createStonyShore(
            jg<fdf> configuredFeatures,
            jg<evh<?>> carverRegistry,
            boolean mild,
            boolean alternate,
            boolean cold
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatures, carverRegistry);
        addDefaultGeneration(generationBuilder);

        // Assigned in both branches before use, as Java requires for the later a(cdx.n, ...) call.
        cdq surfaceBuilderConfig;
        if (cold) {
            surfaceBuilderConfig = new cdq(bda.sI);

            generationBuilder.a(esz.a.VEGETAL_DECORATION, sk.ak);
        } else {
            surfaceBuilderConfig = new cdq(bda.sy);
            qr.P(generationBuilder);
        }

        qr.f(generationBuilder);
        qr.j(generationBuilder);
        if (cold) {
            generationBuilder.a(esz.a.VEGETAL_DECORATION, sk.ao);
            generationBuilder.a(esz.a.VEGETAL_DECORATION, sk.Z);
            qr.ab(generationBuilder);
        } else {
            // Outside the cold branch, mild runs qr.z and then alternate picks qr.y or qr.w.
            // Non-mild runs only qr.x.
            if (mild) {
                qr.z(generationBuilder);
                if (alternate) {
                    qr.y(generationBuilder);
                } else {
                    qr.w(generationBuilder);
                }
            } else {
                qr.x(generationBuilder);
            }

            qr.o(generationBuilder);
            qr.X(generationBuilder);
            qr.Q(generationBuilder);
        }
        qr.ae(generationBuilder);
        qr.b(generationBuilder, true);

        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings);
        qr.c(mobSpawnSettings);
        // cold adds a cgk.bg entry. Non-cold and non-mild adds cgk.bU. Non-cold and mild adds
        // nothing beyond qr.a and qr.c.
        if (cold) {
            mobSpawnSettings.a(chf.CREATURE, 4, new dwn.c(cgk.bg, 2, 3));
        } else {
            if (!mild) {
                mobSpawnSettings.a(chf.CREATURE, 5, new dwn.c(cgk.bU, 4, 4));
            }
        }

        // mild gives (0.6, 0.6) and otherwise (0.7, 0.8), whatever cold is.
        return createBiomeBuilder(mild ? 0.6F : 0.7F, mild ? 0.6F : 0.8F)
                .a(cdx.n, surfaceBuilderConfig)
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * snowy chooses qr.p versus qr.q as the last generation call, the dwh int, and both floats.
     * Spawns are the same for both.
     */
    public static dwb createSnowyMountains(
            jg<fdf> placedFeatures,
            jg<evh<?>> configuredWorldCarvers,
            boolean snowy
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings);
        mobSpawnSettings.a(chf.CREATURE, 8, new dwn.c(cgk.bU, 4, 4))
                .a(chf.CREATURE, 4, new dwn.c(cgk.bg, 2, 3))
                .a(chf.CREATURE, 8, new dwn.c(cgk.ae, 2, 4));
        qr.c(mobSpawnSettings);
        dwc.a generationBuilder =
                new dwc.a(placedFeatures, configuredWorldCarvers);
        addDefaultGeneration(generationBuilder);
        qr.n(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);
        qr.t(generationBuilder);
        qr.X(generationBuilder);
        qr.ac(generationBuilder);
        qr.b(generationBuilder, true);
        if (snowy) {
            qr.p(generationBuilder);
        } else {
            qr.q(generationBuilder);
        }
        // 4020182 is also used by createDeepOcean and by createStonyBeach when snowy is set.
        int waterColor = snowy ? 4020182 : WATER_COLOR;
        // Snowy gives (-0.5, 0.4), and computeFoliageColor divides -0.5 to -0.16666667. Otherwise
        // it gives (0.25, 0.8).
        return createBiomeBuilder(snowy ? -0.5F : 0.25F, snowy ? 0.4F : 0.8F)
                .a(
                        new dwh.a()
                                .a(waterColor)
                                .a()
                )
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * grey chooses between two largely separate setups. The floats 0.7/0.8, qr.c,
     * addDefaultGeneration, f, j, Q and b(true) are shared.
     */
    public static dwb createSavannaVariant(
            jg<fdf> configuredFeatureHolderSet,
            jg<evh<?>> holderSetCarver,
            boolean grey
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        // qr.a is skipped for grey, but qr.c runs in both cases.
        if (!grey) {
            qr.a(mobSpawnSettings);
        }

        qr.c(mobSpawnSettings);
        dwc.a biomeGenerationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        addDefaultGeneration(biomeGenerationBuilder);

        biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, grey ? sk.aj : sk.ai);
        // Non-grey runs qr.P. Grey adds sk.an and then sk.am after its first vegetal entry
        // sk.aj.
        if (!grey) {
            qr.P(biomeGenerationBuilder);
        } else {

            biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, sk.an);
            biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, sk.am);
        }

        qr.f(biomeGenerationBuilder);
        qr.j(biomeGenerationBuilder);
        if (!grey) {
            qr.X(biomeGenerationBuilder);
        } else {
            biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, sk.ae);
        }

        qr.Q(biomeGenerationBuilder);
        // qr.ae and qr.ag run only when grey is false.
        if (!grey) {
            qr.ae(biomeGenerationBuilder);
            qr.ag(biomeGenerationBuilder);
        }

        qr.b(biomeGenerationBuilder, true);
        // Both cdt values are built on every call, though only one is passed on in the return
        // chain.
        cdt specialEffects =
                cdt.a()
                        .a(cdx.i, -4605511)
                        .a(cdx.a, -8292496)
                        .a(cdx.f, -11179648)
                        .a(cdx.n, cdq.a)
                        .a(cdx.o, 0.0F)
                        .a();
        cdt specialEffectsOverworld =
                cdt.a()
                        .a(cdx.n, new cdq(bda.sy))
                        .a();
        // The non-grey dwh uses WATER_COLOR and FOLIAGE_COLOR.
        return createBiomeBuilder(0.7F, 0.8F)
                .a(grey ? specialEffects : specialEffectsOverworld)
                .a(grey ? new dwh.a()
                        .a(7768221)
                        .d(7832178)
                        .b(8883574)
                        .c(10528412)
                        .a()
                        : new dwh.a()
                        .a(WATER_COLOR)
                        .c(FOLIAGE_COLOR)
                        .a(dwh.b.DARK_FOREST)
                        .a())
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * qr.ap runs before addDefaultGeneration, and qr.k and qr.R replace the usual qr.j. The
     * sequence ends with the sc.e entry.
     */
    public static dwb createSwampLandVariant(jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.a(mobSpawnSettings);
        qr.b(mobSpawnSettings, WATER_LEVEL);

        dwc.a biomeGenerationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        qr.ap(biomeGenerationBuilder);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.k(biomeGenerationBuilder);
        qr.R(biomeGenerationBuilder);

        qr.ae(biomeGenerationBuilder);
        qr.am(biomeGenerationBuilder);
        biomeGenerationBuilder.a(esz.a.VEGETAL_DECORATION, sc.e);
        // cdx.h takes the three-argument form with cee.h and 0.85F here and in createClaySwamp.
        // Both factories also share the floats 0.8/0.9, cdx.n with bda.sx, and cdx.w.
        return createBiomeBuilder(0.8F, 0.9F)
                .a(cdx.f, -14474473)
                .a(cdx.h, cee.h, 0.85F)
                .a(cdx.n, new cdq(bda.sx))
                .a(cdx.w, true)
                .a(new dwh.a().a(6388580).b(6975545).c(FOLIAGE_COLOR).a(dwh.b.SWAMP).a())
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * Unlike createSwampLandVariant, no qr.a runs on the spawns, and qr.l, qr.S and qr.an replace
     * k, R, ae, am and sc.e.
     */
    public static dwb createClaySwamp(jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.b(mobSpawnSettings, WATER_LEVEL);
        mobSpawnSettings.a(chf.WATER_AMBIENT, 25, new dwn.c(cgk.bI, 8, 8));

        dwc.a biomeGenerationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        qr.ap(biomeGenerationBuilder);
        addDefaultGeneration(biomeGenerationBuilder);

        qr.f(biomeGenerationBuilder);
        qr.l(biomeGenerationBuilder);
        qr.S(biomeGenerationBuilder);
        qr.an(biomeGenerationBuilder);

        return createBiomeBuilder(0.8F, 0.9F)
                .a(cdx.a, -4138753)
                .a(cdx.f, -11699616)
                .a(cdx.h, cee.h, 0.85F)
                .a(cdx.n, new cdq(bda.sx))
                .a(cdx.w, true)
                .a(
                        new dwh.a()
                                .a(3832426)
                                .b(9285927)
                                .c(FOLIAGE_COLOR)
                                .a(dwh.b.SWAMP)
                                .a()
                )
                .a(mobSpawnSettings.a())
                .a(biomeGenerationBuilder.a())
                .a();
    }

    /**
     * cold changes the MONSTER number, whether sc.d is added, the first float, and the dwh int.
     */
    public static dwb createRiverVariant(jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver, boolean cold) {
        dwn.a mobSpawnSettings =
                new dwn.a()
                        .a(chf.WATER_CREATURE, 2, new dwn.c(cgk.bz, 1, 4))
                        .a(chf.WATER_AMBIENT, 5, new dwn.c(cgk.bi, 1, 5));
        qr.c(mobSpawnSettings);
        // cold gives 1 and otherwise 100. createFrozenRiver adds the same cgk.O entry with 5.
        mobSpawnSettings.a(chf.MONSTER, cold ? 1 : 100, new dwn.c(cgk.O, 1, 1));
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        addDefaultGeneration(generationBuilder);

        qr.f(generationBuilder);
        qr.j(generationBuilder);
        qr.v(generationBuilder);

        qr.o(generationBuilder);
        qr.X(generationBuilder);
        qr.ab(generationBuilder);
        qr.ae(generationBuilder);
        qr.b(generationBuilder, true);
        // sc.d is the last entry, after qr.b(true), and is added only when cold is false.
        if (!cold) {
            generationBuilder.a(esz.a.VEGETAL_DECORATION, sc.d);
        }

        // When cold is false this chain matches createDefaultSettings exactly: 0.5, 0.5 and
        // cdq.b.a(bcy.f).
        return createBiomeBuilder(cold ? 0.0F : 0.5F, 0.5F)
                .a(cdx.n, cdq.b.a(bcy.f))
                .a(
                        new dwh.a()
                                .a(cold ? 3750089 : WATER_COLOR)
                                .a()
                )
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    public static dwb createStonyBeach(
            jg<fdf> configuredFeatureHolderSet,
            jg<evh<?>> holderSetCarver,
            boolean snowy,
            boolean cold
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        // temperate is true only when both flags are false. It gates the cgk.bJ entry and picks
        // 0.4 over 0.3 as the second float.
        boolean temperate = !cold && !snowy;
        if (temperate) {
            mobSpawnSettings.a(chf.CREATURE, 5, new dwn.c(cgk.bJ, 2, 5));
        }

        qr.c(mobSpawnSettings);
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        addDefaultGeneration(generationBuilder);

        qr.f(generationBuilder);
        qr.j(generationBuilder);
        qr.X(generationBuilder);
        qr.ab(generationBuilder);
        qr.ae(generationBuilder);
        qr.b(generationBuilder, true);
        // snowy takes precedence. Both flags true gives 0.05, 4020182 and 0.3; only cold gives
        // 0.2, WATER_COLOR and 0.3.
        float temperature = snowy ? 0.05F : (cold ? 0.2F : 0.8F);
        int waterColor = snowy ? 4020182 : WATER_COLOR;
        return createBiomeBuilder(temperature, temperate ? 0.4F : 0.3F)
                .a(
                        new dwh.a()
                                .a(waterColor)
                                .a()
                )
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * The most minimal factory: no addDefaultGeneration, a single TOP_LAYER_MODIFICATION entry, an
     * empty dwn.a, and a(false).
     */
    public static dwb createExtremeHillsEdge(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        generationBuilder.a(esz.a.TOP_LAYER_MODIFICATION, sf.n);
        return createBiomeBuilder(0.5F, 0.5F)
                .a(false)
                .a(new dwn.a().a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * variant chooses cgk.aY versus cgk.M in the first entry, qr.Y versus qr.Z, and a whole
     * separate return chain.
     */
    public static dwb createFlowerPlains(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver, boolean variant
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        dwn.a mobSpawnSettings =
                new dwn.a();
        mobSpawnSettings.a(chf.CREATURE, 1, new dwn.c(variant ? cgk.aY : cgk.M, 1, 2))
                .a(chf.CREATURE, 2, new dwn.c(cgk.bg, 2, 6))
                .a(chf.CREATURE, 2, new dwn.c(cgk.bj, 2, 4));
        qr.c(mobSpawnSettings);
        addDefaultGeneration(generationBuilder);
        // qr.ad between addDefaultGeneration and qr.f also appears in createAxolotlHabitat,
        // createSandyBeachVariant, createExtremeHillsBase, and non-snowy createDarkForest.
        qr.ad(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);
        if (variant) {
            qr.Y(generationBuilder);
        } else {
            qr.Z(generationBuilder);
        }

        qr.h(generationBuilder);
        qr.i(generationBuilder);
        if (variant) {
            // d and b receive the same int, 11983713.
            dwh.a effects = new dwh.a().a(6141935).d(11983713).b(11983713);
            return createBiomeBuilder(0.5F, 0.8F)
                    .a(cdx.f, -10635281)
                    .a(cdx.n, new cdq(bda.sB))
                    .a(effects.a())
                    .a(mobSpawnSettings.a())
                    .a(generationBuilder.a())
                    .a();
        } else {
            return createBiomeBuilder(0.5F, 0.8F)
                    .a(cdx.n, new cdq(bda.sA))
                    .a(
                            new dwh.a()
                                    .a(937679)
                                    .a()
                    )
                    .a(mobSpawnSettings.a())
                    .a(generationBuilder.a())
                    .a();
        }
    }

    /**
     * Returns a builder with both spawn and generation results already attached, so callers only
     * add cdx.n and a(). The floats are -0.7 and 0.9, and -0.7 / 3 = -0.23333333.
     */
    private static dwb.a createColdMountainBuilder(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        dwn.a mobSpawnSettings =
                new dwn.a();
        // createAxolotlLake adds the same cgk.am entry with 5, 1, 3.
        mobSpawnSettings.a(chf.CREATURE, 5, new dwn.c(cgk.am, 1, 3));
        qr.c(mobSpawnSettings);
        addDefaultGeneration(generationBuilder);

        qr.at(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);

        qr.h(generationBuilder);
        qr.i(generationBuilder);
        return createBiomeBuilder(-0.7F, 0.9F).a(cdx.w, true).a(mobSpawnSettings.a())
                .a(generationBuilder.a());
    }

    public static dwb createStonyPeaks(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        // Differs from createWindsweptHills only in the bda constant, sD versus sv.
        return createColdMountainBuilder(configuredFeatureHolderSet, holderSetCarver).a(cdx.n, new cdq(bda.sD)).a();
    }

    public static dwb createWindsweptHills(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        return createColdMountainBuilder(configuredFeatureHolderSet, holderSetCarver).a(cdx.n, new cdq(bda.sv)).a();
    }

    /**
     * Spawns get only qr.c, and generation runs f, j, h, i. The floats are 1.0 and 0.3.
     */
    public static dwb createGravellyHills(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.c(mobSpawnSettings);
        addDefaultGeneration(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);

        qr.h(generationBuilder);
        qr.i(generationBuilder);
        return createBiomeBuilder(1.0F, 0.3F)
                .a(cdx.n, new cdq(bda.sG))
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * Matches createColdMountainBuilder's sequence except for an extra leading cgk.bg entry,
     * qr.b(false), floats -0.3/0.9, and bda.sE.
     */
    public static dwb createAxolotlLake(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        dwn.a mobSpawnSettings =
                new dwn.a();
        mobSpawnSettings
                .a(chf.CREATURE, 4, new dwn.c(cgk.bg, 2, 3))
                .a(chf.CREATURE, 5, new dwn.c(cgk.am, 1, 3));
        qr.c(mobSpawnSettings);
        addDefaultGeneration(generationBuilder);

        qr.at(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);
        // Most factories pass true here. createSandyBeach, createSandyBeachVariant and
        // createExtremeHillsBase also pass false.
        qr.b(generationBuilder, false);

        qr.h(generationBuilder);
        qr.i(generationBuilder);
        return createBiomeBuilder(-0.3F, 0.9F)
                .a(cdx.n, new cdq(bda.sE))
                .a(cdx.w, true)
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * Like createAxolotlLake, but qr.u goes before qr.b(false), there is no cdx.w, and the floats
     * are -0.2/0.8.
     */
    public static dwb createSandyBeach(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        dwn.a mobSpawnSettings =
                new dwn.a();
        mobSpawnSettings
                .a(chf.CREATURE, 1, new dwn.c(cgk.bU, 1, 1))
                .a(chf.CREATURE, 8, new dwn.c(cgk.bg, 2, 3))
                .a(chf.CREATURE, 4, new dwn.c(cgk.ae, 2, 4));
        qr.c(mobSpawnSettings);
        addDefaultGeneration(generationBuilder);
        qr.at(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);
        qr.u(generationBuilder);
        qr.b(generationBuilder, false);

        qr.h(generationBuilder);
        qr.i(generationBuilder);
        return createBiomeBuilder(-0.2F, 0.8F)
                .a(cdx.n, new cdq(bda.su))
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    public static dwb createAxolotlHabitat(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        // The only use of chf.AXOLOTLS in this class.
        mobSpawnSettings.a(chf.AXOLOTLS, 10, new dwn.c(cgk.j, 4, 6));
        mobSpawnSettings.a(chf.WATER_AMBIENT, 25, new dwn.c(cgk.bI, 8, 8));
        qr.c(mobSpawnSettings);
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        addDefaultGeneration(generationBuilder);
        qr.ad(generationBuilder);
        qr.f(generationBuilder);
        // qr.D sits between qr.f and qr.j, and qr.C ends the sequence. No qr.b call is made here.
        qr.D(generationBuilder);
        qr.j(generationBuilder);
        qr.C(generationBuilder);
        return createBiomeBuilder(0.5F, 0.5F)
                .a(cdx.n, new cdq(bda.sw))
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    public static dwb createSandyBeachVariant(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        qr.g(mobSpawnSettings);
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        addDefaultGeneration(generationBuilder);
        qr.ad(generationBuilder);
        // The two-argument qr.a with true takes the place that qr.f holds in the other factories.
        qr.a(generationBuilder, true);
        qr.j(generationBuilder);
        qr.U(generationBuilder);
        qr.ae(generationBuilder);
        qr.b(generationBuilder, false);
        qr.d(generationBuilder);
        return createBiomeBuilder(0.8F, 0.4F)
                .a(cdx.n, new cdq(bda.st))
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }

    /**
     * The dwn.a is left empty. After the qt prefix, the sequence matches createSandyBeachVariant
     * except for qr.f instead of qr.a(true) and qr.e instead of qr.d, with the same 0.8/0.4
     * floats.
     */
    public static dwb createExtremeHillsBase(
            jg<fdf> configuredFeatureHolderSet, jg<evh<?>> holderSetCarver
    ) {
        dwn.a mobSpawnSettings =
                new dwn.a();
        dwc.a generationBuilder =
                new dwc.a(configuredFeatureHolderSet, holderSetCarver);
        // These single-argument a(...) calls take no stage constant, unlike the esz.a-keyed
        // entries. They stand in for the qr.a and qr.as that addDefaultGeneration would add.
        generationBuilder.a(qt.a);
        generationBuilder.a(qt.b);
        generationBuilder.a(qt.c);
        qr.az(generationBuilder);
        qr.b(generationBuilder);
        qr.c(generationBuilder);
        qr.aw(generationBuilder);
        qr.ad(generationBuilder);
        qr.f(generationBuilder);
        qr.j(generationBuilder);
        qr.U(generationBuilder);
        qr.ae(generationBuilder);
        qr.b(generationBuilder, false);
        qr.e(generationBuilder);
        return createBiomeBuilder(0.8F, 0.4F)
                .a(cdx.n, new cdq(bda.ss))
                .a(mobSpawnSettings.a())
                .a(generationBuilder.a())
                .a();
    }
}
