package unnamed;

import java.util.List;

/**
 * A place search suggestion: its id, optional distance, types, the full text and its primary and
 * secondary parts, each with the ranges that matched the query.
 */
public final class PlacePrediction {
    public final String placeId;
    public final Integer distanceMeters;
    public final List types;
    public final String fullText;
    public final String primaryText;
    public final String secondaryText;
    public final List fullHighlights;
    public final List primaryHighlights;
    public final List secondaryHighlights;

    /**
     * The text with a style span over each matched range; a range is an int[] {offset, length} or
     * a Pair of Integers (offset, length).
     */
    public static CharSequence styledText(String text, List highlights, android.text.style.CharacterStyle style) {
        if (text == null) {
            return "";
        }
        android.text.SpannableString styled = new android.text.SpannableString(text);
        if (highlights != null) {
            for (Object range : highlights) {
                int offset;
                int length;
                if (range instanceof int[]) {
                    offset = ((int[]) range)[0];
                    length = ((int[]) range)[1];
                } else if (range instanceof android.util.Pair) {
                    offset = (Integer) ((android.util.Pair) range).first;
                    length = (Integer) ((android.util.Pair) range).second;
                } else {
                    continue;
                }
                if (offset >= 0 && offset + length <= text.length()) {
                    styled.setSpan(android.text.style.CharacterStyle.wrap(style), offset, offset + length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return styled;
    }

    public PlacePrediction(String placeId, Integer distanceMeters, List types, String fullText, String primaryText,
            String secondaryText, List fullHighlights, List primaryHighlights, List secondaryHighlights) {
        this.placeId = placeId;
        this.distanceMeters = distanceMeters;
        this.types = types;
        this.fullText = fullText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.fullHighlights = fullHighlights;
        this.primaryHighlights = primaryHighlights;
        this.secondaryHighlights = secondaryHighlights;
    }
}
