package com.paradigm.botkit;

import android.content.Context;

/**
 * Stand-in for the customer-service chat SDK, which no registry serves: a hosted service that is
 * not rebuilt. It keeps the access key it is given.
 */
public final class BotKitClient {
    private static final BotKitClient instance = new BotKitClient();
    private String accessKey;

    public static BotKitClient getInstance() {
        return instance;
    }

    public void init(Context context, String accessKey) {
        this.accessKey = accessKey;
    }

}
