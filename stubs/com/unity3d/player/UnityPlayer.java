/* Stand-in for the Unity engine's player, not rebuilt: keeps what its native methods would hand on. */
package com.unity3d.player;

public class UnityPlayer {

    String inputString = "";
    /** The input text when the keyboard's close was reported. */
    String closedWithInput;

    /** The engine's part: runs the soft keyboard's report. */
    public void softInputReport(boolean clear, String text, int state) {
        new UnityPlayer$10(this, clear, text, state).a();
    }

    void clearInput() {
        inputString = "";
    }

    void nativeSetInputString(String s) {
        inputString = s;
    }

    void nativeSoftInputClosed() {
        closedWithInput = inputString;
    }

    abstract class c {
        public abstract void a();
    }
}
