package com.belsanex.cn.ganga.offline.mm.stub;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel configuration filled by ConfigLoader.parseConfig. payPoints holds PayPoint entries in
 * file order.
 */
public final class ConfigData {

    public String appId;
    public String appKey;
    protected int payType;
    public List payPoints = new ArrayList();

}
