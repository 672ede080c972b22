/*
 * Reacts to text edits in one of three activities, chosen by mode: 0 filters document tracks, 1
 * clears a title view, and any other value runs a place search. Only onTextChanged does any work;
 * the other TextWatcher callbacks are empty. Both search paths call BackgroundExecutor.cancelAll
 * with a string id before possibly starting a QueryTask.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import nz.co.lanmefen.topo.search.SearchActivity_;
import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

public final class SearchFilterWatcher implements TextWatcher {
    public final BaseEdgeToEdgeActivity target;
    public final int mode;

    public SearchFilterWatcher(BaseEdgeToEdgeActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void beforeEdit(Editable s) {
    }

    private void resetEdit(Editable s) {
    }

    private void afterEdit(Editable s) {
    }

    private void onChangeStart(int start, int before, int count, CharSequence s) {

    }

    private void onChangeEnd(int start, int before, int count, CharSequence s) {

    }

    private void onChangeCount(int start, int before, int count, CharSequence s) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            case 0: {
                DocTracksActivity_ activity = (DocTracksActivity_) target;
                // Nothing happens until tracks are loaded, so edits made earlier start no filter.
                if (activity.tracks != null) {
                    BackgroundExecutor.cancelAll("filter", true);
                    String query = InputHelper.getText(activity.searchField);
                    if (TextUtils.isEmpty(query)) {
                        activity.progressBar.setVisibility(View.GONE);
                    } else {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        BackgroundExecutor.execute(new QueryTask(activity, query));
                    }
                }
            }
            break;
            case 1: {
                EditTrackActivity_ activity = (EditTrackActivity_) target;
                // Any edit, whatever its content, empties titleView.
                activity.titleView.setText(null);
            }
            break;
            default: {
                SearchActivity_ activity = (SearchActivity_) target;
                // Dash variants (U+2010 to U+2015 and the minus sign) become '-'. Curly and acute
                // single quotes become an apostrophe, and curly double quotes become a plain
                // quote, so typed punctuation compares the same against the patterns; for example,
                // ‘Ben’ becomes 'Ben'.
                String query = InputHelper.getText(activity.searchInput).replaceAll("[\u2010-\u2015\u2212]", "-").replaceAll("[\u2018\u2019\u00b4]", "'").replaceAll("[\u201c\u201d]", "\"");
                BackgroundExecutor.cancelAll("search", true);
                activity.resultList.setVisibility(View.VISIBLE);
                try {
                    // The first pattern whose handler accepts the query ends the search.
                    if (activity.handleMatch(SearchPatterns.STANDALONE_MATCH.matcher(query), new MatchAction(1))
                            || activity.handleMatch(SearchPatterns.PRIMARY_MATCH.matcher(query), new ActivityMatchAction(activity, 1))
                            || activity.handleMatch(SearchPatterns.QUERY_MATCH.matcher(query), new QueryMatchAction(activity, query))
                            || activity.handleMatch(SearchPatterns.SECONDARY_MATCH.matcher(query), new ActivityMatchAction(activity, 2))) {
                        // Leaving the switch here skips the NO_SEARCH check and the QueryTask
                        // below.
                        break;
                    }
                } catch (Exception e) {
                    // An exception from any matcher or handler is dropped, and the query falls
                    // through to the normal search below.
                    e.getMessage();
                }

                if (SearchPatterns.NO_SEARCH.matcher(query).matches()) {
                    activity.resultList.setVisibility(View.GONE);
                    activity.progressView.setVisibility(View.GONE);
                } else {
                    // A fresh PlaceAdapter replaces the list contents before the new query task
                    // starts.
                    activity.resultList.setAdapter(new PlaceAdapter());
                    activity.progressView.setVisibility(View.VISIBLE);
                    BackgroundExecutor.execute(new QueryTask(activity, query));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
