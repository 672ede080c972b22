/*
 * Four Wi-Fi security kinds: none, PSK, EAP and OTHER.
 */
package unnamed;

public enum WifiSecurity { NONE, PSK, EAP, OTHER }
