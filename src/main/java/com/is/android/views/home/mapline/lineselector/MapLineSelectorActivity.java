/*
 * Lets the user pick a map line from a list and returns the choice to the caller. The id of the
 * current line arrives as an intent extra, is read in onCreate before the list is built, and is
 * passed to LineSelectorAdapter so that row can be marked. Tapping a row finishes the screen with
 * RESULT_OK and the chosen id under the same key, while the toolbar home button finishes it with
 * RESULT_CANCELED.
 */
package com.is.android.views.home.mapline.lineselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.itemdecoration.VerticalSpaceItemDecoration;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

public class MapLineSelectorActivity extends BaseActivity implements LineSelectorAdapter.OnItemClickListener {

    /**
     * The same key carries the current line id in and the chosen line id back out.
     */
    public final static String INTENT_KEY_SELECTED_LINE_ID = "intent_key_line";
    public final static int REQUEST_CODE_CHANGE_MAP_LINE = 1005;

    private String selectedLineId;

    public static Intent getIntent(Context context, String selectedLineId) {
        Intent intent = new Intent(context, MapLineSelectorActivity.class);
        intent.putExtra(MapLineSelectorActivity.INTENT_KEY_SELECTED_LINE_ID, selectedLineId);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_line_selector_activity);

        // Must run before initViews, because the adapter is built with selectedLineId.
        readExtras();

        initViews();
    }

    private void readExtras() {
        Intent intent = getIntent();
        // If there is no intent, selectedLineId stays null.
        if (intent != null) {
            selectedLineId = intent.getStringExtra(INTENT_KEY_SELECTED_LINE_ID);
        }
    }

    private void initViews() {
        Tools.configureToolbar(this, R.id.mlsa_toolbar, com.calberio.core.R.string.map_line_selector_title);

        RecyclerView recyclerViewLines = findViewById(R.id.mlsa_recycler_view);
        // The lines come from the shared line manager, and this activity receives the row clicks
        // through onClick.
        final LineSelectorAdapter lineSelectorAdapter = new LineSelectorAdapter(this, Contents.get().getLineManager().getLines(), selectedLineId, this);
        recyclerViewLines.setLayoutManager(new LinearLayoutManager(this));
        // 16 dp of spacing is turned into pixels for the current screen density before being added
        // between rows.
        recyclerViewLines.addItemDecoration(new VerticalSpaceItemDecoration((int) Tools.convertDpToPixel(16f, this)));
        recyclerViewLines.setAdapter(lineSelectorAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going back through the toolbar returns no line id, so the caller keeps its current
            // line.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v, String lineId) {
        // The result intent carries only the chosen line id.
        Intent returnIntent = new Intent().putExtra(INTENT_KEY_SELECTED_LINE_ID, lineId);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
