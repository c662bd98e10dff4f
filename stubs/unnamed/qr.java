/* Stand-in for the host game: default biome features and spawns; each helper records its own name on the builder. */
package unnamed;

import java.util.Arrays;

/**
 * Each helper only appends its own name and arguments as text to the builder's feature, carver or
 * spawn list, where the host game's helpers add real placed features, carvers and mob spawns to
 * the biome.
 */
public final class qr {
    private qr() { }
    private static void feature(dwc.a builder, Object... call) { builder.features.add(Arrays.toString(call)); }
    private static void spawn(dwn.a builder, Object... call) { builder.spawns.add(Arrays.toString(call)); }
    public static void a(dwc.a builder) { builder.carvers.add("qr.a"); }
    public static void as(dwc.a builder) { builder.carvers.add("qr.as"); }
    public static void a(dwc.a builder, boolean flag) { feature(builder, "qr.a", flag); }
    public static void b(dwc.a builder, boolean flag) { feature(builder, "qr.b", flag); }
    public static void a(dwn.a builder, boolean flag) { spawn(builder, "qr.a", flag); }
    public static void a(dwn.a builder, int a, int b, int c, int d, boolean flag) { spawn(builder, "qr.a", a, b, c, d, flag); }
    public static void a(dwn.a builder, int a, int b, int c) { spawn(builder, "qr.a", a, b, c); }
    public static void a(dwn.a builder, int a, int b) { spawn(builder, "qr.a", a, b); }
    public static void b(dwn.a builder, int level) { spawn(builder, "qr.b", level); }
    public static void A(dwc.a builder) { feature(builder, "qr.A"); }
    public static void B(dwc.a builder) { feature(builder, "qr.B"); }
    public static void C(dwc.a builder) { feature(builder, "qr.C"); }
    public static void D(dwc.a builder) { feature(builder, "qr.D"); }
    public static void E(dwc.a builder) { feature(builder, "qr.E"); }
    public static void F(dwc.a builder) { feature(builder, "qr.F"); }
    public static void G(dwc.a builder) { feature(builder, "qr.G"); }
    public static void H(dwc.a builder) { feature(builder, "qr.H"); }
    public static void I(dwc.a builder) { feature(builder, "qr.I"); }
    public static void J(dwc.a builder) { feature(builder, "qr.J"); }
    public static void K(dwc.a builder) { feature(builder, "qr.K"); }
    public static void L(dwc.a builder) { feature(builder, "qr.L"); }
    public static void M(dwc.a builder) { feature(builder, "qr.M"); }
    public static void N(dwc.a builder) { feature(builder, "qr.N"); }
    public static void O(dwc.a builder) { feature(builder, "qr.O"); }
    public static void P(dwc.a builder) { feature(builder, "qr.P"); }
    public static void Q(dwc.a builder) { feature(builder, "qr.Q"); }
    public static void R(dwc.a builder) { feature(builder, "qr.R"); }
    public static void S(dwc.a builder) { feature(builder, "qr.S"); }
    public static void T(dwc.a builder) { feature(builder, "qr.T"); }
    public static void U(dwc.a builder) { feature(builder, "qr.U"); }
    public static void V(dwc.a builder) { feature(builder, "qr.V"); }
    public static void W(dwc.a builder) { feature(builder, "qr.W"); }
    public static void X(dwc.a builder) { feature(builder, "qr.X"); }
    public static void Y(dwc.a builder) { feature(builder, "qr.Y"); }
    public static void Z(dwc.a builder) { feature(builder, "qr.Z"); }
    public static void aa(dwc.a builder) { feature(builder, "qr.aa"); }
    public static void ab(dwc.a builder) { feature(builder, "qr.ab"); }
    public static void ac(dwc.a builder) { feature(builder, "qr.ac"); }
    public static void ad(dwc.a builder) { feature(builder, "qr.ad"); }
    public static void ae(dwc.a builder) { feature(builder, "qr.ae"); }
    public static void af(dwc.a builder) { feature(builder, "qr.af"); }
    public static void ag(dwc.a builder) { feature(builder, "qr.ag"); }
    public static void ah(dwc.a builder) { feature(builder, "qr.ah"); }
    public static void ai(dwc.a builder) { feature(builder, "qr.ai"); }
    public static void aj(dwc.a builder) { feature(builder, "qr.aj"); }
    public static void ak(dwc.a builder) { feature(builder, "qr.ak"); }
    public static void al(dwc.a builder) { feature(builder, "qr.al"); }
    public static void am(dwc.a builder) { feature(builder, "qr.am"); }
    public static void an(dwc.a builder) { feature(builder, "qr.an"); }
    public static void ao(dwc.a builder) { feature(builder, "qr.ao"); }
    public static void ap(dwc.a builder) { feature(builder, "qr.ap"); }
    public static void aq(dwc.a builder) { feature(builder, "qr.aq"); }
    public static void ar(dwc.a builder) { feature(builder, "qr.ar"); }
    public static void at(dwc.a builder) { feature(builder, "qr.at"); }
    public static void au(dwc.a builder) { feature(builder, "qr.au"); }
    public static void av(dwc.a builder) { feature(builder, "qr.av"); }
    public static void aw(dwc.a builder) { feature(builder, "qr.aw"); }
    public static void az(dwc.a builder) { feature(builder, "qr.az"); }
    public static void b(dwc.a builder) { feature(builder, "qr.b"); }
    public static void c(dwc.a builder) { feature(builder, "qr.c"); }
    public static void d(dwc.a builder) { feature(builder, "qr.d"); }
    public static void e(dwc.a builder) { feature(builder, "qr.e"); }
    public static void f(dwc.a builder) { feature(builder, "qr.f"); }
    public static void g(dwc.a builder) { feature(builder, "qr.g"); }
    public static void h(dwc.a builder) { feature(builder, "qr.h"); }
    public static void i(dwc.a builder) { feature(builder, "qr.i"); }
    public static void j(dwc.a builder) { feature(builder, "qr.j"); }
    public static void k(dwc.a builder) { feature(builder, "qr.k"); }
    public static void l(dwc.a builder) { feature(builder, "qr.l"); }
    public static void m(dwc.a builder) { feature(builder, "qr.m"); }
    public static void n(dwc.a builder) { feature(builder, "qr.n"); }
    public static void o(dwc.a builder) { feature(builder, "qr.o"); }
    public static void p(dwc.a builder) { feature(builder, "qr.p"); }
    public static void q(dwc.a builder) { feature(builder, "qr.q"); }
    public static void r(dwc.a builder) { feature(builder, "qr.r"); }
    public static void s(dwc.a builder) { feature(builder, "qr.s"); }
    public static void t(dwc.a builder) { feature(builder, "qr.t"); }
    public static void u(dwc.a builder) { feature(builder, "qr.u"); }
    public static void v(dwc.a builder) { feature(builder, "qr.v"); }
    public static void w(dwc.a builder) { feature(builder, "qr.w"); }
    public static void x(dwc.a builder) { feature(builder, "qr.x"); }
    public static void y(dwc.a builder) { feature(builder, "qr.y"); }
    public static void z(dwc.a builder) { feature(builder, "qr.z"); }
    public static void a(dwn.a builder) { spawn(builder, "qr.a"); }
    public static void b(dwn.a builder) { spawn(builder, "qr.b"); }
    public static void c(dwn.a builder) { spawn(builder, "qr.c"); }
    public static void d(dwn.a builder) { spawn(builder, "qr.d"); }
    public static void e(dwn.a builder) { spawn(builder, "qr.e"); }
    public static void f(dwn.a builder) { spawn(builder, "qr.f"); }
    public static void g(dwn.a builder) { spawn(builder, "qr.g"); }
    public static void h(dwn.a builder) { spawn(builder, "qr.h"); }
    public static void i(dwn.a builder) { spawn(builder, "qr.i"); }
}
