package com.belsanex.cn.ganga.offline;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.buffer.ChannelConstants;
import com.belsanex.cn.ganga.offline.buffer.ChannelResolver;
import com.belsanex.cn.ganga.offline.channel.ChannelEntry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTelephonyManager;

// With several channels, the first (by code) serving the operator of the ready SIM wins; else the first by code.
@RunWith(RobolectricTestRunner.class)
public class ChannelResolverTest {

    /**
     * Builds a fresh resolver through its private constructor after setting the SIM state and
     * subscriber id on the shadow telephony service. Each call starts from its own resolver.
     */
    private static String channelFor(int simState, String imsi) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = Shadows.shadowOf(context.getSystemService(TelephonyManager.class));
        telephony.setSimState(simState);
        telephony.setSubscriberId(imsi);
        Constructor<ChannelResolver> constructor = ChannelResolver.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        ChannelResolver resolver = constructor.newInstance();
        List<ChannelEntry> channels = new ArrayList<>();
        // Codes 3, 2, 5, 4 are out of list order, so the choice must go by code, not by position.
        // mobile2 serves two operators.
        channels.add(entry("telecom", 3, ChannelConstants.OPERATOR_TELECOM));
        channels.add(entry("mobile", 2, ChannelConstants.OPERATOR_MOBILE));
        channels.add(entry("unicom", 5, ChannelConstants.OPERATOR_UNICOM));
        channels.add(entry("mobile2", 4, ChannelConstants.OPERATOR_MOBILE | ChannelConstants.OPERATOR_UNICOM));
        resolver.channels = channels;
        return resolver.getChannel(context);
    }

    private static ChannelEntry entry(String className, int code, int operatorMask) {
        ChannelEntry entry = new ChannelEntry();
        entry.className = className;
        entry.code = code;
        entry.operatorMask = operatorMask;
        return entry;
    }

    @Test
    public void picksTheChannelOfTheReadySimOperator() throws Exception {
        // By the rule above, a SIM served only by mobile2 and unicom gets mobile2, since code 4
        // comes before 5. An absent SIM falls back to mobile, the lowest code (2).
        assertEquals("mobile", channelFor(TelephonyManager.SIM_STATE_READY, "460071234567890"));
        assertEquals("mobile2", channelFor(TelephonyManager.SIM_STATE_READY, "460011234567890"));
        assertEquals("telecom", channelFor(TelephonyManager.SIM_STATE_READY, "460031234567890"));
        assertEquals("mobile", channelFor(TelephonyManager.SIM_STATE_ABSENT, "460031234567890"));
    }
}
