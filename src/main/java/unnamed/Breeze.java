/*
 * Defines a brain-driven mob. Its brain is built by BreezeAi.makeBrain and advanced in a(auo),
 * which ticks the brain and then reselects activities. The pose is shared state: BreezeLongJump
 * and BreezeAi.SlideBehavior set it, a(als) restarts the matching animation when the pose data
 * changes, and g() picks particles and the long-jump animation from it. g() also runs a random
 * countdown for ambient sounds. Projectile deflection depends on the projectile's type, and a(auo,
 * byy) answers true outright for damage from another Breeze.
 */
package unnamed;

import com.mojang.serialization.Dynamic;

import java.util.Optional;

import javax.annotation.Nullable;

public class Breeze extends ctb {

  public static ccq.a createAttributes() {
    return cbn.I()
        .a(ccr.w, 0.63F)
        .a(ccr.t, 30.0)
        .a(ccr.n, 24.0)
        .a(ccr.c, 3.0);
  }

  private static final int LONG_JUMP_DELAY = 20;
  private static final int MIN_SHOOT_COUNT = 1;
  private static final int SLIDE_TICKS = 20;
  private static final int MAX_JUMP_COUNT = 3;
  private static final int MAX_PARTICLE_TICKS = 5;
  private static final int SHOOT_RANGE = 10;
  private static final int MIN_AMBIENT_SOUND_DELAY = 1;
  private static final int MAX_AMBIENT_SOUND_DELAY = 80;

  public caa idleAnimationState = new caa();
  public caa slideAnimationState = new caa();
  public caa slideExitAnimationState = new caa();
  public caa longJumpAnimationState = new caa();
  public caa shootAnimationState = new caa();
  public caa inhaleAnimationState = new caa();

  private int particleTicks = 0;
  private int ambientSoundTimer = 0;

  public Breeze(cat<? extends ctb> type, doc level) {
    super(type, level);

    this.a(fda.DANGER_TRAPDOOR, -1.0F);
    this.a(fda.DAMAGE_FIRE, -1.0F);
    cd = 10;
  }

  @Override
  protected ccl<?> a(Dynamic<?> dynamic) {
    // The brain is built from the memory and sensor lists in ek(), then filled with activities by
    // BreezeAi.makeBrain.
    return BreezeAi.makeBrain(this, this.ek().a(dynamic));
  }

  @Override
  public ccl<Breeze> ej() {
    return (ccl<Breeze>) super.ej();
  }

  @Override
  protected ccl.b<Breeze> ek() {
    return ccl.a(BreezeAi.MEMORY_MODULES, BreezeAi.SENSORS);
  }

  @Override
  public void a(als<?> entityDataAccessor) {
    // Reacts only when ai().D_() holds and the changed accessor is aE. The four non-slide states
    // are stopped first, so at most one of shoot, inhale or slide is restarted. Slide is not reset
    // here; g() ends it once the pose leaves SLIDING.
    if (this.ai().D_() && aE.equals(entityDataAccessor)) {
      this.resetAnimationStates();
      cbx pose = this.ax();
      switch (pose) {
        case SHOOTING:
          this.shootAnimationState.b(this.at);
          break;
        case INHALING:
          this.inhaleAnimationState.b(this.at);
          break;
        case SLIDING:
          this.slideAnimationState.b(this.at);
          break;
        default:
          break;
      }
    }

    super.a(entityDataAccessor);
  }

  private void resetAnimationStates() {
    this.shootAnimationState.a();
    this.idleAnimationState.a();
    this.inhaleAnimationState.a();
    this.longJumpAnimationState.a();
  }

  @Override
  public void g() {
    cbx pose = this.ax();
    switch (pose) {
      case SHOOTING:
      case INHALING:
      case STANDING:
        // particleTicks is cleared here, so the next long jump gets its full particle burst; then
        // 1 + ed().a(1) particles are spawned.
        this.resetParticleTicks().spawnParticles(1 + this.ed().a(1));
        break;
      case SLIDING:
        this.spawnParticles(20);
        break;
      case LONG_JUMPING:
        this.longJumpAnimationState.b(this.at);
        // spawnJumpParticles stops emitting once MAX_PARTICLE_TICKS calls have passed since the
        // last reset.
        this.spawnJumpParticles();
        break;
      default:
        break;
    }
    this.idleAnimationState.b(this.at);

    // If the pose has left SLIDING while slideAnimationState still reports b(), the exit animation
    // starts and the slide state stops, so the transition plays once.
    if (!pose.equals(cbx.SLIDING) && this.slideAnimationState.b()) {
      this.slideExitAnimationState.a(this.at);
      this.slideAnimationState.a();
    }

    // At zero the timer is reseeded with as.a(MIN_AMBIENT_SOUND_DELAY, MAX_AMBIENT_SOUND_DELAY);
    // otherwise it is decremented, and the sound
    // plays on the call that reaches zero. With a seed of 3, the sound plays three calls later and
    // the next call reseeds.
    this.ambientSoundTimer = this.ambientSoundTimer == 0 ? as.a(MIN_AMBIENT_SOUND_DELAY, MAX_AMBIENT_SOUND_DELAY) : this.ambientSoundTimer - 1;
    if (this.ambientSoundTimer == 0) {
      this.playAmbientSound();
    }
    super.g();
  }

  /**
   * Returns this so g() can chain spawnParticles.
   */
  public Breeze resetParticleTicks() {
    this.particleTicks = 0;
    return this;
  }

  public void spawnJumpParticles() {
    // particleTicks is pre-incremented, so only the first five calls after a reset emit anything:
    // at most 15 particles between resets.
    if (++this.particleTicks > MAX_PARTICLE_TICKS) {
      return;
    }
    // Uses dz() as the particle block state unless its l() is true, in which case by() is used.
    efy state = !this.dz().l() ? this.dz() : this.by();
    fkq center = this.dB();
    fkq pos = this.dw().e(center).b(0.0, 0.1F, 0.0);

    for (int i = 0; i < 3; i++) {
      this.ai().a(new lw(mf.b, state), pos.g, pos.h, pos.i, 0.0, 0.0, 0.0);
    }

  }

  public void spawnParticles(int amount) {
    // Nothing is emitted while cd() is true, or when the chosen state's o() is dxw.INVISIBLE.
    if (this.cd()) {
      return;
    }
    fkq center = this.cW().f();
    // Particles sit at the horizontal centre of cW(), but at the height of dw().
    fkq pos = new fkq(center.g, this.dw().h, center.i);
    efy state = !this.dz().l() ? this.dz() : this.by();
    if (state.o() == dxw.INVISIBLE) return;
    for (int i = 0; i < amount; ++i) {
      this.ai().a(new lw(mf.b, state), pos.g, pos.h, pos.i, 0.0, 0.0, 0.0);
    }
  }


  @Override
  public void X() {
    // Plays p() only when e() is null or aL() is false.
    if (this.e() == null || !this.aL()) {
      this.ai().a(this, this.p(), this.dp(), 1.0F, 1.0F);
    }
  }

  public void playAmbientSound() {
    // For as.i() between 0 and 1, pitch falls within 0.7 to 1.1 and volume within 0.8 to 1.0.
    float pitch = 0.7F + 0.4F * as.i();
    float volume = 0.8F + 0.2F * as.i();
    this.ai().a(this, azs.cQ, this.dp(), volume, pitch);
  }

  private static final cwv DEFLECT_BEHAVIOR = (projectile, entity, damageSource) -> {
    // Plays a sound at the entity, then hands the projectile to cwv.b's deflect.
    entity.ai().a(null, entity, azs.cG, entity.dp(), 1.0F, 1.0F);
    cwv.b.deflect(projectile, entity, damageSource);
  };

  @Override
  public cwv a(cwu projectile) {
    // Projectiles of type cat.u or cat.bL always get cwv.a. Any other type is deflected only when
    // this entity's own aq() matches bal.r.
    if (projectile.aq() == cat.u || (projectile.aq() == cat.bL)) {
      return cwv.a;
    } else {
      return this.aq().a(bal.r) ? DEFLECT_BEHAVIOR : cwv.a;
    }
  }

  @Override
  public azt dp() {
    return azt.HOSTILE;
  }

  @Override
  protected azr f_() {
    return azs.cO;
  }

  @Override
  protected azr e(byy damageSource) {
    return azs.cP;
  }

  @Override
  protected azr p() {
    return this.aL() ? azs.cI : azs.cJ;
  }

  public Optional<cbl> getAttackTarget() {
    return this.ej().c(cko.y).map(byy::d).filter((entity) -> {
      return entity instanceof cbl;
    }).map((entity) -> {
      return (cbl) entity;
    });
  }

  public boolean isNearHome(fkq vec3) {
    fkq home = this.dy().b();
    return vec3.a(home, 4.0, 10.0);
  }

  @Override
  protected void a(auo level) {
    // Brain ticking and the activity update are timed in separate profiler sections.
    // updateActivity runs after the brain tick, so it reads memories as that tick left them.
    buq profiler = bup.a();
    profiler.a("breezeBrain");
    this.ej().a(level, this);
    profiler.b("breezeActivityUpdate");
    BreezeAi.updateActivity(this);
    profiler.c();
    super.a(level);
  }

  @Override
  protected void ag() {
    super.ag();
    ahu.a((cbl) this);
    ahu.a(this);
  }

  @Override
  public boolean a(cat<?> entityType) {
    return entityType == cat.bW || entityType == cat.at;
  }

  @Override
  public int gh() {
    return 30;
  }

  @Override
  public int gj() {
    return 25;
  }

  public double getShootOriginY() {
    // Shoot height is dF() plus half of du(), plus a small fixed offset.
    return this.dF() + this.du() / 2.0F + 0.3F;
  }

  @Override
  public boolean a(auo level, byy damageSource) {
    // Damage whose d() is another Breeze yields true without consulting super.
    return damageSource.d() instanceof Breeze || super.a(level, damageSource);
  }

  @Override
  public double ds() {
    return this.cX();
  }

  private static final float LAND_DISTANCE = 3.0F;

  @Override
  public boolean a(double fallDistance, float multiplier, byy damageSource) {
    // Falls longer than LAND_DISTANCE play azs.cM before the normal fall
    // handling.
    if (fallDistance > LAND_DISTANCE) {
      this.a(azs.cM, 1.0F, 1.0F);
    }

    return super.a(fallDistance, multiplier, damageSource);
  }

  @Override
  protected cak.d bk() {
    return cak.d.EVENTS;
  }

  @Override
  @Nullable
  public cbl e() {
    return this.U();
  }
}
