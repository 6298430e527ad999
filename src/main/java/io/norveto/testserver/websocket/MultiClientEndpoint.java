/*
 * Sends each websocket session's open, close and error events to the endpoint that one shared
 * function returns for that session.
 */
package io.norveto.testserver.websocket;

import io.norveto.common.MemoizingFunction;

import jakarta.websocket.CloseReason;
import jakarta.websocket.Endpoint;
import jakarta.websocket.EndpointConfig;
import jakarta.websocket.Session;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * Delegates each websocket event to the endpoint memoized for its session.
 */
@Slf4j
@RequiredArgsConstructor
public class MultiClientEndpoint extends Endpoint {
    private final MemoizingFunction<Session, Endpoint> endpointSupplier;

    @Override
    public void onOpen(Session session, EndpointConfig config) {
        // Copies the config's user properties into the session before delegating, so the delegate
        // can read them from the session; keys already in the session are overwritten.
        session.getUserProperties().putAll(config.getUserProperties());
        endpointSupplier.apply(session).onOpen(session, config);
    }

    @Override
    public void onClose(Session session, CloseReason closeReason) {
        // Close and error reach the endpoint opened above only if the function returns the same
        // one for the same session.
        endpointSupplier.apply(session).onClose(session, closeReason);
    }

    @Override
    public void onError(Session session, Throwable thr) {
        endpointSupplier.apply(session).onError(session, thr);
    }

}
