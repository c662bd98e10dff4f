/*
 * The example start: does the host game's part and no more. Each part's example creates the
 * stand-in level and the plug-in's objects, ticks or fires them and prints what changed.
 * Usage: mvn -q compile exec:java [-Dexec.args=<ticks>]
 */
package unnamed;

import com.google.common.net.HostAndPort;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Holds only static example runners; main calls them one after another, and each one builds its
 * own level and entities, so no state carries over from one example to the next.
 */
public final class Start {
    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private Start() {
    }

    /**
     * Runs the examples in a fixed order, passing the same tick count to each one that takes
     * ticks; the management server goes last because it blocks until standard input closes.
     */
    public static void main(String[] args) throws Exception {
        // The optional first argument sets the tick count, so "600" runs each ticked example for
        // 600 ticks, and with no argument the count is 300; a non-integer argument throws
        // NumberFormatException before any example runs.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
        // Each add returns the list so the calls chain, with weights 10, 1 and 5; shuffle also
        // returns a ShufflingList<String>, which is what is assigned and printed.
        ShufflingList<String> list = new ShufflingList<String>().add("common", 10).add("rare", 1).add("usual", 5).shuffle();
        // The codec is built around Codec.STRING for the elements and encoded to a JSON tree
        // through JsonOps; getOrThrow turns an encoding error into an exception instead of
        // printing a partial result.
        System.out.println("ShufflingList order: " + list + " as JSON " + ShufflingList.codec(Codec.STRING).encodeStart(JsonOps.INSTANCE, list).getOrThrow());
        runBiomes();
        runHoglinAndSniffer(ticks);
        runBreeze(ticks);
        runInteractTrigger();
        runTargets(ticks);
        runMovement(ticks);
        runVillagerLife(ticks);
        runMobs(ticks);
        // This must stay last: its loop only returns once standard input reaches end of stream.
        runManagementServer();
    }

    /** Serves management clients on the host and port of -Dmanagement.host / -Dmanagement.port until standard input closes. */
    static void runManagementServer() throws Exception {
        // The same context is handed to server.start and to the notifier, and the scheduled task
        // below advances its game time.
        ServerContext context = new ServerContext();
        // The host comes from -Dmanagement.host, defaulting to localhost, and the port from
        // -Dmanagement.port, with 0 passed when the property is unset; the port printed below is
        // whatever getPort reports after start.
        ManagementServer server = new ManagementServer(HostAndPort.fromParts(System.getProperty("management.host", "localhost"), Integer.getInteger("management.port", 0)), new RequestDispatcher());
        server.start(context);
        System.out.println("Management server listening on port " + server.getPort() + "; close standard input to stop");
        // The notifier is created only after start, and it needs both the shared context and the
        // running server.
        ManagementNotifier notifier = new ManagementNotifier(context, server);
        ServerPlayer player = new ServerPlayer(UUID.randomUUID(), "Alex");
        // The entry copies the player's UUID and name, so the player and operator notifications
        // below all describe the same player.
        PlayerEntry entry = new PlayerEntry(player.getUUID(), player.getName());
        OperatorEntry operator = new OperatorEntry(entry, 4, false);
        GameRules rules = new GameRules();
        rules.set("doDaylightCycle", "true");
        // The setting carries 10 as its value, and each run notifies a change to 12.
        ServerSetting<Integer> viewDistance = new ServerSetting<>("view-distance", 10);
        // A single-thread scheduler runs each batch of notifications on one background thread, one
        // batch at a time, so the calls inside a batch never interleave with each other.
        ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor();
        // Each run first moves game time forward by 20 and then sends the whole sequence, from
        // starting through stopped, in this order; the same sequence repeats every second, so
        // after three runs game time is 60 above its start.
        events.scheduleAtFixedRate(() -> {
            context.setGameTime(context.getGameTime() + 20);
            notifier.notifyStarting();
            notifier.notifyStarted();
            notifier.notifyPlayerJoined(player);
            notifier.notifyOperatorAdded(operator);
            notifier.notifyPlayerStatus(entry);
            notifier.notifyPlayerUpdated(entry);
            notifier.notifyPlayerChanged(entry);
            notifier.notifyGameRules(rules);
            notifier.notifyPlayerSettings(new PlayerSettings(20, false));
            notifier.notifySetting(viewDistance, 12);
            notifier.notifyMessage("Hello from the example start");
            notifier.notifyPing();
            notifier.notifyTick();
            notifier.notifyOperatorRemoved(operator);
            notifier.notifyPlayerLeft(player);
            notifier.notifyStopping();
            notifier.notifyStopped();
        }, 1, 1, TimeUnit.SECONDS);
        // InputStream.read returns -1 only at end of stream, so this discards any typed bytes and
        // stops waiting only when standard input is closed, for example with Ctrl-D or a closed
        // pipe.
        while (System.in.read() != -1) {
        }
        // Stopping the scheduler before the server means no new run is started against a stopped
        // server; shutdownNow does not wait for a run that is already under way.
        events.shutdownNow();
        server.stop(true);
        System.out.println("Management server stopped");
    }

    /**
     * Builds every biome variant from the builders with two shared registries and prints one
     * summary line for each variant.
     */
    static void runBiomes() {
        // The two registries are created once and passed to every builder call.
        jg<fdf> f = new jg<>("placed_feature");
        jg<evh<?>> c = new jg<>("configured_carver");
        // %08X needs an integral attribute value and prints it as eight uppercase hex digits
        // padded with zeros, so 0x59AE30 prints as 0059AE30; a non-integer value would throw
        // IllegalFormatConversionException.
        BiConsumer<String, dwb> print = (name, b) -> System.out.printf("%s: temperature %s, downfall %s, foliage %08X, %d features, %d carvers, %d spawns%n",
                name, b.temperature(), b.downfall(), b.attributes().get(cdx.i), b.generation().features().size(), b.generation().carvers().size(), b.spawns().spawns().size());
        // Each flagged variant is printed twice, first with every flag false and then with every
        // flag true.
        for (boolean x : new boolean[] {false, true}) {
            print.accept("meadow " + x, BiomeBuilders.createMeadow(f, c, x));
            print.accept("forest " + x, BiomeBuilders.createForest(f, c, x));
            // All three flags receive the same x, so only the all-false and all-true combinations
            // are built, never mixed ones.
            print.accept("dark forest " + x, BiomeBuilders.createDarkForest(f, c, x, x, x));
            print.accept("hot dry " + x, BiomeBuilders.createHotDryBiome(f, c, x, x));
            print.accept("ocean " + x, BiomeBuilders.createOceanBiome(f, c, x));
            print.accept("deep ocean " + x, BiomeBuilders.createDeepOcean(f, c, x));
            print.accept("ice plains " + x, BiomeBuilders.createIcePlains(f, c, x));
            print.accept("lake " + x, BiomeBuilders.createLakeBiome(f, c, x));
            print.accept("frozen river " + x, BiomeBuilders.createFrozenRiver(f, c, x));
            print.accept("stony shore " + x, BiomeBuilders.createStonyShore(f, c, x, x, x));
            print.accept("snowy mountains " + x, BiomeBuilders.createSnowyMountains(f, c, x));
            print.accept("savanna " + x, BiomeBuilders.createSavannaVariant(f, c, x));
            print.accept("river " + x, BiomeBuilders.createRiverVariant(f, c, x));
            print.accept("stony beach " + x, BiomeBuilders.createStonyBeach(f, c, x, x));
            print.accept("flower plains " + x, BiomeBuilders.createFlowerPlains(f, c, x));
        }
        // These builders take no flag, so each is printed once, after the loop.
        print.accept("jungle variant", BiomeBuilders.createJungleVariant(f, c));
        print.accept("jungle", BiomeBuilders.createJungle(f, c));
        print.accept("bamboo", BiomeBuilders.createBamboo(f, c));
        print.accept("desert hills", BiomeBuilders.createDesertHills(f, c));
        print.accept("plains variant", BiomeBuilders.createPlainsVariant(f, c));
        print.accept("swamp land", BiomeBuilders.createSwampLand(f, c));
        print.accept("swamp land variant", BiomeBuilders.createSwampLandVariant(f, c));
        print.accept("clay swamp", BiomeBuilders.createClaySwamp(f, c));
        print.accept("extreme hills edge", BiomeBuilders.createExtremeHillsEdge(f, c));
        print.accept("stony peaks", BiomeBuilders.createStonyPeaks(f, c));
        print.accept("windswept hills", BiomeBuilders.createWindsweptHills(f, c));
        print.accept("gravelly hills", BiomeBuilders.createGravellyHills(f, c));
        print.accept("axolotl lake", BiomeBuilders.createAxolotlLake(f, c));
        print.accept("sandy beach", BiomeBuilders.createSandyBeach(f, c));
        print.accept("axolotl habitat", BiomeBuilders.createAxolotlHabitat(f, c));
        print.accept("sandy beach variant", BiomeBuilders.createSandyBeachVariant(f, c));
        print.accept("extreme hills base", BiomeBuilders.createExtremeHillsBase(f, c));
    }

    /** Two Hoglins near an angering player and a sniffer over dirt, ticked; prints each change. */
    static void runHoglinAndSniffer(int ticks) {
        // Every entity below shares this level, and the loop advances its time field.
        auo level = new auo();
        cat<Hoglin> hoglinType = new cat<>(1.4F, 1.4F);
        Hoglin hoglin = new Hoglin(hoglinType, level);
        Hoglin other = new Hoglin(hoglinType, level);
        cvz player = new cvz(level);
        cqm sniffer = new cqm(cat.bn, level);
        // The second hoglin sits at (6,0,4) and the player at (10,0,0); the first hoglin keeps
        // whatever position it was constructed with.
        other.pos = new jb(6, 0, 4);
        player.pos = new jb(10, 0, 0);
        sniffer.pos = new jb(30, 0, 30);
        // Lays a 3×3 patch of dirt at y = -1, covering x 33 to 35 and z 30 to 32, which starts
        // three blocks east of the sniffer at (30,0,30).
        for (int x = 33; x < 36; ++x) {
            for (int z = 30; z < 33; ++z) {
                level.blocks.put(new jb(x, -1, z), drj.DIRT);
            }
        }
        // Entities tick in list order, so each tick the first hoglin runs before the second, then
        // the player, then the sniffer.
        level.entities.addAll(List.of(hoglin, other, player, sniffer));
        // Attributes are set after the entities are added but before the first tick.
        hoglin.attributes(Hoglin.createAttributes());
        other.attributes(Hoglin.createAttributes());
        // Only the first hoglin runs finalizeSpawn; the check below reads its main hand to see
        // whether it now holds def.qC.
        hoglin.finalizeSpawn(new bye());
        hoglin.a(player.uuid);
        System.out.println("Hoglin holds " + (hoglin.equipment.get(cau.MAINHAND).item == def.qC ? "its spawn item" : "nothing") + ", angry at the player: " + hoglin.a(level, player));
        // The map starts empty, so on tick 1 every key counts as new and is printed.
        Map<String, Object> last = new HashMap<>();
        for (int t = 1; t <= ticks; ++t) {
            // Time is incremented before the entities tick, so tick t sees a time t higher than
            // the start.
            ++level.time;
            level.entities.forEach(e -> e.serverTick(level));
            // A LinkedHashMap keeps insertion order, so within a tick the lines always appear as
            // hoglin, other hoglin, then the sniffer entries.
            Map<String, Object> now = new LinkedHashMap<>();
            for (Hoglin h : List.of(hoglin, other)) {
                String name = h == hoglin ? "hoglin" : "other hoglin";
                // Stores "player" or null; Objects.equals below compares the values, so null is
                // handled without an exception.
                now.put(name + " target", h.e() == player ? "player" : null);
                now.put(name + " speed", h.i(ccr.w));
                // The sound names become a list compared by equality, so the entry is printed
                // again whenever the list's contents differ from the previous tick.
                now.put(name + " sounds", h.sounds.stream().map(s -> s.name).toList());
            }
            now.put("sniffer state", sniffer.state);
            // Active activities are listed with the cxt.a entry filtered out.
            now.put("sniffer activity", sniffer.ej().active.stream().filter(a -> a != cxt.a).toList());
            // Packs five memory lookups into one string, so a change in any of them reprints the
            // whole line; the last three show only whether the memory is present.
            now.put("sniffer memories", "walk target " + sniffer.ej().c(cko.n).map(w -> w.a().b()).orElse(null) + ", sniff target "
                + sniffer.ej().c(cko.aU).orElse(null) + ", dig " + sniffer.ej().c(cko.aV).isPresent() + ", dig cooldown "
                + sniffer.ej().c(cko.aJ).isPresent() + ", happy " + sniffer.ej().c(cko.aW).isPresent());
            now.put("sniffer over diggable block", sniffer.gK());
            for (Map.Entry<String, Object> e : now.entrySet()) {
                // The containsKey check is needed for null values: on tick 1 a null target would
                // otherwise equal last.get's null and never be printed.
                if (!last.containsKey(e.getKey()) || !Objects.equals(e.getValue(), last.get(e.getKey()))) {
                    System.out.println("tick " + t + ": " + e.getKey() + " -> " + e.getValue());
                }
            }
            // The whole map is replaced, so each tick is compared only with the tick just before
            // it.
            last = now;
        }
    }

    /** A Breeze and a player 12 blocks off, a wall between them for 60 ticks: the breeze fights once it senses the player; prints what changes. */
    static void runBreeze(int ticks) {
        // Stone covers y = 0 for x and z from -20 to 20, which is 41 × 41 = 1681 blocks.
        auo level = new auo();
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.blocks.put(new jb(x, 0, z), drj.STONE);
            }
        }
        // A two-block-high stone wall at x = 6 stands between the breeze at x 0.5 and the player
        // at x 12.5, both at y = 1, until it is removed at tick 60.
        level.blocks.put(new jb(6, 1, 0), drj.STONE);
        level.blocks.put(new jb(6, 2, 0), drj.STONE);
        Breeze breeze = new Breeze(cat.BREEZE, level);
        breeze.attributes(Breeze.createAttributes());
        breeze.pos = new fkq(0.5, 1, 0.5);
        cvz player = new cvz(level);
        player.pos = new fkq(12.5, 1, 0.5);
        level.entities.add(breeze);
        level.entities.add(player);
        // Any real state string differs from the empty string, so tick 1 is always printed.
        String last = "";
        for (int t = 1; t <= ticks; t++) {
            // Time is set to t rather than incremented, so it always matches the loop counter.
            level.time = t;
            // Removing both wall blocks at tick 60 opens the line between the breeze and the
            // player.
            if (t == 60) {
                level.blocks.remove(new jb(6, 1, 0));
                level.blocks.remove(new jb(6, 2, 0));
            }
            // Both list sizes are recorded before the arrow and the tick, so the sublists below
            // hold exactly this tick's sounds, including any caused by the deflection at tick 30.
            int levelSounds = level.sounds.size(), ownSounds = breeze.sounds.size();
            if (t == 30) {
                // At tick 30 an arrow of type cat.bW with motion (-1,0,0) is handed to deflect
                // with the breeze as the second argument; the result of the call is discarded.
                cwu arrow = new cwu(cat.bW, new fkq(-1, 0, 0));
                breeze.a(arrow).deflect(arrow, breeze, breeze.ed());
            }
            // This particle count is taken after the deflection, so "particles/tick" counts only
            // what breeze.g() adds, not particles from the arrow.
            int particles = level.particles.size();
            breeze.g();
            String now = "pose " + breeze.ax() + ", activity " + breeze.ej().active + ", memories "
                + BreezeAi.MEMORY_MODULES.stream().filter(breeze.ej()::a).toList() + ", health " + breeze.health()
                + ", particles/tick " + (level.particles.size() - particles);
            // subList is only a view of the level's list, so it is copied into a new list before
            // the breeze's own sounds are appended.
            List<azr> heard = new ArrayList<>(level.sounds.subList(levelSounds, level.sounds.size()));
            heard.addAll(breeze.sounds.subList(ownSounds, breeze.sounds.size()));
            String played = heard.stream().map(s -> s.name).toList().toString();
            // "[]" is what an empty list prints, so a tick is printed when the state text changes
            // or when any sound was played; last only needs updating here, because on the skipped
            // ticks it already equals now.
            if (!now.equals(last) || !played.equals("[]")) {
                System.out.println("breeze t=" + t + " at " + breeze.dw() + ": " + now + (played.equals("[]") ? "" : ", sounds " + played));
                last = now;
            }
        }
    }

    /**
     * Parses interaction conditions from JSON, fires the trigger for two items against a pig while
     * counting listener calls, then builds a failure criterion and encodes its conditions back to
     * JSON.
     */
    static void runInteractTrigger() {
        ServerPlayer player = new ServerPlayer(UUID.randomUUID(), "Alex");
        // The pig is created with a null level, and only its type is used here.
        Entity pig = new Entity(EntityType.PIG, null);
        // The JSON asks for the item "bow" and an entity of type "pig"; getOrThrow throws if the
        // text does not match the codec's shape.
        EntityInteractTrigger.Conditions conditions = EntityInteractTrigger.Conditions.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"item\":{\"item\":\"bow\"},\"entity\":{\"type\":\"pig\"}}")).getOrThrow();
        // A one-element array lets the listener lambda change the count, since a lambda cannot
        // assign to a captured local variable.
        int[] fired = new int[1];
        Criteria.ITEM_ENTITY_SUCCESS.addPlayerListener(player, conditions, () -> fired[0]++);
        // Bow is tried first and then arrow, against the same pig and the same listener.
        for (Item item : new Item[] {Items.BOW, Items.ARROW}) {
            Criteria.ITEM_ENTITY_SUCCESS.trigger(player, new ItemStack(item), pig);
            System.out.println("Interaction trigger: " + item.name() + " on pig " + (fired[0] > 0 ? "fired" : "did not fire"));
            // Resetting the counter after each print makes the arrow line report only the arrow
            // trigger.
            fired[0] = 0;
        }
        // Built in code rather than parsed, with arrow as the item and an entity predicate on
        // "pig".
        Criterion<EntityInteractTrigger.Conditions> criterion = EntityInteractTrigger.Conditions.createForItemEntityFailure(ItemPredicate.Builder.item().of(Items.ARROW), Optional.of(new EntityPredicate(Optional.of("pig"))));
        System.out.println("Interaction conditions as JSON " + EntityInteractTrigger.Conditions.CODEC.encodeStart(JsonOps.INSTANCE, criterion.conditions()).getOrThrow());
    }

    /**
     * A mob picks the nearest sheep over a player, walks up to it, attacks it until it dies and celebrates; then it picks a
     * second sheep up on a pillar out of reach and gives it up after 200 ticks; prints each memory change.
     */
    static void runTargets(int ticks) {
        ServerLevel level = new ServerLevel();
        // Only these five memories are printed; the four added next are registered with the
        // villager for the behaviors but never printed.
        List<MemoryModuleType<?>> shown = List.of(MemoryModuleType.INTERACTION_TARGET, MemoryModuleType.ATTACK_TARGET, MemoryModuleType.ANGRY_AT, MemoryModuleType.CELEBRATE_LOCATION, MemoryModuleType.DANCING);
        List<MemoryModuleType<?>> memories = new ArrayList<>(shown);
        memories.addAll(List.of(MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET, MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES));
        Villager mob = new Villager(new EntityType<>("villager", null), level, memories);
        // The sheep type gets LivingEntity::new as its factory, while the villager's type gets
        // null.
        EntityType<LivingEntity> sheepType = new EntityType<>("sheep", LivingEntity::new);
        LivingEntity sheep = new LivingEntity(sheepType, level), high = new LivingEntity(sheepType, level);
        Player player = new Player(EntityType.PLAYER, level);
        // The first sheep stands 3 blocks from the mob on x, the second at (-3,2,0) on top of the
        // two solid blocks placed at heights 0 and 1, and the player at (1,0,1), about 1.41 blocks
        // away.
        sheep.setPos(3, 0, 0);
        high.setPos(-3, 2, 0);
        level.setSolid(new BlockPos(-3, 0, 0), true);
        level.setSolid(new BlockPos(-3, 1, 0), true);
        player.setPos(1, 0, 1);
        // At 4.0F per hit, two hits bring 8 health to zero if the full amount lands.
        sheep.setHealth(8.0F);
        level.entities.addAll(List.of(mob, sheep, player, high));
        Brain<Villager> brain = mob.getBrain();
        brain.addBehavior(NearbyEntityBehaviors.makeNearbyTarget(sheepType, 8, MemoryModuleType.INTERACTION_TARGET, 1.0F, 1));
        brain.addBehavior(TargetedMoveTask.create((l, m) -> m.getBrain().getMemory(MemoryModuleType.INTERACTION_TARGET)));
        brain.addBehavior(ClearTargetTask.create());
        // The predicate accepts every mob and target pair.
        brain.addBehavior(ConditionalAttackTask.create(20, (m, target) -> true));
        brain.addBehavior(FollowMemoryTask.create());
        brain.addBehavior(new MoveToTargetSink());
        Map<MemoryModuleType<?>, String> last = new HashMap<>();
        for (int t = 1; t <= ticks; t++) {
            level.setGameTime(t);
            // The visible-entity list is rebuilt from level.entities before every brain tick, so
            // it reflects deaths and movement from the previous tick.
            brain.setMemory(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, new NearestVisibleLivingEntities(mob, level.entities));
            brain.tick(level, mob);
            // The example itself does the damage: on every tick with an attack target it stores
            // the target's id as ANGRY_AT, and it hits only while the target is within 2.0 blocks.
            brain.getMemory(MemoryModuleType.ATTACK_TARGET).ifPresent(target -> {
                brain.setMemory(MemoryModuleType.ANGRY_AT, target.getId());
                if (target.closerThan(mob, 2.0D)) {
                    // A hit lands on every tick the target stays in range, with no cooldown in
                    // this loop, so the 8-health sheep gets 4.0F on two successive ticks.
                    target.hurt(level, new DamageSources().mobAttack(mob), 4.0F);
                }
            });
            for (MemoryModuleType<?> type : shown) {
                // Entities print as type and id, with " (dead)" added once they have died; other
                // values use toString, and an absent memory prints "none".
                String now = brain.getMemory(type).map(v -> v instanceof Entity e ? e.getType() + " #" + e.getId() + (e.isAlive() ? "" : " (dead)") : v.toString()).orElse("none");
                // put returns the previous string, or null the first time; mapping null to "none"
                // keeps memories that start empty from being printed on tick 1.
                if (!now.equals(Objects.requireNonNullElse(last.put(type, now), "none"))) {
                    System.out.println("targets t=" + t + ": " + type + " -> " + now);
                }
            }
        }
    }

    /**
     * A mob strolls home, meets another villager, gets a job site under a roof and a list of sites, follows the other
     * villager when it walks off, and seeks a village section from outside; prints each memory change and each block
     * walked.
     */
    static void runMovement(int ticks) {
        ServerLevel level = new ServerLevel();
        // These three memory types are created here by name and reach both villagers through the
        // shown list.
        MemoryModuleType<BlockPos> home = new MemoryModuleType<>("home");
        MemoryModuleType<GlobalPos> jobSite = new MemoryModuleType<>("job_site");
        MemoryModuleType<List<GlobalPos>> sites = new MemoryModuleType<>("sites");
        List<MemoryModuleType<?>> shown = List.of(MemoryModuleType.WALK_TARGET, MemoryModuleType.LOOK_TARGET, MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, MemoryModuleType.INTERACTION_TARGET,
                MemoryModuleType.INTERACTION_COOLDOWN, home, jobSite, sites);
        // Both villagers are built with the same memory list, and neither type has a factory.
        Villager mob = new Villager(new EntityType<>("villager", null), level, shown);
        Villager other = new Villager(new EntityType<>("villager", null), level, shown);
        // The other villager starts at (3.5,0,3.5), and the brain below gets it as the interaction
        // target.
        other.setPos(3.5D, 0, 3.5D);
        level.entities.addAll(List.of(mob, other));
        level.getWalkNodeEvaluator().add(new BlockPos(8, 0, 8));
        BlockPos workshop = new BlockPos(5, 0, 8);
        // From (4,2,7) to (6,2,9) inclusive, this sets nine solid blocks two above the workshop as
        // its roof.
        BlockPos.betweenClosedStream(workshop.offset(-1, 2, -1), workshop.offset(1, 2, 1)).forEach(roof -> level.setSolid(roof, true));
        Brain<Villager> brain = mob.getBrain();
        // The home memory is set before the first tick and erased at tick 90.
        brain.setMemory(home, new BlockPos(5, 0, 1));
        brain.setMemory(MemoryModuleType.INTERACTION_TARGET, other);
        brain.addBehavior(RandomStrollBehaviors.makeStroll(home, 5, 0.6F));
        brain.addBehavior(TimedPositionTask.create(jobSite, 0.5F, 1, 10, 100));
        brain.addBehavior(SequencedTargetTask.create(sites, 0.5F, 1, 16, jobSite));
        brain.addBehavior(TimedCooldownTask.create(jobSite, 0.5F, 16));
        brain.addBehavior(RandomSpotBehaviors.createRandomSpot(0.5F));
        brain.addBehavior(SafeSpotBehaviors.createFindSafeSpot(0.5F, 2));
        brain.addBehavior(ApproachTargetTask.create(m -> Optional.of(new EntityTracker(other, true)), m -> true, 2, 8, 0.5F));
        brain.addBehavior(TargetBehaviorFactory.makeAnyTarget(0.5F, false, 40));
        brain.addBehavior(WeightedPickTask.create(0.5F, 2));
        brain.addBehavior(new MoveToTargetSink());
        Map<MemoryModuleType<?>, String> last = new HashMap<>();
        // Holds the last printed block position, so a move is reported only when the mob enters a
        // different block.
        BlockPos at = mob.blockPosition();
        for (int t = 1; t <= ticks; t++) {
            level.setGameTime(t);
            // Scripted events: at 70 the mob gets an interaction cooldown of 100 and the other
            // villager moves; at 90 home is swapped for the workshop job site; at 95 two sites are
            // set; at 175 the job site is erased and the other villager moves away.
            if (t == 70) {
                brain.setMemory(MemoryModuleType.INTERACTION_COOLDOWN, 100);
                other.setPos(5.5D, 0, 4.5D);
            } else if (t == 90) {
                brain.eraseMemory(home);
                brain.setMemory(jobSite, GlobalPos.of(level.dimension(), workshop));
            } else if (t == 95) {
                // The first site is in this level's dimension at (5,0,6), and the second is at the
                // origin in a different dimension key, "the_nether".
                brain.setMemory(sites, List.of(GlobalPos.of(level.dimension(), new BlockPos(5, 0, 6)), GlobalPos.of(ResourceKey.create("the_nether"), new BlockPos(0, 0, 0))));
            } else if (t == 175) {
                brain.eraseMemory(jobSite);
                other.setPos(-3.5D, 0, 8.5D);
            }
            // The other villager's position is printed only on the two ticks it is moved.
            if (t == 70 || t == 175) {
                System.out.println("movement t=" + t + ": other villager steps to " + other.blockPosition());
            }
            brain.tick(level, mob);
            for (MemoryModuleType<?> type : shown) {
                // Walk targets print as "walk to" with their block, position trackers as "look
                // at", entities as type and id, and anything else with toString.
                String now = brain.getMemory(type).map(v -> v instanceof WalkTarget w ? "walk to " + w.target().currentBlockPosition() : v instanceof PositionTracker p ? "look at " + p.currentBlockPosition() : v instanceof Entity e ? e.getType() + " #" + e.getId() : v.toString()).orElse("none");
                if (!now.equals(Objects.requireNonNullElse(last.put(type, now), "none"))) {
                    System.out.println("movement t=" + t + ": " + type + " -> " + now);
                }
            }
            if (!mob.blockPosition().equals(at)) {
                at = mob.blockPosition();
                System.out.println("movement t=" + t + ": mob at " + at);
            }
        }
    }

    /**
     * A farmer sleeps, walks through water and a door to its job site, where it and another villager may pick each other
     * to meet, harvests and plants, shows a player its trades, throws it seeds and walks back through the door to bed.
     */
    static void runVillagerLife(int ticks) {
        ServerLevel level = new ServerLevel();
        // Everything lies along z = 0 from the bed at x 2, through water at x 3 and the door at x
        // 4, to the job site at x 5, with the crop on one side at z 1 and bare farmland on the
        // other at z -1.
        BlockPos bed = new BlockPos(2, 0, 0), door = new BlockPos(4, 0, 0), jobSite = new BlockPos(5, 0, 0), crop = new BlockPos(5, 0, 1), farmland = new BlockPos(5, 0, -1);
        level.setBlockAndUpdate(bed, new BedBlock("red_bed").defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(3, 0, 0), BlockState.WATER);
        level.setBlockAndUpdate(door, new DoorBlock("oak_door").defaultBlockState());
        // The crop is the block of the wheat seeds item set to MAX_AGE, so it starts fully grown.
        level.setBlockAndUpdate(crop, Items.WHEAT_SEEDS.getBlock().defaultBlockState().setValue(CropBlock.AGE, CropBlock.MAX_AGE));
        // Farmland goes under both the crop and the empty spot at (5,0,-1).
        level.setBlockAndUpdate(crop.below(), new FarmBlock("farmland").defaultBlockState());
        level.setBlockAndUpdate(farmland.below(), new FarmBlock("farmland").defaultBlockState());
        level.getWalkNodeEvaluator().add(jobSite);
        // A wall runs along x = 4 for z from -4 to 4 and is two blocks high; only z = 0 is left
        // open, which is where the door stands, so the wall has 16 solid blocks in its 9 columns.
        for (int z = -4; z <= 4; z++) {
            level.setSolid(new BlockPos(4, 0, z), z != 0);
            level.setSolid(new BlockPos(4, 1, z), z != 0);
        }
        // The six shown memories are printed each tick; the eight added below are registered only
        // for the behaviors to use.
        List<MemoryModuleType<?>> shown = List.of(MemoryModuleType.WALK_TARGET, MemoryModuleType.INTERACTION_TARGET, MemoryModuleType.INTERACTION_COOLDOWN, MemoryModuleType.DOORS_TO_CLOSE, MemoryModuleType.POTENTIAL_JOB_SITE, MemoryModuleType.LAST_WOKEN);
        List<MemoryModuleType<?>> memories = new ArrayList<>(shown);
        memories.addAll(List.of(MemoryModuleType.LOOK_TARGET, MemoryModuleType.PATH, MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE, MemoryModuleType.HOME, MemoryModuleType.MEETING_POINT, MemoryModuleType.SECONDARY_JOB_SITE,
                MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, MemoryModuleType.NEAREST_LIVING_ENTITIES));
        Villager mob = new Villager(EntityType.VILLAGER, level, memories), other = new Villager(EntityType.VILLAGER, level, memories);
        Player player = new Player(EntityType.PLAYER, level);
        mob.setPos(2.5D, 0, 0.5D);
        other.setPos(7.5D, 0, 2.5D);
        player.setPos(6.5D, 0, 0.5D);
        // The player holds an emerald, which is the item both offers below take.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.EMERALD));
        level.entities.addAll(List.of(mob, other, player));
        mob.villagerData = new VillagerData(new VillagerData.Profession(VillagerProfession.FARMER));
        // Slot 0 holds three wheat seeds.
        mob.getInventory().setItem(0, new ItemStack(Items.WHEAT_SEEDS, 3));
        mob.offers.add(new MerchantOffer(new ItemStack(Items.EMERALD), ItemStack.EMPTY, new ItemStack(Items.BOW), 4));
        mob.offers.add(new MerchantOffer(new ItemStack(Items.EMERALD), ItemStack.EMPTY, new ItemStack(Items.ARROW), 4));
        Brain<Villager> brain = mob.getBrain();
        brain.setMemory(MemoryModuleType.HOME, GlobalPos.of(level.dimension(), bed));
        brain.setMemory(MemoryModuleType.POTENTIAL_JOB_SITE, GlobalPos.of(level.dimension(), jobSite));
        brain.setMemory(MemoryModuleType.SECONDARY_JOB_SITE, List.of(GlobalPos.of(level.dimension(), crop)));
        // These three behaviors are added without an activity, unlike the ones that addActivity
        // sets for a single activity below.
        brain.addBehavior(new MoveToTargetSink());
        brain.addBehavior(SharePathBehavior.createShareBehavior());
        brain.addBehavior(new CooldownCheckTask<>(0.8F));
        brain.addActivity(Activity.REST, List.of(new FleeTask()));
        brain.addActivity(Activity.WORK, List.of(MateTask.create(), new JobSiteClaimBehavior(0.3F)));
        brain.addActivity(Activity.IDLE, List.of(new SeekOccupiedBedBehavior()));
        // The follow behavior's lambda returns no target while INTERACTION_COOLDOWN is present,
        // and otherwise a tracker on the player.
        brain.addActivity(Activity.PLAY, List.of(new CycleItemsTask(40, 80),
                new FollowTargetBehavior<>(m -> m.getBrain().hasMemoryValue(MemoryModuleType.INTERACTION_COOLDOWN) ? Optional.empty() : Optional.of(new EntityTracker(player, false)), 1.0F, 40)));
        // The other villager gets only MateTask.
        other.getBrain().addBehavior(MateTask.create());
        // Both villagers share the job site as their meeting point.
        for (Villager villager : List.of(mob, other)) {
            villager.getBrain().setMemory(MemoryModuleType.MEETING_POINT, GlobalPos.of(level.dimension(), jobSite));
        }
        Map<Object, String> last = new HashMap<>();
        for (int t = 1; t <= ticks; t++) {
            level.setGameTime(t);
            // The schedule gives REST for ticks 1 and 2, WORK for 3 to 180, IDLE for 181 to 215,
            // PLAY for 216 to 222 and REST again from 223 on.
            Activity activity = t <= 2 ? Activity.REST : t <= 180 ? Activity.WORK : t <= 215 ? Activity.IDLE : t <= 222 ? Activity.PLAY : Activity.REST;
            // The reset below runs only when the activity changes: it drops the look target, sets
            // the interaction target to the player for PLAY and to null otherwise, and for REST
            // sets a walk target to the bed.
            if (!brain.isActive(activity)) {
                brain.setActiveActivity(activity);
                brain.eraseMemory(MemoryModuleType.LOOK_TARGET);
                brain.setMemory(MemoryModuleType.INTERACTION_TARGET, activity == Activity.PLAY ? player : null);
                if (activity == Activity.REST) {
                    brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(bed, 0.2F, 1));
                }
            }
            // Both villagers' visible lists are rebuilt every tick, but only the mob is given a
            // NEAREST_LIVING_ENTITIES list, and that list holds only the other villager.
            for (Villager villager : List.of(mob, other)) {
                villager.getBrain().setMemory(MemoryModuleType.NEAREST_VISIBLE_LIVING_ENTITIES, new NearestVisibleLivingEntities(villager, level.entities));
            }
            brain.setMemory(MemoryModuleType.NEAREST_LIVING_ENTITIES, List.of(other));
            // The mob ticks before the other villager, so the other villager's brain sees this
            // tick's changes from the mob.
            brain.tick(level, mob);
            other.getBrain().tick(level, other);
            Map<Object, String> now = new LinkedHashMap<>();
            // One map holds keys of different kinds, memory types, block positions and strings, so
            // its key type is Object.
            shown.forEach(type -> now.put(type, brain.getMemory(type).map(v -> v instanceof WalkTarget w ? "walk to " + w.target().currentBlockPosition() : v instanceof Entity e ? e.getType() + " #" + e.getId() : v.toString()).orElse("none")));
            List.of(bed, door, crop, farmland).forEach(pos -> now.put(pos, level.getBlockState(pos).toString()));
            now.put("held item", mob.getMainHandItem().toString());
            now.put("activity", activity.toString());
            now.put("villager at", mob.blockPosition().toString());
            now.put("items lying", level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList().toString());
            now.put("pose", mob.isSleeping() ? "sleeping" : mob.getJumpControl().jumping ? "jumping" : "standing");
            // The jump flag is cleared after it is read, so "jumping" appears only on ticks where
            // something set it during that tick.
            mob.getJumpControl().jumping = false;
            now.put("other villager's interaction target", other.getBrain().getMemory(MemoryModuleType.INTERACTION_TARGET).map(e -> e.getType() + " #" + e.getId()).orElse("none"));
            now.put("job sites released", level.getDebugInfo().updatedPois().toString());
            for (Map.Entry<Object, String> entry : now.entrySet()) {
                // Since | binds tighter than &&, this reads as changed && (t > 1 | value is not
                // "none"): a first-seen key counts as changed because put returns null, but on
                // tick 1 a "none" value is held back, and after tick 1 every change is printed.
                if (!entry.getValue().equals(last.put(entry.getKey(), entry.getValue())) && t > 1 | !entry.getValue().equals("none")) {
                    System.out.println("villager life t=" + t + ": " + entry.getKey() + " -> " + entry.getValue());
                }
            }
        }
    }

    /**
     * On Hard: two burning fire elementals, a plain one and a special one, which target a player and charge at it; an
     * illusioner with a bow, which targets the player, casts its spells, shoots once a quarter through the ticks and is
     * hit halfway; each of these watched by a client copy that follows its synced values; and a zombie variant spawned
     * in water, which hits the player bare-handed and dies three quarters through the ticks.
     */
    static void runMobs(int ticks) {
        // Hard difficulty is set before anything spawns, so the difficulty read at the zombie's
        // position below is taken with it.
        ServerLevel level = new ServerLevel();
        level.setDifficulty(Difficulty.HARD);
        Player player = new Player(EntityType.PLAYER, level);
        player.setPos(1.5D, 0, 0.5D);
        // The zombie variant is placed in a water block set at its own block position before it
        // spawns.
        ZombieVariant zombie = new ZombieVariant(new EntityType<>("zombie_variant", ZombieVariant::new), level);
        zombie.setPos(0.5D, 0, 0.5D);
        level.setBlockAndUpdate(zombie.blockPosition(), new BlockState("water"));
        FireElemental fire = new FireElemental(new EntityType<>("fire_elemental", FireElemental::new, FireElemental.createAttributes()), level);
        // The special elemental is a FireSpecial held in a FireElemental variable and built with
        // FireElemental's attributes.
        FireElemental special = new FireSpecial(new EntityType<>("fire_special", FireSpecial::new, FireElemental.createAttributes()), level);
        IllusionerMob illusioner = new IllusionerMob(new EntityType<>("illusioner", IllusionerMob::new, IllusionerMob.createAttributes()), level);
        fire.setPos(-4.0D, 2.0D, 0.0D);
        special.setPos(-4.0D, 2.0D, 4.0D);
        illusioner.setPos(5.5D, 0.0D, -3.5D);
        // Both elementals start with 300 fire ticks.
        List.of(fire, special).forEach(f -> f.setRemainingFireTicks(300));
        level.entities.addAll(List.of(player, zombie, fire, special, illusioner));
        // The player is also added to the client level, so the client copies can find the same
        // player object.
        Level client = new Level(true);
        client.entities.add(player);
        Map<Mob, Mob> views = new LinkedHashMap<>();
        for (Mob mob : List.of(fire, special, illusioner)) {
            // Each client copy is made through its server mob's type factory on the client level,
            // which is why every type above got a factory.
            Mob view = (Mob) mob.getType().create(client, EntitySpawnReason.NATURAL);
            // Fire ticks are copied once here, so a copy starts burning whenever its server mob is
            // on fire.
            view.setRemainingFireTicks(mob.isOnFire() ? 300 : 0);
            views.put(mob, view);
        }
        DifficultyInstance difficulty = level.getCurrentDifficultyAt(zombie.blockPosition());
        // Only the zombie's spawn data is kept and printed; the illusioner's result from the same
        // difficulty is ignored.
        SpawnGroupData data = zombie.finalizeSpawn(level, difficulty, EntitySpawnReason.NATURAL, null);
        illusioner.finalizeSpawn(level, difficulty, EntitySpawnReason.NATURAL, null);
        System.out.println("mobs: zombie variant spawned with " + data.getClass().getSimpleName() + ", picks up loot " + zombie.canPickUpLoot() + ", holds " + zombie.getMainHandItem()
                + "; illusioner holds " + illusioner.getMainHandItem());
        Map<Object, String> last = new HashMap<>();
        for (int t = 1; t <= ticks; t++) {
            level.setGameTime(t);
            if (t == 1) {
                zombie.doHurtTarget(level, player);
            }
            // The scripted steps use integer division: with 300 ticks the shot comes at 75, the
            // hit on the illusioner at 150 and the zombie's death blow at 225; with fewer than 4
            // ticks, ticks / 4 is 0, so there is no shot.
            if (t == ticks / 4) {
                illusioner.performRangedAttack(player, 1.0F);
                // The motion printed is that of the entity appended most recently to the level.
                System.out.println("mobs t=" + t + ": illusioner shoots, arrow motion " + level.entities.get(level.entities.size() - 1).getDeltaMovement());
            }
            if (t == ticks / 2) {
                // The damage source comes from the illusioner's own damageSources but names the
                // player as the attacker.
                illusioner.hurt(level, illusioner.damageSources().mobAttack(player), 1.0F);
            }
            if (t == ticks * 3 / 4) {
                zombie.hurt(level, zombie.damageSources().mobAttack(player), 100.0F);
            }
            // Copies are synced before the server entities tick, so each copy works from the
            // server state at the end of the previous tick and runs one tick behind.
            views.forEach((mob, view) -> {
                view.setPos(mob.getX(), mob.getY(), mob.getZ());
                view.entityData.assignValues(mob.entityData);
                view.hurtTime = mob.hurtTime;
            });
            // toList takes a snapshot of the living entities first, so entities added or removed
            // while ticking, such as an arrow, do not disturb the iteration, and dead entities are
            // skipped.
            level.entities.stream().filter(Entity::isAlive).toList().forEach(Entity::tick);
            views.values().forEach(Mob::tick);
            Map<Object, String> now = new LinkedHashMap<>();
            views.forEach((mob, view) -> {
                String name = mob.getType() + " #" + mob.getId();
                now.put(name + " target", mob.getTarget() == null ? "none" : mob.getTarget().getType() + " #" + mob.getTarget().getId());
                if (mob instanceof FireElemental server && view instanceof FireElemental copy) {
                    now.put(name + " charging", String.valueOf(server.isCharging()));
                    now.put(name + " client sees target", String.valueOf(copy.getChargeTarget() != null));
                    // The charge is rounded down to quarters, so a progress of 0.6 gives
                    // floor(2.4) / 4 = 0.5, which keeps small changes from printing a line on
                    // every tick.
                    now.put(name + " client charge", String.valueOf(Math.floor(copy.getChargeProgress(0.0F) * 4.0F) / 4.0F));
                }
            });
            now.put("illusioner at", illusioner.blockPosition().toString());
            now.put("illusioner arm pose", illusioner.getArmPose() + (illusioner.isInvisible() ? ", invisible" : ""));
            now.put("illusioner client trail", List.of(((IllusionerMob) views.get(illusioner)).getTrailPositions(0.0F)).toString());
            // A TreeSet sorts the particles and drops duplicates, so the order in which they
            // appear does not cause a change line; this needs the elements to be Comparable.
            now.put("client particles", new TreeSet<>(client.particles).toString());
            now.put("client sounds", client.sounds.toString());
            now.put("player", player.getHealth() + " health" + (player.hasEffect(MobEffects.HUNGER) ? ", hungry" : "") + (player.hasEffect(MobEffects.BLINDNESS) ? ", blind" : ""));
            now.put("zombie", zombie.getHealth() + " health" + (zombie.isOnFire() ? ", on fire" : ""));
            now.put("entities", level.entities.stream().filter(Entity::isAlive).map(Entity::getType).toList().toString());
            // Sounds are grouped into a sorted TreeMap of counts, so three equal sounds print as
            // that sound = 3 in a stable key order.
            now.put("sounds", level.sounds.stream().collect(Collectors.groupingBy(sound -> sound, TreeMap::new, Collectors.counting())).toString());
            now.put("events", level.events.toString());
            for (Map.Entry<Object, String> entry : now.entrySet()) {
                // put returns null for a key's first value, so tick 1 prints every entry, and
                // after that only changed entries are printed.
                if (!entry.getValue().equals(last.put(entry.getKey(), entry.getValue()))) {
                    System.out.println("mobs t=" + t + ": " + entry.getKey() + " -> " + entry.getValue());
                }
            }
        }
    }
}
