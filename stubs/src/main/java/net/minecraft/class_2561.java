// Stand-in for the game's text: a content, a style and sibling texts.
package net.minecraft;

import java.util.List;
import java.util.stream.Collectors;

public interface class_2561 {
    static class_5250 method_43473() {
        return class_5250.method_43477(() -> "");
    }

    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    // The key is looked up each time the string is read, so the arguments show their current text.
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.method_43477(() -> class_5250.translate(key, args));
    }

    Content method_10851();

    class_2583 method_10866();

    List<class_2561> method_10855();

    default String getString() {
        return method_10851().string() + method_10855().stream().map(class_2561::getString).collect(Collectors.joining());
    }

    interface Content {
        String string();
    }
}
