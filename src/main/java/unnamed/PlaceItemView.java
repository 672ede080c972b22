package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.search.SearchActivity_;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

/**
 * A search result row: an icon, a name and a region. Tapping it hands the result (a DOC hut,
 * campsite or track as "place", or a coordinate or a predicted place's fetched position as
 * "position") back to the screen that opened the search.
 */
public final class PlaceItemView extends LinearLayout implements View.OnClickListener {
    public UiHelper uiHelper;
    public AreaRepository settings;
    public View container;
    public ImageView iconView;
    public TextView nameView;
    public TextView regionView;
    public Hut hut;
    public Campsite campsite;
    public DocTrack track;
    public PlacePrediction place;
    public LatLng latLng;

    public PlaceItemView(Context context) {
        super(context);
        uiHelper = UiHelper.getAltInstance(context);
        settings = AreaRepository.getInstance(context);
    }

    /** Builds the row's views (the row is made in code, so its adapter calls this). */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (nameView != null) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int pad = uiHelper.dpToPx(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        iconView = new ImageView(getContext());
        addView(iconView, new LayoutParams(uiHelper.dpToPx(24), uiHelper.dpToPx(24)));
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        nameView = new TextView(getContext());
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Names are bold, so the parts a prediction matched (a normal-style span) stand out.
        nameView.setTypeface(null, android.graphics.Typeface.BOLD);
        regionView = new TextView(getContext());
        regionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(nameView);
        texts.addView(regionView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        container = this;
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        if (hut != null) {
            result.putExtra("place", hut);
        } else if (campsite != null) {
            result.putExtra("place", campsite);
        } else if (track != null) {
            result.putExtra("place", track);
        } else if (latLng != null) {
            result.putExtra("position", latLng);
        } else if (place != null) {
            ((SearchActivity_) getContext()).places.fetchPlace(place.placeId).addOnSuccessListener(found -> {
                result.putExtra("position", ((ResultWrapper) found).getPlace().getLatLng());
                finishWith(result);
            });
            return;
        } else {
            return;
        }
        finishWith(result);
    }

    private void finishWith(Intent result) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
