/*
 * Defines the callbacks a socket user implements: open with a response context, incoming text or
 * byte messages, the closing and closed steps with their code and reason, and failure with its
 * throwable and a response context.
 */
package net.elvilio;

public abstract class WebSocketListener {
    public abstract void onOpen(WebSocket webSocket, HttpResponseContext httpResponseContext);

    public abstract void onMessage(WebSocket webSocket, String text);

    public abstract void onMessage(WebSocket webSocket, g00.m_2 bytes);

    public abstract void onClosing(WebSocket webSocket, int code, String reason);

    public abstract void onClosed(WebSocket webSocket, int code, String reason);

    public abstract void onFailure(WebSocket webSocket, Throwable throwable, HttpResponseContext httpResponseContext);
}
