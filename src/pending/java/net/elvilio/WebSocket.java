/*
 * Declares sending text or bytes over a socket, and closing it with a code and reason.
 */
package net.elvilio;

public interface WebSocket {
    boolean send(String text);

    boolean send(g00.m_2 bytes);

    boolean close(int code, String reason);
}
