package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.lanmefen.topo.marker.model.Marker;

/**
 * One row of the markers screen: a tag (folder) or a marker. MarkerListAdapter builds rows in code
 * and calls onFinishInflate itself, which inflates the row layout and binds its views. The icon
 * opens the colour picker, the check box sets visibility, the options button opens the editor
 * (MarkerClickListener actions 0, 1, 2).
 */
public class MarkerItemView extends LinearLayout {

    public Marker marker;

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public CheckBox visibleCheckBox;
    public ImageView optionsButton;

    public CameraHelper markerColours;
    public CoordinateConverter coordinateFormatter;
    public UiHelper uiHelper;
    /** The tag store (MapDataManager kind 25). */
    public MapDataManager markerRepo;
    /** The marker store (MapDataManager kind 16). */
    public MapDataManager store;

    private boolean alreadyInflated;

    public MarkerItemView(Context context) {
        super(context);
        this.markerColours = CameraHelper.getInstance(context);
        this.coordinateFormatter = CoordinateConverter.getInstance(context);
        this.uiHelper = UiHelper.getInstance(context);
        this.markerRepo = MapDataManager.getTagInstance(context);
        this.store = MapDataManager.getMarkerInstance(context);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.marker_list_item, this);
            iconView = findViewById(R.id.marker_icon);
            titleView = findViewById(R.id.marker_title);
            subtitleView = findViewById(R.id.marker_subtitle);
            visibleCheckBox = findViewById(R.id.marker_visible);
            optionsButton = findViewById(R.id.marker_options);
            iconView.setOnClickListener(new MarkerClickListener(this, 0));
            visibleCheckBox.setOnClickListener(new MarkerClickListener(this, 1));
            optionsButton.setOnClickListener(new MarkerClickListener(this, 2));
        }
        super.onFinishInflate();
    }
}
