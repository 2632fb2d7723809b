// Stand-in for a library null check (shrunk name).
package c;

public class k_2 {
    public static class i_2 {
        public static void q(Object object, String message) {
            if (object == null) {
                throw new NullPointerException(message);
            }
        }
    }
}
