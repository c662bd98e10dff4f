/*
 * Defines a mob whose a(auo) step switches a speed modifier on and off and runs two countdowns.
 * The first, chargeDelay, plays playAngrySound when it reaches zero. The second, alertCooldown,
 * periodically hands this.e() on to nearby Hoglin instances. Both countdowns are seeded from
 * random ranges in g, and only when e() goes from null to a non-null entity, so they stay at zero
 * until then. The angerTargetId UUID and idleTimer are plain stored values behind the overridden
 * accessors.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public class Hoglin extends ctu implements cbq {

  private static final can ALT_DIMENSIONS;
  private static final amp ATTACKING_MODIFIER_ID = amp.b("attacking");
  private static final ccp ATTACKING_SPEED_MODIFIER;
  private static final bxr CHARGE_DELAY_RANGE;
  private int chargeDelay;
  private static final bxr IDLE_TIMER_RANGE;
  private int idleTimer;
  @Nullable
  private UUID angerTargetId;

  public Hoglin(cat<? extends Hoglin> type, doc level) {
    super(type, level);

    a(fda.LAVA, 8.0F);
  }

  @Override
  public void a(@Nullable UUID uuid) {
    this.angerTargetId = uuid;
  }

  @Override
  protected void m() {
    ci.a(2, new cjx(this, 1.0D, false));
    ci.a(7, new cjv(this, 1.0D));
    cj.a(1, new cka(this).a(new Class[0]));
    cj.a(2, new ckb(this, cvz.class, 10, true, false, this::a));
    cj.a(3, new ckh(this, true));
  }

  /**
   * Starts from ctu.gJ() and overrides three attribute values; gO later resets the base of ccr.B
   * to 0.0 again.
   */
  public static ccq.a createAttributes() {
    return ctu.gJ()
        .a(ccr.B, 0.0D)
        .a(ccr.w, 0.23F)
        .a(ccr.c, 5.0D);
  }

  @Override
  public can e(cbx pose) {
    // While g_() is true, the fixed ALT_DIMENSIONS built in the static block is returned whatever
    // the pose.
    return this.g_() ? ALT_DIMENSIONS : super.e(pose);
  }

  @Override
  protected boolean gH() {
    return false;
  }

  @Override
  protected void a(auo level) {
    // The modifier is keyed by ATTACKING_MODIFIER_ID, so the b(id) check stops it being added
    // twice. It is never added while g_() is true, and it is removed as soon as af_() turns false.
    ccn speedAttribute = this.h(ccr.w);
    if (this.af_()) {
      if (!this.g_() && !speedAttribute.b(ATTACKING_MODIFIER_ID)) {
        speedAttribute.b(ATTACKING_SPEED_MODIFIER);
      }

      // chargeDelay counts down only while af_() is true.
      this.tickChargeDelay();
    } else if (speedAttribute.b(ATTACKING_MODIFIER_ID)) {
      speedAttribute.c(ATTACKING_MODIFIER_ID);
    }

    this.a(level, true);
    // The alert countdown runs only while e() is non-null, which alertNearbyHoglins relies on when
    // it passes e() along.
    if (this.e() != null) {
      this.tickAlertCooldown();
    }

    super.a(level);
  }

  /**
   * The sound fires only on the call that moves chargeDelay from 1 to 0. At 0 the counter stays
   * put until g reseeds it, so a seed of 0 plays no sound.
   */
  private void tickChargeDelay() {
    if (this.chargeDelay > 0) {
      --this.chargeDelay;
      if (this.chargeDelay == 0) {
        this.playAngrySound();
      }
    }

  }

  private static final int ALERT_RANGE = 10;
  private static final bxr ALERT_COOLDOWN_RANGE;
  private int alertCooldown;

  /**
   * Once the counter reaches zero, an alert is attempted and the counter is reseeded to N. The
   * next N calls count it back down, so alerts are spaced N+1 calls apart.
   */
  private void tickAlertCooldown() {
    if (this.alertCooldown > 0) {
      --this.alertCooldown;
    } else {
      if (this.T().a(this.e())) {
        this.alertNearbyHoglins();
      }

      this.alertCooldown = ALERT_COOLDOWN_RANGE.a(this.as);
    }
  }

  /**
   * Searches a box around dw(), grown by (range, ALERT_RANGE, range). The filters skip this entity, any
   * Hoglin whose e() is already set, and any for which t(this.e()) holds. An alert therefore never
   * overwrites a neighbour's e(), and g also seeds the neighbour's own countdowns.
   */
  private void alertNearbyHoglins() {
    double range = this.i(ccr.n);
    fkl alertBox = fkl.a(this.dw()).c(range, ALERT_RANGE, range);
    this.ai().a(Hoglin.class, alertBox, car.f).stream()
        .filter((hoglin) -> hoglin != this)
        .filter((hoglin) -> hoglin.e() == null)
        .filter((hoglin) -> !hoglin.t(this.e()))
        .forEach((hoglin) -> hoglin.g(this.e()));
  }

  private void playAngrySound() {
    this.a(azs.FT, this.fl() * 2.0F, this.fm() * 1.8F);
  }

  @Override
  public void g(@Nullable cbl livingEntity) {
    // Reseeds both countdowns only on the change from a null e() to a non-null argument. Replacing
    // one non-null value with another, or clearing with null, leaves them as they are.
    if (this.e() == null && livingEntity != null) {
      this.chargeDelay = CHARGE_DELAY_RANGE.a(this.as);
      this.alertCooldown = ALERT_COOLDOWN_RANGE.a(this.as);
    }

    super.g(livingEntity);
  }

  @Override
  public void c() {
    // Draws a fresh random value from IDLE_TIMER_RANGE and stores it through a(int).
    this.a(IDLE_TIMER_RANGE.a(this.as));
  }

  public static boolean canSpawn(cat<Hoglin> type, dod level, cas spawnType, jb blockPos, bdd random) {
    // Spawning is refused on byd.PEACEFUL, and when the state at blockPos.e() matches drj.lG.
    return level.an() != byd.PEACEFUL && !level.a_(blockPos.e()).a(drj.lG);
  }

  @Override
  public boolean a(dof level) {
    return level.f(this) && !level.d(this.cW());
  }

  @Override
  protected void a(ffa blockHitResult) {
    super.a(blockHitResult);
    this.a_(blockHitResult);
  }

  @Override
  protected void a(fey entityHitResult) {
    super.a(entityHitResult);
    this.a(this.ai(), entityHitResult);
  }

  @Override
  public void a(int i) {
    this.idleTimer = i;
  }

  @Override
  public int a() {
    return this.idleTimer;
  }

  @Override
  protected azr p() {
    return this.af_() ? azs.FT : azs.FS;
  }

  @Override
  protected azr e(byy damageSource) {
    return azs.FV;
  }

  @Override
  protected azr f_() {
    return azs.FU;
  }

  @Override
  protected void a(bdd random, bye difficulty) {
    this.a(cau.MAINHAND, new deb(def.qC));
  }

  @Override
  protected void gO() {
    this.h(ccr.B).a(0.0D);
  }

  @Override
  @Nullable
  public UUID b() {
    return this.angerTargetId;
  }

  @Override
  public boolean a(auo level, cvz player) {
    return this.a(player, level);
  }

  @Override
  public boolean c(auo level, deb stack) {
    return this.g(stack);
  }

  static {
    ALT_DIMENSIONS = cat.bV
        .n()
        .a(0.5F)
        .b(0.97F);
    ATTACKING_SPEED_MODIFIER = new ccp(ATTACKING_MODIFIER_ID, 0.05, ccp.a.ADD_VALUE);
    CHARGE_DELAY_RANGE = bdz.a(0, 1);
    IDLE_TIMER_RANGE = bdz.a(20, 39);
    ALERT_COOLDOWN_RANGE = bdz.a(4, 6);
  }
}
