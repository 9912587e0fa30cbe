/*
 * Lists network kinds, each with a fixed integer code: WIFI is 1, G4 is 2, G3 is 3, G2 is 4 and
 * UNKNOWN is 5.
 */
package network;

public enum ConnectivityType {
    WIFI(1),
    G4(2),
    G3(3),
    G2(4),
    UNKNOWN(5);

    private final int connectivityType;

    private ConnectivityType(int connectivityType) {
        this.connectivityType = connectivityType;
    }

    public final int getConnectivityType() {
        return this.connectivityType;
    }
}
