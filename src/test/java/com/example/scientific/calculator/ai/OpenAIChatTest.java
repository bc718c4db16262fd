/*
 * Checks OpenAIChat.sendImageMessage against two endpoints set through the stub.server.url system
 * property. The first is a LocalServer, whose reply must echo the prompt and name an image of more
 * than zero bytes. The second is a loopback socket that never answers, which must produce the
 * timeout reply. Replies are caught in a one-slot array, and the property is cleared after each
 * test.
 */
package com.example.scientific.calculator.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import localserver.LocalServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenAIChatTest {
    private final Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    /**
     * A one-element array lets the lambda store the reply, because a Java lambda cannot assign a
     * local variable.
     */
    private final String[] reply = new String[1];

    @After
    public void clear() {
        System.clearProperty("stub.server.url");
    }

    @Test
    public void repliesWithTheAnswerText() throws Exception {
        LocalServer server = LocalServer.start(0);
        try {
            System.setProperty("stub.server.url", server.baseUrl());
            // The callback returns Unit.INSTANCE because it is a Kotlin function type. reply[0] is
            // read only after sendImageMessage has returned, so the reply must have arrived by
            // then.
            new OpenAIChat().sendImageMessage("Solve 2x = 4", bitmap, text -> { reply[0] = text; return kotlin.Unit.INSTANCE; });
        } finally {
            server.stop();
        }
        assertTrue(reply[0], reply[0].startsWith("Local stand-in, no AI here. Prompt: \"Solve 2x = 4\"; image: "));
        assertTrue(reply[0], !reply[0].endsWith("image: 0 bytes."));
    }

    @Test(timeout = 10_000)
    public void silentServerGivesTimeoutReply() throws Exception {
        // Accepts the connection and never answers
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("stub.server.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            // Built with 500 instead of the default, the call has to give up and report the
            // timeout well inside the test's 10 000 ms limit.
            new OpenAIChat(500).sendImageMessage("x", bitmap, text -> { reply[0] = text; return kotlin.Unit.INSTANCE; });
        }
        assertEquals("Error: timeout", reply[0]);
    }
}
