/*
 * Exercises PickerLayoutManager in a 1000 px wide RecyclerView of twenty 100 px items placed on
 * the home screen. After a 50 px scroll it checks the alpha and scale each child gets from its
 * distance to the list's centre. After a smooth scroll it checks which view the selection listener
 * receives. It also checks the offset CenterLinearManager.CenterSmoothScroller computes to centre
 * a view.
 */
package com.lorlebex.cameraeditor.amazon.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.lorlebex.cameraeditor.amazon.activity.MainActivity;
import com.lorlebex.cameraeditor.amazon.activity.StartAppTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void pickerScalesByDistanceAndReportsCentreWhenSettled() {
        MainActivity home = StartAppTest.startHome();
        PickerLayoutManager picker = new PickerLayoutManager(home, RecyclerView.HORIZONTAL, false);
        // A one-element array lets the lambda record the selected view, since a captured local
        // must be effectively final.
        View[] selected = new View[1];
        picker.setOnItemSelectedListener(v -> selected[0] = v);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(picker);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(home);
                item.setLayoutParams(new LayoutParams(100, LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() { return 20; }
        });
        // Adding the list to the content view gives it its 1000 by 200 size, and idling runs the
        // layout pass that creates the children.
        home.addContentView(list, new LayoutParams(1000, 200));
        shadowOf(getMainLooper()).idle();
        list.scrollBy(50, 0);
        // Centres at 0, 100 ... 1000: 500 away is past the cutoff, 300 away scales linearly.
        assertEquals(0.34f, picker.getChildAt(0).getAlpha(), 1e-4f);
        // Child 2 is 300 px from the centre at 500, so the expected scale is 1 - 0.66 × 300 / 450
        // = 0.56; child 0 at 500 px gets the floor of 0.34, and child 5, on the centre, keeps 1.
        assertEquals(1 - 0.66f * 300 / 450, picker.getChildAt(2).getScaleY(), 1e-4f);
        assertEquals(1f, picker.getChildAt(5).getAlpha(), 1e-4f);

        list.smoothScrollToPosition(15);
        // Two seconds let the smooth scroll finish and the list settle, which is when the listener
        // is called.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Item 15 stops at the right edge; items 10 and 11 tie nearest the centre, the first wins.
        assertSame(picker.findViewByPosition(10), selected[0]);
        // A view from 800 to 1000 has its centre at 900, and the box centre is 500, so the
        // scroller must move it by 500 - 900 = -400.
        assertEquals(-400, new CenterLinearManager.CenterSmoothScroller(home)
                .calculateDtToFit(800, 1000, 0, 1000, 0));
    }
}
