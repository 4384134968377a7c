package com.lanvera.robot.spray.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.module.deploy.adapter.WebviewListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter rule the lists rest on: each item is bound through convert at its own position, a
 * footer follows the items without shifting them, and a child registered in convert reports its
 * clicks to the OnItemChildClickListener (the map page's point list deletes through it).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    @Test
    public void itemsAreBoundAndRegisteredChildClicksReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        List<String> pointIds = new ArrayList<>(Arrays.asList("3", "7"));
        WebviewListAdapter adapter = new WebviewListAdapter(R.layout.webviewlist_item, pointIds);
        // The footer makes three rows (two items plus the footer) but leaves the items at
        // positions 0 and 1.
        adapter.addFooterView(new View(activity));
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) ->
                clicks.add((view.getId() == R.id.ig_delete ? "delete " : "child ") + pointIds.get(position)));
        adapter.setOnItemClickListener((a, view, position) -> clicks.add("row " + pointIds.get(position)));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        // Idling the main looper lets layout run, so view holders exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, adapter.getItemCount());
        View row = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("7", ((TextView) row.findViewById(R.id.tv_point_id)).getText().toString());

        row.findViewById(R.id.ig_delete).performClick();
        row.performClick();
        // Exactly these two entries show that the delete tap did not also fire the row listener,
        // and that the row tap did not fire the child listener.
        assertEquals(Arrays.asList("delete 7", "row 7"), clicks);
    }
}
