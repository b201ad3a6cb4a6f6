// Stand-in for Fragmentation's SupportFragment: calls a() when the fragment becomes visible to
// the user and b() when it stops.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
    public void a() { }

    public void b() { }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) a();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) b();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) return;
        if (hidden) b(); else a();
    }
}
