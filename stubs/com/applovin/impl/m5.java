// Stand-in for AppLovin SDK internal class com.applovin.impl.m5 (obfuscated name): only the members the app's merged classes call.
package com.applovin.impl;

/** An internal value handed between the SDK's callbacks; the stand-in SDK never creates one. */
public class m5 {
}
