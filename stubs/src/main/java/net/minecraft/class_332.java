// Stand-in for the game's draw context: it prints to the console.
package net.minecraft;

public final class class_332 {
    public void method_27534(Object textRenderer, class_2561 text, int centerX, int y, int color) {
        class_5251 own = text.method_10866().color();
        System.out.println("  " + text.getString() + "  " + class_5251.method_27717(color) + (own == null ? "" : ", style " + own));
    }
}
