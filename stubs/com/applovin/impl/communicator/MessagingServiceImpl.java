// Stand-in for AppLovin SDK internal class com.applovin.impl.communicator.MessagingServiceImpl (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.communicator;

/** Delivers SDK-internal messages; the stand-in SDK has no subscribers to deliver to. */
public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
