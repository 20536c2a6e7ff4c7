/*
 * Describes one ad unit; callers set both public fields directly.
 */
package com.games.gp.sdks.ad.models;

/**
 * 一个广告位：编号与类型
 */
public class PushItem {
    public String mUnitId;
    public PushType mUnitType;
}
