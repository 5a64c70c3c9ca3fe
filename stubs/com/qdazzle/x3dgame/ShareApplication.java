package com.qdazzle.x3dgame;

import android.app.Application;

/* Stand-in for the game's Application base class. */
public class ShareApplication extends Application {
}
