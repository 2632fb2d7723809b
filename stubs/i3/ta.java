// Stand-in for the ads SDK's adapter creator (shrunk name).
package i3;

public class ta {
}
