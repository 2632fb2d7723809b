// Stand-in for the ads SDK's client (shrunk name).
package i3;

public class qh2 {
}
