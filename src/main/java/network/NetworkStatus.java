/*
 * Reports whether a network is available and gives the connection type as an integer.
 */
package network;

public interface NetworkStatus {
    public boolean isAvailable();
    public int getConnectionType();
}
