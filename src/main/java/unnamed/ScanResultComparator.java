package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/** Orders Wi-Fi scan results strongest signal first. */
public final class ScanResultComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((ScanResult) b).level, ((ScanResult) a).level);
    }
}
