/*
 * Kinds of ad unit; the tests expect Null to be unsupported.
 */
package com.games.gp.sdks.ad.models;

public enum PushType {
    AD, Video, NativeAD, Null
}
