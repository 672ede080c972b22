package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

/** One Wi-Fi network seen in a scan, sent with a current-place request; connected if it is the network in use. */
public final class WifiScan {
    public final String bssid;
    public final int level;
    public final int frequency;
    public final boolean connected;

    public WifiScan(WifiInfo connectionInfo, ScanResult scan) {
        this.bssid = scan.BSSID;
        this.level = scan.level;
        this.frequency = scan.frequency;
        this.connected = connectionInfo != null && scan.BSSID != null && scan.BSSID.equals(connectionInfo.getBSSID());
    }
}
