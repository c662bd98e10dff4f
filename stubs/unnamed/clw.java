/* Stand-in for the host game: a sensor type. */
package unnamed;

public class clw<S extends clv<?>> {
    public static final clw<clv<cbl>> c = new clw<>();
    public static final clw<clv<cbl>> f = new clw<>();
    public static final clw<clv<cbl>> d = new clw<>();
    public static final clw<clv<cbl>> A = new clw<>();
    public static final clw<clv<cbl>> B = new clw<>();
}
