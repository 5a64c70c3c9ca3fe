/*
 * Checks how soft-keyboard reports change UnityPlayer's input text and its record of the text at
 * close. A null text keeps the previous text. State 1 records the text when the keyboard closes.
 * clear=true empties the text instead of taking the new one.
 */
package com.unity3d.player;

import static org.junit.Assert.*;

import org.junit.Test;

public class UnityPlayerSoftInputTest {

    @Test
    public void keyboardReportReachesEngine() {
        UnityPlayer player = new UnityPlayer();
        player.softInputReport(false, "hello", 0);
        player.softInputReport(false, null, 0);
        assertEquals("hello", player.inputString);
        assertNull(player.closedWithInput);
        player.softInputReport(false, "bye", 1);
        assertEquals("bye", player.closedWithInput);
        player.softInputReport(true, "ignored", 1);
        assertEquals("", player.closedWithInput);
    }
}
