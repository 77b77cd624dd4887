// Stand-in for the game's mutable text, which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5250 implements class_2561 {
    private final Content content;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(Content content) {
        this.content = content;
    }

    public static class_5250 method_43477(Content content) {
        return new class_5250(content);
    }

    static String translate(String key, Object... args) {
        return key;
    }

    @Override
    public Content method_10851() {
        return content;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    // A style holds only a color, so the given style fills in only where this text has no color.
    public class_5250 method_27696(class_2583 style) {
        if (this.style.color() == null) {
            this.style = style;
        }
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }
}
