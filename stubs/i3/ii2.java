// Stand-in for the ads SDK's native ad loader builder (shrunk name): it keeps what it is given.
package i3;

import android.os.RemoteException;

public class ii2 {
    public z4_2 listener;
    public e2_2 options;
    public yg2 adListener;

    public void n2(z4_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void L3(e2_2 options) throws RemoteException {
        this.options = options;
    }

    public void z6(yg2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public ii2 a2() throws RemoteException {
        return this;
    }
}
