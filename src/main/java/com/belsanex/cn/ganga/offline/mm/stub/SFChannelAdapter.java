package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFIAdapterFactory;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

/**
 * Creates this channel's adapters once per factory instance and reuses them afterward.
 */
public class SFChannelAdapter implements SFIAdapterFactory {
    /**
     * Raw bytes of the identifier string passed to pl in getId.
     */
    private static final byte[] id = new byte[]{123, 48, 70, 49, 48, 53, 50, 52, 48, 45, 69, 69, 53, 48, 48, 51, 53, 68, 125};

    private MMPayAdapter payAdapterCMCCMM;
    private MMBasicAdapter basicAdapterCMCCMM;
    private MMLogoAdapter logoAdapterCMCCMM;

    @Override
    public MMBasicAdapter createBasicAdapter(Context context, String channel) {
        try {
            if (basicAdapterCMCCMM == null) {
                basicAdapterCMCCMM = new MMBasicAdapter();
            }
            return basicAdapterCMCCMM;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return null;
    }

    @Override
    public SFPayAdapter createPayAdapter(Context context, String channel) {
        try {
            if (payAdapterCMCCMM == null) {
                payAdapterCMCCMM = new MMPayAdapter();
            }
            return payAdapterCMCCMM;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return null;
    }

    @Override
    public SFILogoAdapter createLogoAdapter(Context context, String channel) {
        try {
            if (logoAdapterCMCCMM == null) {
                logoAdapterCMCCMM = new MMLogoAdapter();
            }
            return logoAdapterCMCCMM;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return null;
    }

    @Override
    public long getId() {
        // Rebuilds the string from the bytes on every call, using the platform default charset.
        return (SFUtilsInterface.pl(new String(id)));
    }

    @Override
    public int getType() {
        // Fixed type value 1.
        return 1;
    }
}
