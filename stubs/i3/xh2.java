// Stand-in for the ads SDK's holder of its client (shrunk name).
package i3;

public class xh2 {
    public static final xh2 j = new xh2();
    public final qh2 b = new qh2();
}
