// Stand-in for the ads SDK's adapter creator under its shrunk name.
package i3;

public class ta {
}
