/*
 * Result of one BHttpUtil post: the body text, or the IOException.
 */
package com.brareto.channel_base.http;

import java.io.IOException;

public interface BCallback {

    void onFailure(IOException e);

    void onResponse(String response);
}
