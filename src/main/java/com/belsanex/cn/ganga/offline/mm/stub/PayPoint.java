package com.belsanex.cn.ganga.offline.mm.stub;

/**
 * One configured purchase item parsed from the config resource. Its fee is unitPrice × count.
 */
public final class PayPoint {
    public int id;
    public int count;
    public int unitPrice;
    public String code;
    public int flag;
}
