/* Replaces the album library: the picker's title and colours, built by itself. */
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public final class Widget {
    public String title;
    public int statusBarColor, toolbarColor, navigationBarColor;
    public int[] mediaCheck, bucketCheck;
    public ButtonStyle buttonStyle;

    public static Widget a(Context context) {
        return new Widget();
    }

    public Widget a(String title) {
        this.title = title;
        return this;
    }

    public Widget a(int color) {
        statusBarColor = color;
        return this;
    }

    public Widget b(int color) {
        toolbarColor = color;
        return this;
    }

    public Widget c(int color) {
        navigationBarColor = color;
        return this;
    }

    public Widget a(int normal, int checked) {
        mediaCheck = new int[] {normal, checked};
        return this;
    }

    public Widget b(int normal, int checked) {
        bucketCheck = new int[] {normal, checked};
        return this;
    }

    public Widget a(ButtonStyle style) {
        buttonStyle = style;
        return this;
    }

    public Widget a() {
        return this;
    }

    public static final class ButtonStyle {
        public int[] colors;

        public static ButtonStyle b(Context context) {
            return new ButtonStyle();
        }

        public ButtonStyle a(int normal, int highlight) {
            colors = new int[] {normal, highlight};
            return this;
        }

        public ButtonStyle a() {
            return this;
        }
    }
}
