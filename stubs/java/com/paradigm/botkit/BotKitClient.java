package com.paradigm.botkit;

import android.content.Context;

/**
 * Stand-in for the customer-service chat SDK, which no registry serves: a hosted service that is
 * not rebuilt, so there is nothing for init to connect to.
 */
public final class BotKitClient {
    private static final BotKitClient instance = new BotKitClient();

    public static BotKitClient getInstance() {
        return instance;
    }

    public void init(Context context, String accessKey) {
    }
}
