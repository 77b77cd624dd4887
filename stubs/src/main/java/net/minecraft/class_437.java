// Stand-in for the game's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    // No glyphs are drawn, so there is no text renderer.
    protected final Object field_22793 = null;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25419() {
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // As in the game, the base render draws the background first.
        method_25420(context, mouseX, mouseY, delta);
        for (int i = 0; i < buttons.size(); i++) {
            System.out.println("  [" + i + "] " + buttons.get(i).message().getString());
        }
    }

    public List<class_4185> buttons() {
        return buttons;
    }
}
