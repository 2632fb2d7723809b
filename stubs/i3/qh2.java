// Stand-in for the ads SDK's client under its shrunk name.
package i3;

public class qh2 {
}
