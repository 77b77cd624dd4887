// Stand-in for the game's button.
package net.minecraft;

import java.util.function.Consumer;

public final class class_4185 {
    private class_2561 message;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(new class_4185(message, onPress));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 message() {
        return message;
    }

    public void press() {
        onPress.accept(this);
    }

    public record Builder(class_4185 button) {
        // The console client has no layout, so the bounds are not kept.
        public Builder method_46434(int x, int y, int width, int height) {
            return this;
        }

        /**
         * Every build returns the same button, where the game's builder makes a new one each call.
         */
        public class_4185 method_46431() {
            return button;
        }
    }
}
