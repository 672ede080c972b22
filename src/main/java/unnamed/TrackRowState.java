package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of the DOC track list: the track's name and its regions. */
public final class TrackRowState extends LinearLayout {
    public TextView trackName;
    public TextView sourceRegion;

    public TrackRowState(Context context) {
        super(context);
    }

    /** Builds the row's views (the row is made in code, so this is called by its adapter). */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (trackName != null) {
            return;
        }
        setOrientation(VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        trackName = new TextView(getContext());
        trackName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sourceRegion = new TextView(getContext());
        sourceRegion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(trackName);
        addView(sourceRegion);
    }
}
