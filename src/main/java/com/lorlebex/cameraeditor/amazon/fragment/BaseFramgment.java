/*
 * Keeps a public visible flag that is set true after the inherited a() runs and false after b()
 * runs.
 */
package com.lorlebex.cameraeditor.amazon.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFramgment extends SupportFragment {
    public boolean visible = false;

    @Override
    public void a() {
        super.a();
        visible = true;
    }

    @Override
    public void b() {
        super.b();
        visible = false;
    }
}
