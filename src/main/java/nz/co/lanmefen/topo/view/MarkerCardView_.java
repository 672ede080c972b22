/*
 * Builds the info card for a hut, campsite or track and opens the shown place's web page. The
 * constructor takes shared helpers from the context and reads the website label once from
 * resources. onFinishInflate inflates the layout once and binds every view into superclass fields,
 * which the superclass then fills. Only the website line gets a click handler here.
 */
package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.DocTracksRepository;
import unnamed.MapHelper;
import unnamed.MarkerCardView;
import unnamed.R;
import unnamed.ScaleHelper;
import unnamed.UiHelper;

/**
 * The info card of a DOC hut, campsite or track, built in the AndroidAnnotations manner: the
 * constructor gets the helpers, onFinishInflate inflates the card's layout and binds its views.
 * The website line opens the place's page.
 */
public final class MarkerCardView_ extends MarkerCardView {
    /**
     * Keeps the layout from being inflated twice when both build() and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated;

    public MarkerCardView_(Context context) {
        this(context, null);
    }

    public MarkerCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mapHelper = MapHelper.getInstance(context);
        this.viewHelper = UiHelper.getAltInstance(context);
        this.preferences = ScaleHelper.getInstance(context);
        this.eventBus = AppServices.getInstance(context);
        this.presenter = DocTracksRepository.getInstance(context);
        this.prefsStore = AreaRepository.getInstance(context);
        this.websiteLabel = context.getString(R.string.card_website);
    }

    /**
     * Calls onFinishInflate by hand, since a view made in code gets no call from XML inflation.
     */
    public static MarkerCardView_ build(Context context) {
        MarkerCardView_ view = new MarkerCardView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_marker_card, this);
            // findViewById returns null for an id missing from the layout, so these fields may be
            // null.
            contentView = findViewById(R.id.card_content);
            photoView = (ImageView) findViewById(R.id.card_photo);
            nameView = (TextView) findViewById(R.id.card_name);
            locationView = (TextView) findViewById(R.id.card_location);
            statusView = (TextView) findViewById(R.id.card_status);
            bookableView = (TextView) findViewById(R.id.card_bookable);
            urlView = (TextView) findViewById(R.id.card_url);
            introductionView = (TextView) findViewById(R.id.card_introduction);
            facilitiesView = (TextView) findViewById(R.id.card_facilities);
            distanceView = (TextView) findViewById(R.id.card_distance);
            walkView = (TextView) findViewById(R.id.card_walk);
            mtbView = (TextView) findViewById(R.id.card_mtb);
            dogsView = (TextView) findViewById(R.id.card_dogs);
            bunksView = (TextView) findViewById(R.id.card_bunks);
            accessView = (TextView) findViewById(R.id.card_access);
            iconView = (ImageView) findViewById(R.id.card_import);
            progressBar = (ProgressBar) findViewById(R.id.card_progress);
            // The click handler is only set when the layout has a website line.
            if (urlView != null) {
                urlView.setOnClickListener(view -> openWebsite());
            }
        }
        super.onFinishInflate();
    }

    /** Opens the shown place's web page. */
    public void openWebsite() {
        // Takes the first of hut, campsite and track that is set: with both a hut and a campsite,
        // the hut's URL wins.
        String url = hut != null ? hut.getUrl() : campsite != null ? campsite.getUrl() : docTrack != null ? docTrack.getUrl() : null;
        // With no place or no URL the tap does nothing.
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            // NEW_TASK is needed because the view's context need not be an Activity, and starting
            // an activity from any other context without it throws.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
