/*
 * Caches a function's result for each input in a concurrent map, so a repeated input reuses the
 * first value it produced.
 */
package io.norveto.common;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

/**
 * Remembers the wrapped function's result for each input.
 */
@RequiredArgsConstructor
public class MemoizingFunction<T, R> implements Function<T, R> {
    private final Function<T, R> function;
    private final ConcurrentHashMap<T, R> results = new ConcurrentHashMap<>();

    @Override
    public R apply(T input) {
        // A null result is not stored, so that input recomputes.
        return results.computeIfAbsent(input, function);
    }
}
