/*
 * Card that shows the details of one selected map item, a campsite, hut or track, and keeps them
 * current while attached to a window. After a bind at most one of campsite, hut and docTrack is
 * set. Each bind method clears the other two, resets the detail views and fills them from the
 * item. Full content appears only when the item reports it is cached; otherwise the progress bar
 * is shown. Main-thread event subscribers rebind only when an incoming item equals the one shown,
 * and other handlers react to ImportState and FetchState values. Registration with eventBus
 * happens on attach and is undone on detach.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.marker.doc.model.Status;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MarkerCardView extends RelativeLayout {
    public MapHelper mapHelper;
    public MapDataManager mapDataManager;
    /**
     * The subscribers compare incoming items against these fields to decide whether to rebind.
     */
    public Campsite campsite;
    public Hut hut;
    public DocTrack docTrack;
    public View contentView;
    public ImageView photoView;
    public TextView nameView, locationView, statusView, bookableView, urlView;
    public TextView introductionView, facilitiesView;
    public TextView distanceView, walkView, mtbView;
    public TextView dogsView;
    public TextView bunksView, accessView;
    public ImageView iconView;
    public ProgressBar progressBar;
    /**
     * Shown in urlView in place of the raw address whenever the item has a non-empty URL.
     */
    public String websiteLabel;
    public UiHelper viewHelper;
    /**
     * Its isConnected result picks which unavailable message onDocEvent shows.
     */
    public ScaleHelper preferences;
    /**
     * Used here only to register and unregister this card as it is attached to and detached from a
     * window.
     */
    public AppServices eventBus;
    public DocTracksRepository presenter;
    public AreaRepository prefsStore;

    public View findView(final int viewId) {
        return findViewById(viewId);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with unregister in onDetachedFromWindow; a card left registered would keep
        // receiving events and stay referenced by the bus.
        this.eventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCampsite(final Campsite campsite) {
        // Ignores any campsite other than the one shown, and all campsites while none is shown.
        if (this.campsite == null || !this.campsite.equals(campsite)) {
            return;
        }
        this.bindCampsite(campsite);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocEvent(final ImportState importState) {
        // The bar is hidden first so only ordinals 0 and 3 leave it visible.
        this.progressBar.setVisibility(View.GONE);
        final int dpToPx = this.viewHelper.dpToPx(12);
        // Branches on the ordinal, so reordering ImportState constants changes behaviour: 0 and 3
        // show the bar, 1 shows the placeholder and REMOVED status, 2 shows the placeholder and a
        // message, and other values only hide the bar.
        final int n = importState.ordinal();
        if (n == 0 || n == 3) {
            this.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        if (n == 1) {
            this.photoView.setImageDrawable(this.getContext().getDrawable(R.drawable.ic_photo_placeholder));
            this.photoView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            this.showStatus(Status.REMOVED);
            return;
        }
        if (n != 2) {
            return;
        }
        this.photoView.setImageDrawable(this.getContext().getDrawable(R.drawable.ic_photo_placeholder));
        this.photoView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        SpannableString spannable;
        // One string is used when isConnected is true, another when it is false.
        if (this.preferences.isConnected()) {
            spannable = new SpannableString((CharSequence) this.getContext().getString(R.string.card_details_unavailable));
        }
        else {
            spannable = new SpannableString((CharSequence) this.getContext().getString(R.string.nothing_found));
        }
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, and the span runs from 0 to the full length, so the
        // whole message takes the warning colour.
        spannable.setSpan((Object) new ForegroundColorSpan(this.getContext().getColor(R.color.warning)), 0, spannable.length(), 18);
        // This branch is taken only if the chosen string resource is empty.
        if (TextUtils.isEmpty(spannable)) {
            this.locationView.setVisibility(View.GONE);
            return;
        }
        this.locationView.setVisibility(View.VISIBLE);
        this.locationView.setText(spannable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onElevationsEvent(final FetchState fetchState) {
        // Ordinal 0 shows the bar and hides the icon without freeing its space. Ordinal 1 swaps in
        // a tinted done icon that fades in over 500 ms. Every ordinal except 0 ends with the bar
        // hidden and the icon visible.
        final int n = fetchState.ordinal();
        if (n == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.iconView.setVisibility(View.INVISIBLE);
            return;
        }
        if (n == 1) {
            this.iconView.setBackground((Drawable)null);
            this.iconView.setImageResource(R.drawable.ic_done);
            this.iconView.setPadding(this.viewHelper.dpToPx(4), this.viewHelper.dpToPx(4), this.viewHelper.dpToPx(4), this.viewHelper.dpToPx(4));
            this.viewHelper.tintDrawables(R.color.icon_active, this.iconView.getDrawable());
            // Animates alpha from fully transparent to opaque, so the done icon fades in.
            final ObjectAnimator ofFloat = ObjectAnimator.ofFloat((Object)this.iconView, "alpha", new float[] { 0.0f, 1.0f });
            ofFloat.setDuration(500L);
            ofFloat.start();
        }
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHut(final Hut hut) {
        if (this.hut == null || !this.hut.equals(hut)) {
            return;
        }
        this.bindHut(hut);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrack(final DocTrack docTrack) {
        if (this.docTrack == null || !this.docTrack.equals(docTrack)) {
            return;
        }
        this.bindTrack(docTrack);
    }

    public final void bindCampsite(Campsite name) {
        if (name == null) {
            return;
        }
        this.hut = null;
        this.campsite = name;
        this.docTrack = null;
        // 8 is View.GONE, so every detail view starts hidden and none of a previous item's fields
        // remain. statusView is made INVISIBLE instead, which keeps its space in the layout.
        this.viewHelper.setVisibilityAll(8, this.progressBar, this.locationView, this.contentView, this.introductionView, this.facilitiesView, this.distanceView, this.walkView, this.mtbView, this.dogsView, this.bunksView, this.accessView, this.bookableView, this.iconView, this.urlView);
        this.viewHelper.setVisibilityAll(View.INVISIBLE, this.statusView);
        this.viewHelper.setLeftOf(R.id.card_status, this.nameView, this.locationView);
        // Only a non-cached item's old photo is cleared before loadThumbnail; a cached item keeps
        // the current image until the thumbnail call replaces it.
        if (!name.isCached()) {
            this.photoView.setImageDrawable((Drawable) null);
        }
        setTextOrHide(this.nameView, name.getName());
        this.loadThumbnail(this.photoView, name.getThumbnail());
        // A REMOVED item shows only its name, photo and status, with no other details and no
        // progress bar.
        if (name.getStatus() == Status.REMOVED) {
            this.showStatus(name.getStatus());
            return;
        }
        // Only cached items get full details. Others show the progress bar, and onCampsite rebinds
        // when an equal campsite is posted.
        if (name.isCached()) {
            this.showStatus(name.getStatus());
            setTextOrHide(this.locationView, name.getLocation());
            setTextOrHide(this.introductionView, name.getIntroduction());
            setJoinedArray(this.facilitiesView, name.getFacilities(), ". ");
            setTextOrHide(this.dogsView, cleanValue(name.getDogs()));
            setJoinedArray(this.accessView, name.getAccess(), ", ");
            setTextOrHide(this.bookableView, this.bookableText(name.getBookable()));
            String websiteLabel2;
            // urlView shows the fixed websiteLabel rather than the URL, and is hidden when the URL
            // is null or empty.
            if (TextUtils.isEmpty((CharSequence)name.getUrl())) {
                websiteLabel2 = null;
            }
            else {
                websiteLabel2 = this.websiteLabel;
            }
            setTextOrHide(this.urlView, websiteLabel2);
            this.contentView.setVisibility(View.VISIBLE);
            return;
        }
        this.viewHelper.setVisibilityAll(View.VISIBLE, this.progressBar);
    }

    public final void bindHut(Hut name) {
        if (name == null) {
            return;
        }
        this.hut = name;
        this.campsite = null;
        this.docTrack = null;
        this.viewHelper.setVisibilityAll(8, this.progressBar, this.locationView, this.contentView, this.introductionView, this.facilitiesView, this.distanceView, this.walkView, this.mtbView, this.dogsView, this.bunksView, this.accessView, this.bookableView, this.iconView, this.urlView);
        this.viewHelper.setVisibilityAll(View.INVISIBLE, this.statusView);
        this.viewHelper.setLeftOf(R.id.card_status, this.nameView, this.locationView);
        if (!name.isCached()) {
            this.photoView.setImageDrawable((Drawable) null);
        }
        setTextOrHide(this.nameView, name.getName());
        this.loadThumbnail(this.photoView, name.getThumbnail());
        if (name.getStatus() == Status.REMOVED) {
            this.showStatus(name.getStatus());
            return;
        }
        if (name.isCached()) {
            this.showStatus(name.getStatus());
            setTextOrHide(this.locationView, name.getLocation());
            setJoinedArray(this.facilitiesView, name.getFacilities(), ". ");
            final Integer bunks = name.getBunks();
            // A null bunk count hides the view; 0 is still shown as text.
            if (bunks == null) {
                this.bunksView.setVisibility(View.GONE);
            }
            else {
                this.bunksView.setVisibility(View.VISIBLE);
                this.bunksView.setText((CharSequence)bunks.toString());
            }
            setTextOrHide(this.bookableView, this.bookableText(name.getBookable()));
            String websiteLabel2;
            if (TextUtils.isEmpty((CharSequence)name.getUrl())) {
                websiteLabel2 = null;
            }
            else {
                websiteLabel2 = this.websiteLabel;
            }
            setTextOrHide(this.urlView, websiteLabel2);
            this.contentView.setVisibility(View.VISIBLE);
            return;
        }
        this.viewHelper.setVisibilityAll(View.VISIBLE, this.progressBar);
    }

    public final void bindTrack(DocTrack context) {
        if (context == null) {
            return;
        }
        this.hut = null;
        this.campsite = null;
        this.docTrack = context;
        // Tracks have no status, so statusView is hidden as GONE along with the rest. The name is
        // then laid out against card_import instead of card_status.
        this.viewHelper.setVisibilityAll(8, this.progressBar, this.locationView, this.statusView, this.contentView, this.introductionView, this.facilitiesView, this.distanceView, this.walkView, this.mtbView, this.dogsView, this.bunksView, this.accessView, this.bookableView, this.iconView, this.urlView);
        this.viewHelper.setLeftOf(R.id.card_import, this.nameView, this.locationView);
        // The photo is cleared for every track, cached or not.
        this.photoView.setImageDrawable((Drawable)null);
        this.iconView.setBackground(this.getContext().getDrawable(R.drawable.icon_background));
        this.iconView.setImageResource(R.drawable.ic_walk);
        this.iconView.setPadding(this.viewHelper.dpToPx(8), this.viewHelper.dpToPx(8), this.viewHelper.dpToPx(8), this.viewHelper.dpToPx(8));
        setTextOrHide(this.nameView, context.getName());
        this.loadThumbnail(this.photoView, context.getThumbnail());
        if (context.isCached()) {
            setTextOrHide(this.locationView, context.getLocation());
            setTextOrHide(this.introductionView, context.getIntroduction());
            setTextOrHide(this.dogsView, cleanValue(context.getDogs()));
            setJoinedList(this.walkView, context.getWalkTrackCategory());
            setJoinedList(this.mtbView, context.getMtbTrackCategory());
            setTextOrHide(this.distanceView, context.getDistance());
            String websiteLabel2;
            if (TextUtils.isEmpty((CharSequence)context.getUrl())) {
                websiteLabel2 = null;
            }
            else {
                websiteLabel2 = this.websiteLabel;
            }
            setTextOrHide(this.urlView, websiteLabel2);
            // iconView becomes visible only for cached tracks.
            this.viewHelper.setVisibilityAll(View.VISIBLE, this.contentView, this.iconView);
            return;
        }
        this.viewHelper.setVisibilityAll(View.VISIBLE, this.progressBar);
    }

    public final String bookableText(final Boolean b) {
        // This sets bookableView visible, but its callers pass the result to setTextOrHide, which
        // sets the visibility again.
        this.bookableView.setVisibility(View.VISIBLE);
        // A null Boolean gives the not-bookable text.
        if (Boolean.TRUE.equals(b)) {
            return this.getContext().getString(R.string.card_bookable);
        }
        return this.getContext().getString(R.string.card_not_bookable);
    }

    /**
     * Maps Not Applicable, in any case, to null so setTextOrHide hides the view, and cuts the text
     * at its first period. For example, Allowed. On a lead becomes Allowed. Null or empty input is
     * returned unchanged.
     */
    public static String cleanValue(String s) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            if (s.equalsIgnoreCase("Not Applicable")) {
                return null;
            }
            if (s.contains(".")) {
                s = s.substring(0, s.indexOf("."));
            }
        }
        return s;
    }

    public final void loadThumbnail(final ImageView imageView, final String str) {
        int dpToPx = this.viewHelper.dpToPx(12);

        // Empty paths and paths containing no-photo get a padded placeholder at once. Any other
        // path is handed to ThumbnailTask on BackgroundExecutor, together with the view and the 12
        // dp padding.
        if (TextUtils.isEmpty(str) || (str.contains("no-photo"))) {
            imageView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
            imageView.setImageDrawable(this.getContext().getDrawable(R.drawable.ic_photo_placeholder));
            return;
        }

        BackgroundExecutor.execute(new ThumbnailTask(this, str, imageView, dpToPx));
    }

    /**
     * Joins the elements with the separator; for example {Toilets, Water} with ". " gives Toilets.
     * Water. A null or empty array hides the view.
     */
    public static void setJoinedArray(final TextView textView, final String[] array, final String s) {
        if (array != null) {
            if (array.length != 0) {
                final StringBuilder sb = new StringBuilder();
                if (array.length > 0) {
                    sb.append((CharSequence)array[0]);
                    for (int i = 1; i < array.length; ++i) {
                        sb.append((CharSequence)s);
                        sb.append((CharSequence)array[i]);
                    }
                }
                textView.setText((CharSequence)sb.toString());
                textView.setVisibility(View.VISIBLE);
                return;
            }
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Joins the elements with " / ", so [Easy, Hard] gives Easy / Hard; each element must be a
     * CharSequence or the cast throws. A null or empty list hides the view.
     */
    public static void setJoinedList(final TextView textView, final List list) {
        if (list != null) {
            if (!list.isEmpty()) {
                final StringBuilder sb = new StringBuilder();
                final Iterator iterator = list.iterator();
                if (iterator.hasNext()) {
                    while (true) {
                        sb.append((CharSequence)iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }
                        sb.append((CharSequence)" / ");
                    }
                }
                textView.setText((CharSequence)sb.toString());
                textView.setVisibility(View.VISIBLE);
                return;
            }
        }
        textView.setVisibility(View.GONE);
    }

    public static void setTextOrHide(final TextView textView, final String text) {
        // Visibility is decided on the untrimmed text; only the text that is displayed is trimmed.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text.trim());
    }

    /**
     * Shows the enum constant's name as the label. OPEN tints the background with the active
     * colour and any other status with the warning colour, and a null status leaves the view as it
     * was.
     */
    public final void showStatus(Status marker) {
        if (marker == null) return;

        statusView.setVisibility(View.VISIBLE);
        statusView.setText(marker.name());

        if (marker == Status.OPEN) {
            this.viewHelper.tintDrawables(R.color.icon_active, this.statusView.getBackground());
        }
        else {
            this.viewHelper.tintDrawables(R.color.warning, this.statusView.getBackground());
        }
    }

    /**
     * None of the fields are set here; the attach and bind paths dereference them, so they must be
     * assigned first.
     */
    public MarkerCardView(final Context context, final AttributeSet set) {
        super(context, set);
    }
}
