// Stand-in for Minecraft's CustomPayload: a packet with an id, and the codec made from its write and read.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    static <B extends class_2540, T extends class_8710> class_9139<B, T> method_56484(BiConsumer<T, B> encoder, Function<B, T> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, T value) {
                encoder.accept(value, buf);
            }

            @Override
            public T decode(B buf) {
                return decoder.apply(buf);
            }
        };
    }

    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
