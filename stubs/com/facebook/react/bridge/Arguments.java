/*
 * Stand-in for React Native's com.facebook.react.bridge.Arguments. The real bridge keeps its maps in
 * native code built for devices only, so it cannot run on this JVM; this one makes plain Java maps.
 */
package com.facebook.react.bridge;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableMap();
    }
}
