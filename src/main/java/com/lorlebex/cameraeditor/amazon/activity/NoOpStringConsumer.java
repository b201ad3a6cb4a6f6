/*
 * Singleton consumer that ignores the string it receives. The album picker's cancel callback uses
 * it, so cancelling does nothing.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import org.jetbrains.annotations.NotNull;

import unnamed.ValueConsumer;

final class NoOpStringConsumer implements ValueConsumer<String> {
    public static final NoOpStringConsumer instance = new NoOpStringConsumer();

    @Override
    public final void consume(@NotNull String value) {
    }
}
