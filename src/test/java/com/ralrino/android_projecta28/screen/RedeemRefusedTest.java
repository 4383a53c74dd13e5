package com.ralrino.android_projecta28.screen;

import static org.junit.Assert.assertEquals;

import com.ralrino.android_projecta28.data.GameProgress;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** Redeem code: what is refused or fails pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class RedeemRefusedTest extends RedeemPlay {
    @Test
    public void emptyOrIllegalCodeSendsNothingAndServerDownFails() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port.
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        probe.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Every request is counted and answered 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        probe.start();
        // Replaces the URL set in start(); the server from start() is still stopped in stop().
        System.setProperty("gamecenter.url", "http://127.0.0.1:" + probe.getAddress().getPort());
        int coins = GameProgress.getCoinCount();
        // An empty code brings the input dialog back.
        assertEquals("请输入兑换码(限字母或数字)", title(redeem("")));
        assertEquals("含有非法字符", title(redeem("A28GIFT!")));
        player.play(1);
        // Neither the empty nor the illegal code reached the server.
        assertEquals(0, requests.get());
        probe.stop(0);
        // With the probe stopped, the request cannot connect and the game reports 兑换失败.
        assertEquals("信息：兑换失败", title(redeem("A28GIFT")));
        assertEquals(coins, GameProgress.getCoinCount());
    }
}
