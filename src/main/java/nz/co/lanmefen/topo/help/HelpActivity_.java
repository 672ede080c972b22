/*
 * Runs a five-page tutorial over a map. The page field indexes PAGES and survives rotation through
 * the saved state. bindViews wires the taps, asks the map for its first callback and waits for the
 * first global layout; onContentLaidOut then sets laidOut and calls showPage. showPage fills the
 * hint and hands pages 1 to 3 to the map through HelpMapCallback kinds, while the last page moves
 * the hint relative to the next button with n. Once page passes the last row of PAGES, showPage
 * finishes the screen.
 */
package nz.co.lanmefen.topo.help;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;


import nz.co.lanmefen.topo.R;
import unnamed.ActivityScope;
import unnamed.BaseEdgeToEdgeActivity;
import unnamed.CameraHelper;
import unnamed.HelpClickListener;
import unnamed.HelpMapCallback;
import unnamed.Injectable;
import unnamed.LayoutListener;
import unnamed.UiHelper;
import unnamed.ViewHost;

/**
 * The tutorial: pages of hints over a demo map (a short route with a marker). A tap anywhere
 * moves to the next page; after the last page the tutorial closes.
 */
public final class HelpActivity_ extends BaseEdgeToEdgeActivity implements ViewHost, Injectable {
    /** Title and text of each page. */
    public static final int[][] PAGES = {
            {R.string.help_title_map, R.string.help_text_map},
            {R.string.help_title_zoom, R.string.help_text_zoom},
            {R.string.help_title_marker, R.string.help_text_marker},
            {R.string.help_title_track, R.string.help_text_track},
            {R.string.help_title_buttons, R.string.help_text_buttons},
    };

    /**
     * Made the current scope only while onCreate injects the helpers, and notified on every
     * content view change.
     */
    public final ActivityScope viewInjector = new ActivityScope(19);
    public UiHelper unitConverter;
    public CameraHelper cameraHelper;
    public final ArrayList<LatLng> routePoints = new ArrayList<>();
    /**
     * Index of the page shown, 0 to 4; a value of 5 or more makes showPage finish the screen.
     */
    public int page;
    public View contentView;
    public View hintPanel;
    public TextView titleView;
    public TextView textView;
    public TextView pageView;
    public SupportMapFragment mapFragment;
    public Marker marker;
    /**
     * False until the first layout. Until then showPage only checks whether the tutorial has
     * ended.
     */
    public boolean laidOut;

    public HelpActivity_() {
        new HashMap<>();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = viewInjector;
        ActivityScope.enter(this);
        flags = UiHelper.getAltInstance(this);
        unitConverter = UiHelper.getAltInstance(this);
        cameraHelper = CameraHelper.getInstance(this);
        // After a rotation the restored page is shown again once layout is done, rather than page
        // 0.
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page");
        }
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        setContentView(R.layout.activity_help);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
    }

    @Override
    public final void bindViews(ViewHost host) {
        contentView = host.findView(R.id.help_root);
        hintPanel = host.findView(R.id.help_hint);
        titleView = (TextView) host.findView(R.id.help_title);
        textView = (TextView) host.findView(R.id.help_text);
        pageView = (TextView) host.findView(R.id.help_page);
        View next = host.findView(R.id.help_next);
        View overlay = host.findView(R.id.help_overlay);
        // The root and the overlay both use kind 0, so a tap on either counts the same; only the
        // next button uses kind 1.
        if (contentView != null) {
            contentView.setOnClickListener(new HelpClickListener(this, 0));
        }
        if (overlay != null) {
            overlay.setOnClickListener(new HelpClickListener(this, 0));
        }
        if (next != null) {
            next.setOnClickListener(new HelpClickListener(this, 1));
        }
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.help_map);
        // Kind 0 is requested once at binding; the page-specific kinds come later from showPage.
        mapFragment.getMapAsync(new HelpMapCallback(this, 0));
        applyEdgeToEdge();
        // The first page waits for the layout, so the map has its size when the camera moves.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /** The content has been laid out: the current page shows. */
    public final void onContentLaidOut() {
        laidOut = true;
        showPage();
    }

    /** Shows the current page: its hint and what the demo map does on it; past the last page the tutorial ends. */
    public final void showPage() {
        // The end check comes before the laidOut check, so the screen can finish even before the
        // layout has arrived.
        if (page >= PAGES.length) {
            finish();
            return;
        }
        if (!laidOut) {
            return;
        }
        titleView.setText(PAGES[page][0]);
        textView.setText(PAGES[page][1]);
        // For example, page 2 shows as 3 of 5.
        pageView.setText(getString(R.string.help_page, page + 1, PAGES.length));
        // Page 0 leaves the map as it is, and pages 1 to 3 each queue their own map kind, which
        // runs once the map is ready. Page 4 falls to the default branch.
        switch (page) {
            case 0:
                break;
            case 1:
                mapFragment.getMapAsync(new HelpMapCallback(this, 1));
                break;
            case 2:
                mapFragment.getMapAsync(new HelpMapCallback(this, 2));
                break;
            case 3:
                mapFragment.getMapAsync(new HelpMapCallback(this, 3));
                break;
            default:
                // The last page points its hint at the next button, passing the same title and
                // text that were set above.
                n(R.id.help_next, PAGES[page][0], PAGES[page][1]);
                break;
        }
    }

    /** Points the hint (title and text) at a view of the screen: the hint moves just below it. */
    public final void n(int viewId, int titleId, int textId) {
        View target = findViewById(viewId);
        titleView.setText(titleId);
        textView.setText(textId);
        // Without the target or the hint panel, only the texts change.
        if (target != null && hintPanel != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            int[] own = new int[2];
            ((View) hintPanel.getParent()).getLocationInWindow(own);
            // The hint's bottom is placed 8 dp above the target's top, measured against the hint's
            // parent and never above the parent's top. For example, a target at 1200 px, a parent
            // at 100, a hint 300 tall and 8 dp = 24 px give 1200 − 100 − 300 − 24 = 776; a
            // negative result becomes 0.
            hintPanel.setY(Math.max(0, location[1] - own[1] - hintPanel.getHeight() - unitConverter.dpToPx(8)));
        }
    }

    /** Puts the demo marker at a position. */
    public final void showMarker(GoogleMap map, LatLng position) {
        // Only one demo marker exists at a time; the earlier one is removed first.
        if (marker != null) {
            marker.remove();
        }
        // The marker is not draggable, so the demo position cannot be moved by hand.
        marker = map.addMarker(new MarkerOptions().position(position).icon(cameraHelper.createMarkerIcon(null)).draggable(false));
    }
}
