/* Stand-in for the Thee channel SDK, not rebuilt. */
package com.thee.operate.api;

import android.app.Activity;

public class TheeOptions {

    String gameId;

    public static class Builder {

        private final TheeOptions options = new TheeOptions();

        public Builder(Activity activity) {
        }

        public Builder setGameId(String gameId) {
            options.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public TheeOptions build() {
            return options;
        }
    }
}
