// Stand-in for AppLovin SDK internal class com.applovin.impl.communicator.CommunicatorMessageImpl (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl.communicator;

/** A message between SDK parts. */
public class CommunicatorMessageImpl {
}
