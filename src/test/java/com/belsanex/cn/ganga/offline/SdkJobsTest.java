package com.belsanex.cn.ganga.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belsanex.cn.ganga.offline.buffer.ByteReader;
import com.belsanex.cn.ganga.offline.buffer.DeviceInfo;
import com.belsanex.cn.ganga.offline.channel.ActivityActions;
import com.belsanex.cn.ganga.offline.channel.UnityPayCallback;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.mm.stub.InitState;
import com.chinaMobile.MobileAgent;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The SDK's jobs through ActivityActions / UnityPayCallback on a plain Activity, billing stand-in behind.
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private Activity activity;
    private final List<String> results = new ArrayList<>();

    /**
     * Records each callback as "<kind> <result>" in arrival order, so tests assert both which
     * callbacks came and their order.
     */
    private final SFIPayResultListener listener = new SFIPayResultListener() {
        @Override public void onSuccess(String r) { results.add("success " + r); }
        @Override public void onFailed(String r) { results.add("failed " + r); }
        @Override public void onCanceled(String r) { results.add("canceled " + r); }
    };

    @Before
    public void setUp() {
        // Setup order: the activity, then DeviceInfo, then ActivityActions. The idle call runs
        // whatever init posted to the main looper before any test starts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfo.init(activity);
        ActivityActions.init(activity, true);
        idle();
    }

    @After
    public void tearDown() {
        // Paid is static in Purchase; resetting it keeps one test's payment from reaching the next
        // test.
        Purchase.setPaid(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // {payPointId, fee, result} of the last record in ph.up
    private static int[] lastOrderRecord() throws Exception {
        // Layout as read here: an int header, 4 skipped bytes, then records. Each record is a type
        // int (always 70), a length int and that many bytes.
        byte[] file = Files.readAllBytes(new File(DeviceInfo.getStorageDir(), "ph.up").toPath());
        ByteReader reader = new ByteReader(file);
        assertEquals(0x75706D63, reader.readI32());
        reader.skip(4);
        int[] last = null;
        while (reader.remain() > 0) {
            assertEquals(70, reader.readI32());
            // The record reader reads a window of the given length. The outer reader skips that
            // same length, so the loop lands on the next record.
            ByteReader record = new ByteReader(reader, reader.readI32());
            reader.skip(record.remain());
            // A record holds a long, the pay point, an int, a string with a 2-byte length, then
            // the fee and a 16-bit result. Only the last record is returned.
            record.readI64();
            int payPoint = record.readI32();
            record.readI32();
            record.readUTF8AsStringWithLength(2);
            last = new int[]{payPoint, record.readI32(), record.readU16()};
        }
        return last;
    }

    @Test
    public void initPauseResumeAndMusic() {
        assertTrue(InitState.isInitialized());
        MobileAgent.calls.clear();
        ActivityActions.pause(activity);
        ActivityActions.resume(activity);
        idle();
        assertEquals(Arrays.asList("onPause", "onResume"), MobileAgent.calls);
        assertTrue(ActivityActions.isMusicOn(activity));
    }

    @Test
    public void payAnswersUnpaidThenPaidAndLogsTheOrder() throws Exception {
        ActivityActions.pay(activity, "1", listener);
        // The second call gets no callback at all: exactly one result follows both calls.
        ActivityActions.pay(activity, "2", listener); // dropped: the first is still running
        idle();
        assertEquals(Arrays.asList("failed FAILED"), results);
        // The unpaid order is logged as pay point 1, fee 500, result 0xFFFF; the paid one below is
        // pay point 3, fee 2000, result 0.
        assertTrue(Arrays.equals(new int[]{1, 500, 0xFFFF}, lastOrderRecord()));

        Purchase.setPaid(true);
        ActivityActions.pay(activity, "3", listener);
        idle();
        assertEquals(Arrays.asList("failed FAILED", "success SUCCESS"), results);
        assertTrue(Arrays.equals(new int[]{3, 2000, 0}, lastOrderRecord()));
    }

    @Test
    public void rechargeIsNotSupportedAndExitIsAllowed() {
        // recharge answers "failed no support" through the listener, and exit reports true once.
        // Both are asserted after one idle.
        ActivityActions.recharge(activity, "", 6, "coins", "", listener);
        final List<Boolean> exits = new ArrayList<>();
        ActivityActions.exit(activity, exits::add);
        idle();
        assertEquals(Arrays.asList("failed no support"), results);
        assertEquals(Arrays.asList(true), exits);
    }

    @Test
    public void unityPayAnswersUnityWithTheResult() throws Exception {
        UnityPlayer.messages.clear();
        UnityPayCallback.getInstance().pay(activity, "4", "Shop", "OnPay");
        idle();
        assertEquals(1, UnityPlayer.messages.size());
        String[] message = UnityPlayer.messages.get(0);
        assertEquals("Shop", message[0]);
        assertEquals("OnPay", message[1]);
        JSONObject json = new JSONObject(message[2]);
        // Unity gets the object name, the method and a JSON body. Result "1" with customParams
        // FAILED is the unpaid answer.
        assertEquals("1", json.getString("result"));
        assertEquals("FAILED", json.getString("customParams"));
    }
}
