/* Stand-in for the host game: a sensor type, with the sensor that it gives each brain. */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

public class clw<S extends clv<?>> {
    /** Nearest living entities within 16 blocks, nearest first (cko.o). */
    public static final clw<clv<cbl>> c = new clw<>(new clv<>((level, e) -> e.ej().a(cko.o,
        level.a(cbl.class, fkl.a(e.pos).c(16, 16, 16), other -> other != e).stream().sorted(Comparator.comparingDouble(e::f)).toList())));
    /** The players among them (cko.F). */
    public static final clw<clv<cbl>> f = new clw<>(new clv<>((level, e) -> e.ej().a(cko.F,
        e.ej().c(cko.o).orElse(List.of()).stream().filter(cvz.class::isInstance).toList())));
    /** The living entity behind the remembered damage (cko.y), while it is remembered (cko.h). */
    public static final clw<clv<cbl>> d = new clw<>(new clv<>((level, e) -> put(e, cko.h,
        e.ej().c(cko.y).map(byy::d).filter(cbl.class::isInstance).map(cbl.class::cast))));
    /** The sniffer's tempting player: the nearest holding its food, unless tempting cools down (cko.Q) (cko.P). */
    public static final clw<clv<cbl>> A = new clw<>(new clv<>((level, e) -> put(e, cko.P, e.ej().a(cko.Q) ? Optional.empty()
        : players(e).filter(p -> p.equipment.values().stream().anyMatch(SnifferBrain.hasSnifferFoodPredicate())).findFirst())));
    /** The breeze's nearest attackable player: within its follow range and in sight (cko.C). */
    public static final clw<clv<cbl>> B = new clw<>(new clv<>((level, e) -> put(e, cko.C,
        players(e).filter(p -> e.a(p, e.i(ccr.n)) && new cey(e).a(p)).findFirst())));

    private final S sensor;
    public clw(S sensor) { this.sensor = sensor; }
    public S a() { return this.sensor; }

    private static java.util.stream.Stream<cbl> players(cbl e) { return e.ej().c(cko.F).orElse(List.of()).stream(); }
    private static <U> void put(cbl e, cko<U> key, Optional<? extends U> value) {
        value.ifPresentOrElse(v -> e.ej().a(key, v), () -> e.ej().b(key));
    }
}
