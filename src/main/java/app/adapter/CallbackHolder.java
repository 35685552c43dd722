/*
 * Wraps a WindowCallbackWrapper as an ItemClickCallback and exposes it through the public final
 * host field.
 */
package app.adapter;

import widget.ItemClickCallback;

public final class CallbackHolder implements ItemClickCallback {
    public final WindowCallbackWrapper host;

    public CallbackHolder(WindowCallbackWrapper host) {
        this.host = host;
    }
}
