package com.unity3d.player;

final class UnityPlayer$10
    extends UnityPlayer.c
{
    
    final boolean clearInput;
    final String inputString;
    final int state;
    final UnityPlayer unityPlayer;
    
    UnityPlayer$10(UnityPlayer player, boolean clear, String text, int state)
    {
    	// UnityPlayer.c is an inner class, so its constructor needs the enclosing player
    	player.super();
    	unityPlayer = player;
    	clearInput = clear;
    	inputString = text;
    	this.state = state;
    }
    
    public final void a()
    {
        // When clearInput is true, inputString is ignored; with clearInput false, a null string
        // sends nothing to native code.
        if (clearInput)
        {
        	unityPlayer.clearInput();
        } else
        if (inputString != null)
        {
        	unityPlayer.nativeSetInputString(inputString);
        }
        // This runs after any clear or string update, and only when state is exactly 1.
        if (state == 1)
        {
        	unityPlayer.nativeSoftInputClosed();
        }
    }
}
