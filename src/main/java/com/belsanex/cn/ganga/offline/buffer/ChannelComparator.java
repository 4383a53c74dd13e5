/*
 * Sorts ChannelEntry objects by their code; Integer.compare avoids the overflow a subtraction
 * could give for codes far apart.
 */
package com.belsanex.cn.ganga.offline.buffer;

import com.belsanex.cn.ganga.offline.channel.ChannelEntry;

import java.util.Comparator;

// Orders channel entries by code, ascending.
final class ChannelComparator implements Comparator {
    ChannelComparator(ChannelResolver owner) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((ChannelEntry) first).code, ((ChannelEntry) second).code);
    }
}
