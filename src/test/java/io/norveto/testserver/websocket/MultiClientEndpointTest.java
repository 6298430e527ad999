/*
 * Verifies that open and close events for two sessions reach separate endpoints, one per session.
 */
package io.norveto.testserver.websocket;

import static org.mockito.Mockito.*;

import io.norveto.common.MemoizingFunction;

import jakarta.websocket.*;

import java.util.List;

import org.junit.Test;

/**
 * Checks that each session gets an endpoint of its own.
 */
public class MultiClientEndpointTest {
    @Test
    public void givesEachSessionItsOwnEndpoint() {
        Endpoint first = mock(), second = mock();
        var next = List.of(first, second).iterator();
        // Memoizing draws a new mock only the first time a session is seen, so session a gets
        // first and session b gets second.
        var endpoint = new MultiClientEndpoint(new MemoizingFunction<>(session -> next.next()));
        Session a = mock(), b = mock();
        EndpointConfig config = mock();
        endpoint.onOpen(a, config);
        endpoint.onOpen(b, config);
        endpoint.onClose(a, null);
        verify(second).onOpen(b, config);
        verify(first).onClose(a, null);
    }
}
