package app.adapter;

/** The window-callback host that CallbackHolder keeps. */
public class WindowCallbackWrapper {
}
