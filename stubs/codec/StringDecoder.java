// Stand-in for the app's hidden-address decoder: it decodes nothing and gives the address of the
// encoded name on the local app-list server (system property applist.server).
package codec;

public class StringDecoder {
    public static String decode(String s) {
        return System.getProperty("applist.server", "http://127.0.0.1:8089") + "/" + s;
    }
}
